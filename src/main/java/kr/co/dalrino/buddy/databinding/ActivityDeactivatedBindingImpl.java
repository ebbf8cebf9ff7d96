/*
 * Connects a layout's views to a BlockViewModel and an OnSingleClickListener. Each setter records
 * which input changed as a bit in mDirtyFlags and requests a rebind, and executeBindings later
 * consumes those bits to push values into the views. The view model's onDataProgress LiveData is
 * observed as local field 1, and its value drives the included loading binding's show state. The
 * listener is forwarded to that same loading binding. A button click goes through mCallback21 to
 * _internalCallbackOnClick, which calls the view model's onInquiryClick, and the loading binding
 * shares this binding's invalidation, pending checks, lifecycle owner and execution.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class ActivityDeactivatedBindingImpl extends ActivityDeactivatedBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots are mapped from the root, and the include declared on slot 0 places
        // the layout_loading binding into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {3},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        // Views found by id fill slots 4 to 6, and the constructor casts slots 1 and 2 as the
        // linear layout and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 4);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvTitle, 5);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvDate, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public ActivityDeactivatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the seven-element array that the private
        // constructor reads by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeactivatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the included loading binding and 1 is
        // vm.onDataProgress, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[2]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.button.setTag(null);
        // Registering loading as contained lets its changes reach this binding through
        // onFieldChange with local field 0.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewDescriptionContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with only the full-invalidation bit,
        // so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 is part of every mask that
                // executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 26 or 14 leaves the fields untouched and returns false.
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.block.BlockViewModel) variable);
        }
        else if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.block.BlockViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: with only this bit set, 0x4 & 0x16 is non-zero, so executeBindings re-reads
            // onDataProgress and updates loading's show state, while 0x4 & 0x18 is zero, so the
            // listener is not pushed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner as this one.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        // Only fieldId 0 sets the loading bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by setters during this
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmOnDataProgressGetValue = null;
        kr.co.dalrino.buddy.ui.block.BlockViewModel vm = mVm;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;

        // Runs on a full invalidation, a new vm or a new onDataProgress value; a null vm leaves
        // the LiveData null, and setShow then receives null.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.onDataProgress
                    vmOnDataProgress = vm.getOnDataProgress();
                }
                // Called on every such pass, even with null, so slot 1 always tracks whichever
                // LiveData the current vm exposes.
                updateLiveDataRegistration(1, vmOnDataProgress);


                if (vmOnDataProgress != null) {
                    // read vm.onDataProgress.getValue()
                    vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(mCallback21);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.viewDescriptionContainer, null, getColorFromResource(viewDescriptionContainer, R.color.very_light_white), 12, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.loading.setShow(vmOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.loading.setListener(listener);
        }
        // Runs the included binding's own pending work after its inputs were set above.
        executeBindingsOn(loading);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read at click time, so a vm set later takes effect without a rebind; when there
        // is no vm the click does nothing.
        kr.co.dalrino.buddy.ui.block.BlockViewModel vm = mVm;

        if (vm != null) {
            vm.onInquiryClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): vm.onDataProgress
        flag 2 (0x4L): vm
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
