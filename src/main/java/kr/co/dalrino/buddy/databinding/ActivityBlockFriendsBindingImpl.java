/*
 * Binds a layout to a view model and a click listener that drive a list of Profile entries, a
 * count, a progress flag and an included loading layout. Setters and LiveData callbacks set bits
 * in mDirtyFlags. executeBindings later turns those bits into view updates. Changes arrive through
 * onFieldChange by local slot 0 to 3, and each slot owns one dirty bit. Bits 0x10 and 0x20 mark
 * the vm and listener setters, and 0x40 forces every branch. The included loading binding is
 * invalidated and rebound together with this binding, and it receives the same lifecycle owner.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.BR;

public class ActivityBlockFriendsBindingImpl extends ActivityBlockFriendsBinding {

    /**
     * Ten binding slots in all. The root (slot 0) contains one included layout_loading, and its
     * binding is stored in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {5},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        // Maps ids to slots 6 to 9. These views are found by id, have no expressions, and are only
        // exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 6);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.swipeRefreshDefaultLayout, 7);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvFriendLabel, 8);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.container, 9);
    }
    /**
     * Views in slots 0, 2 and 4 take part in expressions but are not exposed by the base class, so
     * they are kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    /**
     * mapBindings walks the root into a 10-entry array indexed by the slot numbers above, and the
     * private constructor then unpacks that array.
     */
    public ActivityBlockFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBlockFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        // Each cast picks the view at its slot; for example, slot 3 becomes rvChat.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[6]
            );
        // Clears the tag on each bound view once the view is captured into a field.
        this.clHeader.setTag(null);
        // Links the included loading binding to this one as its parent binding.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvChat.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x40, so the first executeBindings runs
        // every branch.
        invalidateAll();
    }

    /**
     * Assigning 0x40 instead of OR-ing it is enough, because every mask in executeBindings
     * includes that bit. The loading binding is invalidated as well, so both bindings redraw in
     * the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        loading.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding or the included loading binding still has dirty bits
     * waiting for executeBindings.
     */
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

    /**
     * Routes a variable id to its typed setter: 26 sets the view model and 14 sets the listener.
     * Any other id leaves state unchanged and returns false. An object of the wrong type for a
     * known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsViewModel) variable);
        }
        else if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x10, which every view-model branch of executeBindings checks (0x52, 0x54, 0x58).
     * It then notifies property observers and schedules a rebind.
     */
    @Override
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Marks bit 0x20, which only the loading-listener step (mask 0x60) reads.
     */
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner so the included binding can observe its own LiveData
     * expressions too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to the contained binding or to updateLiveDataRegistration: 0
     * loading, 1 list, 2 count, 3 progress. Returning true means a dirty bit was set and a rebind
     * is wanted. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmBlockFriendsList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Profile>>) object, fieldId);
            case 2 :
                return onChangeVmBlockFriendsCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1. No mask in executeBindings contains 0x1,
     * so this bit only keeps hasPendingBindings true until the next pass runs.
     */
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData change is reported as BR._all, so each new list value sets bit 0x2 and reruns the
     * list branch (mask 0x52).
     */
    private boolean onChangeVmBlockFriendsList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Profile>> VmBlockFriendsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which the count branch (mask 0x54) picks up.
     */
    private boolean onChangeVmBlockFriendsCount(androidx.lifecycle.LiveData<java.lang.Integer> VmBlockFriendsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which the progress branch (mask 0x58) picks up.
     */
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes made during binding collect in a
     * fresh set for the next pass. It then computes values only for branches whose mask hits a
     * dirty bit, and applies them to views afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Profile>> vmBlockFriendsList = null;
        int vmBlockFriendsListSizeInt0 = 0;
        java.util.ArrayList<kr.co.dalrino.buddy.models.Profile> vmBlockFriendsListValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmBlockFriendsCount = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmBlockFriendsCount = null;
        kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        int vmIsListEmptyViewVISIBLEViewGONE = 0;
        int vmIsListEmptyViewGONEViewVISIBLE = 0;
        int vmBlockFriendsCountViewVISIBLEViewGONE = 0;
        java.lang.String vmBlockFriendsCountString = null;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmBlockFriendsCount1 = false;
        boolean vmIsListEmpty = false;
        java.lang.Integer vmBlockFriendsCountValue = null;
        java.lang.Boolean vmOnDataProgressValue = null;

        // 0x5e covers the list, count and progress bits plus the vm and invalidate-all bits. The
        // view model is read only when one of these is set.
        if ((dirtyFlags & 0x5eL) != 0) {


            // A null vm or a null list value gives size 0, so the list counts as empty:
            // mboundView4 becomes VISIBLE and rvChat GONE. With 2 profiles the two visibilities
            // swap.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.getBlockFriendsList()
                        vmBlockFriendsList = vm.getBlockFriendsList();
                    }
                    // Moves slot 1 onto the current LiveData, or drops it when that LiveData is
                    // null, so later list changes reach onChangeVmBlockFriendsList.
                    updateLiveDataRegistration(1, vmBlockFriendsList);


                    if (vmBlockFriendsList != null) {
                        // read vm.getBlockFriendsList().getValue()
                        vmBlockFriendsListValue = vmBlockFriendsList.getValue();
                    }


                    // read vm.getBlockFriendsList().getValue().size()
                    vmBlockFriendsListSizeInt0 = (vmBlockFriendsListValue != null ? vmBlockFriendsListValue.size() : 0);


                    // read vm.getBlockFriendsList().getValue().size() < 1
                    vmIsListEmpty = (vmBlockFriendsListSizeInt0) < (1);
                // Bits 0x80 to 0x1000 record which side of each condition was taken. They live
                // only in this local copy, and no later step of this method reads them.
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmIsListEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // empty list ? View.VISIBLE : View.GONE
                    vmIsListEmptyViewVISIBLEViewGONE = ((vmIsListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // empty list ? View.GONE : View.VISIBLE
                    vmIsListEmptyViewGONEViewVISIBLE = ((vmIsListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // safeUnbox turns a null count into 0. For example, a count of 3 gives header VISIBLE
            // and text "3", while null or 0 gives header GONE and text "0".
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.getBlockFriendsCount()
                        vmBlockFriendsCount = vm.getBlockFriendsCount();
                    }
                    // Re-registers slot 2 so later count changes reach
                    // onChangeVmBlockFriendsCount.
                    updateLiveDataRegistration(2, vmBlockFriendsCount);


                    if (vmBlockFriendsCount != null) {
                        // read vm.getBlockFriendsCount().getValue()
                        vmBlockFriendsCountValue = vmBlockFriendsCount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getBlockFriendsCount().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmBlockFriendsCount = androidx.databinding.ViewDataBinding.safeUnbox(vmBlockFriendsCountValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getBlockFriendsCount().getValue()) > 0
                    androidxDatabindingViewDataBindingSafeUnboxVmBlockFriendsCount1 = (androidxDatabindingViewDataBindingSafeUnboxVmBlockFriendsCount) > (0);
                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vm.getBlockFriendsCount().getValue()))
                    vmBlockFriendsCountString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxVmBlockFriendsCount);
                if((dirtyFlags & 0x54L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmBlockFriendsCount1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getBlockFriendsCount().getValue()) > 0 ? View.VISIBLE : View.GONE
                    vmBlockFriendsCountViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmBlockFriendsCount1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null vm or null LiveData leaves vmOnDataProgressValue null, and that null is
            // passed as is to loading.setShow.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.getOnDataProgress()
                        vmOnDataProgress = vm.getOnDataProgress();
                    }
                    updateLiveDataRegistration(3, vmOnDataProgress);


                    if (vmOnDataProgress != null) {
                        // read vm.getOnDataProgress().getValue()
                        vmOnDataProgressValue = vmOnDataProgress.getValue();
                    }
            }
        }
        // Views are written only after every value is computed, each under the same mask as the
        // branch that computed it.
        if ((dirtyFlags & 0x54L) != 0) {

            this.clHeader.setVisibility(vmBlockFriendsCountViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmBlockFriendsCountString);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.loading.setShow(vmOnDataProgressValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.loading.setListener(listener);
        }
        // The loading message is set to an empty string only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {

            this.loading.setMessage("");
        }
        // bindBlockFriendsList receives the list value even when it is null.
        if ((dirtyFlags & 0x52L) != 0) {

            this.mboundView4.setVisibility(vmIsListEmptyViewVISIBLEViewGONE);
            this.rvChat.setVisibility(vmIsListEmptyViewGONEViewVISIBLE);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindBlockFriendsList(this.rvChat, vmBlockFriendsListValue);
        }
        // Runs the included binding's pending work after its inputs were set above.
        executeBindingsOn(loading);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with
     * 0x40. Every read and write of this field is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
