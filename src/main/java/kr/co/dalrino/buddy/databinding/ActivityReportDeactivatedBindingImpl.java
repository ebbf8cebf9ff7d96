/*
 * Keeps the report-deactivated screen in step with its BlockViewModel. The loading overlay's
 * visibility follows vm.onDataProgress, its listener follows the bound OnSingleClickListener, and
 * button clicks call vm.onInquiryClick. Setters and LiveData changes only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and re-applies only the bindings whose masks they hit. The included loading binding shares in
 * invalidation, pending checks, the lifecycle owner and the binding pass.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReportDeactivatedBindingImpl extends ActivityReportDeactivatedBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills a seven-slot array: the root's included layout_loading binding goes to
        // slot 3, and the views found by id go to slots 4 to 6 below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {3},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 4);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvTitle, 5);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvDate, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private final android.view.View.OnClickListener mCallback138;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10, the
     * full-rebind flag.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReportDeactivatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReportDeactivatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[2]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[4]
            );
        this.button.setTag(null);
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback138 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first pass sees the full-rebind flag with every field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared by executeBindings, the setters and the LiveData callbacks, and
        // each of them reads or writes it only under this lock.
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone meets all three masks in executeBindings
                // (0x16, 0x18 and 0x10), so every binding is re-applied.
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
        // 26 and 14 are the ids this binding announces in setVm and setListener; any other id
        // returns false to tell the caller the variable is not one of these.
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

    public void setVm(@Nullable kr.co.dalrino.buddy.ui.block.BlockViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks flag 2 only: 0x4 meets mask 0x16 but neither 0x18 nor 0x10, so the next pass
            // re-reads vm.onDataProgress and re-registers its observer without touching the click
            // listener or the drawable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 3: 0x8 meets only mask 0x18, so the next pass just hands the new listener to
            // loading.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Take and clear the flags together, so a setter racing with this pass sets fresh bits for
        // the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.block.BlockViewModel vm = mVm;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;

        // 0x16 means a full rebind, a new vm or a changed vm.onDataProgress. Example: after setVm
        // alone the flags are 0x4, and 0x4 & 0x16 = 0x4, so this block runs.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.onDataProgress
                    vmOnDataProgress = vm.getOnDataProgress();
                }
                // Runs even when vm is null, so the observer follows the current LiveData or is
                // dropped; later value changes come back through onFieldChange with id 1.
                updateLiveDataRegistration(1, vmOnDataProgress);


                if (vmOnDataProgress != null) {
                    // read vm.onDataProgress.getValue()
                    vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                }
        }
        // Only on full invalidation: the click callback and the very_light_white drawable depend
        // on no variable, so later passes skip them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(mCallback138);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView1, null, getColorFromResource(this.mboundView1, kr.co.dalrino.buddy.R.color.very_light_white), 12, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Receives null when vm, its LiveData or the LiveData's value is null.
            this.loading.setShow(vmOnDataProgressGetValue);
        }
        // 0x18 means a full rebind or a changed listener; a null listener is passed on as it is.
        if ((dirtyFlags & 0x18L) != 0) {

            this.loading.setListener(listener);
        }
        executeBindingsOn(loading);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kr.co.dalrino.buddy.ui.block.BlockViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click before setVm, or after setVm(null), does nothing; sourceId is not checked
        // because only mCallback138 reaches here.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onInquiryClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): vm.onDataProgress
        flag 2 (0x4L): vm
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
