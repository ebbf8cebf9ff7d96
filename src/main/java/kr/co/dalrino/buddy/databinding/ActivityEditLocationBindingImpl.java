/*
 * Connects the edit-location screen layout to an EditLocationViewModel and a click listener. The
 * constructor maps the inflated views into a six-slot array, passes them to the base class,
 * creates three click callbacks and marks everything dirty. Setters and LiveData change callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-reads only the LiveData whose bits are set, pushes the values into the views, then runs the
 * included loading binding. Clicks come back through _internalCallbackOnClick by source id, and
 * every read or write of mDirtyFlags is synchronized on this.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEditLocationBindingImpl extends ActivityEditLocationBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which slot holds each included layout; read only during construction.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the slot count passed to mapBindings: root slot 0 includes
        // layout_loading, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {4},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        // viewAppBarContainer has an id but no expression, so it gets slot 5 only so the base
        // class can receive it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityEditLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 6-element array whose indices
        // agree with sIncludes and sViewsWithIds; the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching onFieldChange cases 0 to 3; the
        // casts are ordered to match the base constructor's parameters.
        super(bindingComponent, root, 4
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[3]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[1]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[4]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[2]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[5]
            );
        // Clears the tags that let mapBindings find these views, now that the views are held in
        // fields.
        this.btnSetting.setTag(null);
        this.country.setTag(null);
        // Registers loading as a child binding of this one.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.region.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback9 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        mCallback8 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings pass sees every block dirty and the callbacks
        // above already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x40 is part of
                // every mask in executeBindings (0x52, 0x54, 0x58, 0x60, 0x40), so this one bit
                // forces a full pass.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too so executeBindingsOn(loading) rebinds it in the same pass.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, here or in the loading child, means a rebind has not run yet.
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
        // 26 and 14 are the numeric variable ids for vm and listener; any other id returns false
        // so the caller knows this binding lacks that variable.
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.editmyprofile.EditLocationViewModel) variable);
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
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.editmyprofile.EditLocationViewModel Vm) {
        // The field is written before the bit is set, so the pass triggered below reads the new
        // model; bit 0x10 is in masks 0x52, 0x54 and 0x58, so all three LiveData are re-read and
        // re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Informs observers of this binding that the vm property (id 26) changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        // Bit 0x20 appears only in mask 0x60, so a new listener reaches the loading child without
        // re-reading any LiveData.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the loading child observes its LiveData on the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (1 to 3), slot 0 being the
        // loading child; returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
            case 2 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsEnabledButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        // Only fieldId 0, a change of the whole object, is acted on; other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> VmMyProfile, int fieldId) {
        // Bit 0x2 reruns only the blocks under mask 0x52: profile read plus the country and region
        // adapters.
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
    private boolean onChangeVmIsEnabledButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnabledButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are snapshotted into locals so a setter called on another thread cannot change
        // them partway through the pass.
        kr.co.dalrino.buddy.ui.editmyprofile.EditLocationViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmMyProfile = null;
        kr.co.dalrino.buddy.models.Profile vmMyProfileGetValue = null;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEnabledButton = null;
        boolean vmIsEnabledButtonGetValue = false;
        java.lang.Boolean vmIsEnabledButtonGetValueJavaLangObjectNull = null;

        // 0x52 is myProfile (0x2), vm (0x10) or full invalidation (0x40); for example a new
        // Profile posted to myProfile sets only 0x2, so this block and the country/region update
        // run while the progress and button blocks are skipped.
        if ((dirtyFlags & 0x52L) != 0) {


                if (vm != null) {
                    // read vm.myProfile
                    vmMyProfile = vm.getMyProfile();
                }
                // Passing null when vm is null drops any previous observer in slot 1; otherwise
                // the LiveData is observed and later changes arrive as onFieldChange(1, ...).
                updateLiveDataRegistration(1, vmMyProfile);


                // The value may be null before anything is posted; country and region then receive
                // null.
                if (vmMyProfile != null) {
                    // read vm.myProfile.getValue()
                    vmMyProfileGetValue = vmMyProfile.getValue();
                }
        }
        // 0x54 is onDataProgress (0x4), vm or full invalidation.
        if ((dirtyFlags & 0x54L) != 0) {


                if (vm != null) {
                    // read vm.onDataProgress
                    vmOnDataProgress = vm.getOnDataProgress();
                }
                updateLiveDataRegistration(2, vmOnDataProgress);


                if (vmOnDataProgress != null) {
                    // read vm.onDataProgress.getValue()
                    vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                }
        }
        // 0x58 is isEnabledButton (0x8), vm or full invalidation.
        if ((dirtyFlags & 0x58L) != 0) {


                if (vm != null) {
                    // read vm.isEnabledButton
                    vmIsEnabledButton = vm.isEnabledButton();
                }
                updateLiveDataRegistration(3, vmIsEnabledButton);


                // getValue is read only if the LiveData exists; safeUnbox below turns a null
                // LiveData or null value into false before it reaches enabledButton.
                if (vmIsEnabledButton != null) {
                    // read vm.isEnabledButton.getValue()
                    vmIsEnabledButtonGetValueJavaLangObjectNull = vmIsEnabledButton.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEnabledButton.getValue())
                vmIsEnabledButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnabledButtonGetValueJavaLangObjectNull);
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Click wiring runs only under the full-invalidation bit, because the callbacks are
            // final and never change after construction.
            this.btnSetting.setOnClickListener(mCallback10);
            this.country.setOnClickListener(mCallback8);
            this.region.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Reuses the static enabledButton adapter declared on SearchActivity.
            kr.co.dalrino.buddy.ui.filter.SearchActivity.enabledButton(this.btnSetting, vmIsEnabledButtonGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Both adapters get the same Profile snapshot, which may be null.
            kr.co.dalrino.buddy.ui.editmyprofile.EditLocationActivity.country(this.country, vmMyProfileGetValue);
            kr.co.dalrino.buddy.ui.editmyprofile.EditLocationActivity.region(this.region, vmMyProfileGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The Boolean is passed as is, possibly null, to the child's setShow.
            this.loading.setShow(vmOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // 0x60 is listener (0x20) or full invalidation.
            this.loading.setListener(listener);
        }
        // Runs the child's pending bindings after its show and listener values have been set
        // above.
        executeBindingsOn(loading);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read at click time, so a later setVm takes effect without rewiring; when vm is
        // null the click does nothing.
        switch(sourceId) {
            case 1: {
                // vm.onCountryClick()
                kr.co.dalrino.buddy.ui.editmyprofile.EditLocationViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCountryClick();
                }
                break;
            }
            case 2: {
                // vm.onRegionClick()
                kr.co.dalrino.buddy.ui.editmyprofile.EditLocationViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onRegionClick();
                }
                break;
            }
            case 3: {
                // vm.onSettingClick()
                kr.co.dalrino.buddy.ui.editmyprofile.EditLocationViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onSettingClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): vm.myProfile
        flag 2 (0x4L): vm.onDataProgress
        flag 3 (0x8L): vm.isEnabledButton
        flag 4 (0x10L): vm
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
    flag mapping end*/
}
