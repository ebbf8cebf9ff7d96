/*
 * Connects a store screen's view model to its views. The storeItems LiveData feeds bindStoreList
 * for rvStore, the progress LiveData toggles the included loading layout, and the listener is
 * forwarded to the loading layout. Setters and LiveData callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then consumes the bits and updates only the matching views.
 * The contained loading binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class ActivityStoreBindingImpl extends ActivityStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has four slots: 0 is the root, 1 is rvStore, 2 is the loading
        // include, and 3 is the app bar found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {2},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarContainer, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array in one walk of the view tree; the private constructor
        // reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: the loading binding and the two LiveData slots.
        super(bindingComponent, root, 3
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[3]
            );
        // Makes loading a child of this binding.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.rvStore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x20, so setting just this bit rebinds
                // everything.
                mDirtyFlags = 0x20L;
        }
        // The loading layout tracks its own dirty bits and must be invalidated on its own.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this binding or the loading child has unprocessed changes.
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
        // Unknown ids return false; 26 and 14 match the ids the setters announce through
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel) variable);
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
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 forces both LiveData fields to be re-read from the new view model on the
            // next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 only refreshes the loading layout's listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The loading child gets the same owner, so its observers share this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order differs from the search screen: slot 1 is storeItems and slot 2 is
        // onDataProgress, so bits 0x2 and 0x4 swap meaning too.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmStoreItems((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Product>>) object, fieldId);
            case 2 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStoreItems(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Product>> VmStoreItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes that arrive during this pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Product>> vmStoreItems = null;
        java.util.ArrayList<kr.co.dalrino.buddy.models.Product> vmStoreItemsGetValue = null;
        kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        java.lang.Boolean vmOnDataProgressGetValue = null;

        if ((dirtyFlags & 0x2eL) != 0) {


            // Example: a new storeItems value sets 0x2; 0x2 & 0x2a is nonzero, so the list is
            // re-read and bound, while 0x2 & 0x2c is zero, so the loading state is left alone.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.storeItems
                        vmStoreItems = vm.getStoreItems();
                    }
                    // Called even with a null LiveData, so replacing vm with null drops the old
                    // observer.
                    updateLiveDataRegistration(1, vmStoreItems);


                    if (vmStoreItems != null) {
                        // read vm.storeItems.getValue()
                        vmStoreItemsGetValue = vmStoreItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.onDataProgress
                        vmOnDataProgress = vm.getOnDataProgress();
                    }
                    // Re-registers slot 2 to the progress LiveData of the current vm.
                    updateLiveDataRegistration(2, vmOnDataProgress);


                    if (vmOnDataProgress != null) {
                        // read vm.onDataProgress.getValue()
                        vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                    }
            }
        }
        // A null value is passed on when vm or its LiveData is null.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.loading.setShow(vmOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.loading.setListener(listener);
        }
        // The message is a constant, so it is set only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.loading.setMessage("");
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // bindStoreList gets a null list when there is no vm or no LiveData.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindStoreList(this.rvStore, vmStoreItemsGetValue);
        }
        // Runs the loading child's bindings after its show state, listener and message were set.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): vm.storeItems
        flag 2 (0x4L): vm.onDataProgress
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
