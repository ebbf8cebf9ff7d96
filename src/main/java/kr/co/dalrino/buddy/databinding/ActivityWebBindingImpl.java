/*
 * Binds the web screen's included loading layout to a WebViewModel and a click listener; the app
 * bar and the web view are only looked up, not bound. Setters set bits in mDirtyFlags and request
 * a rebind. executeBindings reads and clears the bits to decide whether to push a new show value,
 * a new listener, or both into the loading binding. The view model's onDataProgress LiveData is
 * observed in slot 1, so its changes arrive through onFieldChange as bit 0x2.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included loading layout, and 2 and 3 the app bar and
        // web view, which are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {1},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarContainer, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included binding at slot 1 becomes the loading field of the base class. Two observed
        // local fields are declared, matching the two cases of onFieldChange.
        super(bindingComponent, root, 2
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[1]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Registers loading as a child binding of this one.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overlaps both masks tested in executeBindings, 0x16 and 0x18, so it forces
                // a full pass.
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
        // 26 selects the view model and 14 the listener. Any other id returns false.
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.web.WebViewModel) variable);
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
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.web.WebViewModel Vm) {
        this.mVm = Vm;
        // Bit 0x4 hits only the 0x16 mask. The next pass reads onDataProgress from the new view
        // model and re-registers the observer, but leaves the listener alone.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 hits only the 0x18 mask, so only the listener is pushed into loading.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner, so its LiveData observation follows
        // this screen.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reacts to the loading binding and slot 1 to vm.onDataProgress. Of the two,
        // executeBindings registers only slot 1.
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
                    // Bit 0x1 falls in neither mask, so on its own it only leads to
                    // executeBindingsOn(loading).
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
            // Copying and clearing under the lock means changes made during this pass set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.web.WebViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        java.lang.Boolean vmOnDataProgressGetValue = null;

        // Example: the progress LiveData changes, giving 0x2. 0x2 & 0x16 is nonzero, so the value
        // is read again and passed to setShow. 0x2 & 0x18 is 0, so the listener is not touched.
        if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.onDataProgress
                    vmOnDataProgress = vm.getOnDataProgress();
                }
                // A null vm leaves vmOnDataProgress null. Registering null removes the observer
                // from the previous LiveData, and setShow then receives null.
                updateLiveDataRegistration(1, vmOnDataProgress);

                if (vmOnDataProgress != null) {
                    // read vm.onDataProgress.getValue()
                    vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.loading.setShow(vmOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.loading.setListener(listener);
        }
        // Lets the loading binding apply the show and listener values set just above.
        executeBindingsOn(loading);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): vm.onDataProgress
        flag 2 (0x4L): vm
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
