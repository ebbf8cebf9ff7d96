/*
 * Binds the free store screen's layout to a FreeStoreViewModel and a click listener, using a bit
 * mask of what needs redrawing. Setters and LiveData change callbacks set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears the mask in
 * one locked step, then reads only the view model values whose bits are set. The progress value
 * and the listener go to the included loading binding, and the store item list decides whether the
 * RecyclerView or the empty text is shown. The included binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFreeStoreBindingImpl extends ActivityFreeStoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in total; slot 3 holds the included layout_loading binding, whose
        // parent is the root in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {3},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        // The app bar has no expression but is still captured by id, into slot 4, leaving slot 1
        // for the RecyclerView and slot 2 for the empty text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityFreeStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFreeStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the loading binding, 1 the progress LiveData and 2 the
        // item list LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[4]
            );
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that marked this view for mapping.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvFree.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass draws from current values before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit: every mask tested in executeBindings (0x2a, 0x2c,
                // 0x30) contains it, so this one bit makes each update block run.
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated too, so it redraws in the same pass as this binding.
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
        // Pending work in the included loading binding also counts, so the answer covers the whole
        // tree.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unmatched id returns false, telling the caller the variable does not belong to this
        // layout; the two ids are the same ones notified by setVm and setListener.
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreViewModel) variable);
        }
        else if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of both 0x2a and 0x2c, so a new view model makes both the progress and
            // item LiveData be read again from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 only reaches the listener block, whose mask is 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData used inside the included layout is observed under the same owner.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmOnFreeStoreItems((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Free>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        // Only a whole-object change marks the field dirty; a change to a single property id
        // returns false and changes nothing.
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnFreeStoreItems(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Free>> VmOnFreeStoreItems, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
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
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during binding sets fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreViewModel vm = mVm;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        int vmOnFreeStoreItemsShowListEmpty = 0;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        int vmOnFreeStoreItemsGoneListEmpty = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Free>> vmOnFreeStoreItems = null;
        java.util.ArrayList<kr.co.dalrino.buddy.models.Free> vmOnFreeStoreItemsGetValue = null;
        boolean vmOnFreeStoreItemsListEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;

        // Mask 0x2a: the progress LiveData (0x2), the view model (0x8) or full invalidation (0x20)
        // changed.
        if ((dirtyFlags & 0x2aL) != 0) {


                if (vm != null) {
                    // read vm.onDataProgress
                    vmOnDataProgress = vm.getOnDataProgress();
                }
                // Points observed slot 1 at the current LiveData, so a replaced view model's
                // LiveData stops driving this binding.
                updateLiveDataRegistration(1, vmOnDataProgress);


                if (vmOnDataProgress != null) {
                    // read vm.onDataProgress.getValue()
                    vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                }
        }
        // Mask 0x2c: the item LiveData (0x4), the view model (0x8) or full invalidation (0x20)
        // changed.
        if ((dirtyFlags & 0x2cL) != 0) {


                if (vm != null) {
                    // read vm.onFreeStoreItems
                    vmOnFreeStoreItems = vm.getOnFreeStoreItems();
                }
                updateLiveDataRegistration(2, vmOnFreeStoreItems);


                // When the LiveData or its value is null the list stays null, and the size check
                // below treats that as size 0, so it counts as empty.
                if (vmOnFreeStoreItems != null) {
                    // read vm.onFreeStoreItems.getValue()
                    vmOnFreeStoreItemsGetValue = vmOnFreeStoreItems.getValue();
                }


                // read vm.onFreeStoreItems.getValue().size() <= 0
                vmOnFreeStoreItemsListEmpty = (((vmOnFreeStoreItemsGetValue != null) ? vmOnFreeStoreItemsGetValue.size() : 0)) <= 0;
            if((dirtyFlags & 0x2cL) != 0) {
                if(vmOnFreeStoreItemsListEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read vm.onFreeStoreItems.getValue().size() <= 0 ? View.GONE : View.VISIBLE
                vmOnFreeStoreItemsGoneListEmpty = ((vmOnFreeStoreItemsListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.onFreeStoreItems.getValue().size() <= 0 ? View.VISIBLE : View.GONE
                vmOnFreeStoreItemsShowListEmpty = ((vmOnFreeStoreItemsListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Passes the Boolean as read, which is null when there is no view model, no LiveData
            // or no value yet.
            this.loading.setShow(vmOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Mask 0x30: the listener (0x10) or full invalidation (0x20) changed.
            this.loading.setListener(listener);
        }
        // Example: three items give size 3, not empty, so the empty text is GONE and rvFree
        // VISIBLE; an empty or null list flips both. The list itself, possibly null, goes to
        // bindFreeStoreList.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView2.setVisibility(vmOnFreeStoreItemsShowListEmpty);
            this.rvFree.setVisibility(vmOnFreeStoreItemsGoneListEmpty);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindFreeStoreList(this.rvFree, vmOnFreeStoreItemsGetValue);
        }
        // Runs the included binding's pending work after its show and listener values were set
        // above, in the same pass.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): vm.onDataProgress
        flag 2 (0x4L): vm.onFreeStoreItems
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
