/*
 * Wires the friend-search screen to a FriendSearchViewModel and a click listener, and drives an
 * included loading layout. Setters and LiveData callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes a snapshot of those bits and updates only the views whose
 * inputs changed. The view model's profile-list LiveData feeds the RecyclerView through
 * bindFriendSearchList, its progress LiveData toggles the loading overlay, and the listener is
 * handed to the loading binding. The loading binding shares this binding's lifecycle owner, is
 * invalidated with it, and is executed after this binding's own updates.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.BR;
import kr.co.dalrino.buddy.R;

public class ActivityFriendSearchBindingImpl extends ActivityFriendSearchBinding  {

    /**
     * Twelve binding slots; the root (slot 0) includes layout_loading, whose binding lands in slot
     * 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {4},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        // Maps the ids of views without a binding tag to their slots in the bindings array, slots
        // 5 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 5);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.etSearch, 6);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvUserIdTitle, 7);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvUserIdDesc, 8);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.layoutEmpty, 9);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivEmpty, 10);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvEmptyTitle, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns a 12-entry array indexed by the slots
     * declared in the static block.
     */
    public ActivityFriendSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFriendSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0 to 2, which onFieldChange maps to the
        // loading binding, vm.onProfileItems and vm.onDataProgress.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[5]
            );
        // Clears the tags that identified these views in the inflated tree once they have been
        // captured.
        this.clEdit.setTag(null);
        this.clFindUserId.setTag(null);
        // Registers the loading include as a child so that its pending state and execution follow
        // this binding.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMain.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the fixed drawables and the loading message are
        // applied even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 is part of every mask in executeBindings (0x2e,
                // 0x2c, 0x30, 0x2a), so this one bit reruns every branch.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty bits, so it has to be invalidated separately.
        loading.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while either this binding or the loading include still has unapplied changes.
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
     * Id 26 selects vm and id 14 selects listener. Any other id returns false so callers can tell
     * the variable does not belong to this layout. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.friend.FriendSearchViewModel) variable);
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
     * Bit 0x8 falls in both masks 0x2a and 0x2c, so the next pass re-reads both LiveData fields.
     * notifyPropertyChanged tells observers of this binding that property 26 changed.
     */
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.friend.FriendSearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x10 only reaches the 0x30 branch, so a listener change leaves the list and progress
     * bindings untouched.
     */
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Passes the owner to the include so that LiveData observed there is tied to the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object in local field 0, 1 or 2 changes. A true return asks for a
     * rebind; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmOnProfileItems((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Profile>>) object, fieldId);
            case 2 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes (BR._all) set bit 0x1. That bit is in no mask of executeBindings,
     * so the include is refreshed only through executeBindingsOn.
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
     * Bit 0x2 falls in mask 0x2a, so the profile list is re-read and handed to the RecyclerView
     * again.
     */
    private boolean onChangeVmOnProfileItems(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Profile>> VmOnProfileItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls in mask 0x2c, so the progress value is re-read and passed to the loading
     * include.
     */
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copies and zeroes mDirtyFlags under the lock, so changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<kr.co.dalrino.buddy.models.Profile> androidXDatabindingViewDataBindingSafeUnboxVmOnProfileItemsGetValue = null;
        kr.co.dalrino.buddy.ui.main.friend.FriendSearchViewModel vm = mVm;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Profile>> vmOnProfileItems = null;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;

        // Example: after setVm the flags are 0x8, and 0x8 & 0x2e is nonzero, so both inner blocks
        // run. After only setListener (0x10), this whole block is skipped.
        if ((dirtyFlags & 0x2eL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.onProfileItems
                        vmOnProfileItems = vm.getOnProfileItems();
                    }
                    // Re-points observer slot 1 at the current LiveData. When vm is null this
                    // receives null, which detaches slot 1 from any LiveData it observed earlier.
                    updateLiveDataRegistration(1, vmOnProfileItems);


                    // The list stays null when vm or its LiveData is null, and that null is still
                    // passed to bindFriendSearchList below.
                    if (vmOnProfileItems != null) {
                        // read vm.onProfileItems.getValue()
                        androidXDatabindingViewDataBindingSafeUnboxVmOnProfileItemsGetValue = vmOnProfileItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.onDataProgress
                        vmOnDataProgress = vm.getOnDataProgress();
                    }
                    // Does the same for slot 2 and the progress LiveData. If that LiveData or vm
                    // is absent, the value stays null and setShow receives null.
                    updateLiveDataRegistration(2, vmOnDataProgress);


                    if (vmOnDataProgress != null) {
                        // read vm.onDataProgress.getValue()
                        vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                    }
            }
        }
        // Runs only after invalidateAll. It applies fixed drawable settings with colour resources
        // to clEdit and clFindUserId and sets the loading message to an empty string.
        if ((dirtyFlags & 0x20L) != 0) {

            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clEdit, null, null, 12, null, null, null, null, 1, getColorFromResource(clEdit, R.color.greyscale_8_line_grey_88), null, null, null);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clFindUserId, null, getColorFromResource(clFindUserId, R.color.light_white), 24, null, null, null, null, null, null, null, null, null);
            this.loading.setMessage("");
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.loading.setShow(vmOnDataProgressGetValue);
        }
        // Mask 0x30 covers a listener change or a full invalidate. The listener goes to the
        // loading include, not to a view of this layout.
        if ((dirtyFlags & 0x30L) != 0) {

            this.loading.setListener(listener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindFriendSearchList(this.rvMain, androidXDatabindingViewDataBindingSafeUnboxVmOnProfileItemsGetValue);
        }
        // Runs the include's pending bindings last, after setShow, setListener and setMessage have
        // queued their changes on it.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): vm.onProfileItems
        flag 2 (0x4L): vm.onDataProgress
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
