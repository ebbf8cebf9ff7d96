/*
 * Binds the SMS layout to a SmsViewModel. The constructor maps the inflated view tree into a
 * 19-slot array, hands the views to the parent class, attaches four click callbacks and calls
 * invalidateAll. Change tracking is a single long mDirtyFlags guarded by synchronized(this).
 * setVm, setListener and onFieldChange (called by the library when an observed LiveData changes)
 * set bits and request a rebind. executeBindings later takes and clears the mask and refreshes
 * only the views whose bits are set. It also re-registers the four LiveData objects read from the
 * view model, and clicks come back through _internalCallbackOnClick keyed by source id.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.ViewExtensionKt;
import kr.co.dalrino.buddy.models.CountryInfo;
import kr.co.dalrino.buddy.ui.filter.SearchActivity;
import kr.co.dalrino.buddy.ui.sms.SmsViewModel;

public class ActivitySmsBindingImpl extends ActivitySmsBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The single include entry says the root (slot 0) contains layout_loading, and that its
        // binding is stored in slot 9 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {9},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        // Views that have an id but no binding expression get slots 10 to 18. Slots 1 to 8 are the
        // views located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 10);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewContentsContainer, 11);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewRequestContainer, 12);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvMobileLabel, 13);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivCountryCode, 14);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.etNumber, 15);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewCodeContainer, 16);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.etCode, 17);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewBottomContainer, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView5 is a container with no id that only receives a drawable at full refresh. It is
     * kept here because the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * There is one callback per clickable view. Each is created with a source id from 1 to 4 so
     * that _internalCallbackOnClick can tell them apart.
     */
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;

    public ActivitySmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills all 19 slots before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields: 0 is loading and 1 to 4 are the
        // view-model LiveData that onFieldChange switches on. The slot order must match the
        // parameter order of ActivitySmsBinding's constructor; for example, slot 17 becomes etCode
        // and slot 15 becomes etNumber.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[9]
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.clCountryCode.setTag(null);
        this.clMobliePhone.setTag(null);
        // Registers the included loading binding as a child of this binding, so the two are
        // rebound together.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.next.setTag(null);
        this.tvCount.setTag(null);
        this.tvCountryCode.setTag(null);
        this.tvEmail.setTag(null);
        this.tvRequest.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback39 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        this.mCallback37 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        this.mCallback38 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        this.mCallback36 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings applies everything, including
        // the click listeners and backgrounds that are set only once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x80 alone.
                // Every group mask in executeBindings contains 0x80, so all groups still run.
                mDirtyFlags = 0x80L;
        }
        // The included layout keeps its own dirty state, so it is invalidated separately.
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
        // Pending work in the included binding counts as well, because executeBindingsOn(loading)
        // runs at the end of this binding's pass.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by its BR id; 26 and 14 are the ids that setVm and setListener pass to
     * notifyPropertyChanged. Any other id returns false, so the caller can see that this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.sms.SmsViewModel) variable);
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
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.sms.SmsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask (0xa2, 0xa4, 0xa8, 0xb0). Example: with flags
            // at 0, setVm gives 0x20, and 0x20 & 0xbe is non-zero, so all four LiveData are
            // re-read and re-registered. 0x20 & 0x80 is 0, so the click listeners are not set
            // again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x40 matches only the mask 0xc0, so a new listener is passed to the loading
            // binding and no view-model values are re-read.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observers inside the included layout follow the same
        // lifecycle.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (1 to 4) or 0 for the contained
     * loading binding. Each handler reacts only to BR._all, the id a whole-value change arrives
     * with, and returns true so the library schedules a rebind.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmCountDown((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmIsEnabledButton((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSelectCountryInfo((MutableLiveData<CountryInfo>) object, fieldId);
            case 4 :
                return onChangeVmOnDataProgress((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        // Sets bit 0x1. None of the masks tested in executeBindings contains this bit, so its
        // effect is to make hasPendingBindings return true.
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A countDown change sets bit 0x2, which in executeBindings re-reads the value and updates
     * tvCount and nothing else.
     */
    private boolean onChangeVmCountDown(MutableLiveData<String> VmCountDown, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads only to the next button's state being re-applied.
     */
    private boolean onChangeVmIsEnabledButton(MutableLiveData<Boolean> VmIsEnabledButton, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads only to tvCountryCode being refreshed from the selected country.
     */
    private boolean onChangeVmSelectCountryInfo(MutableLiveData<CountryInfo> VmSelectCountryInfo, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads only to the loading binding's show value being refreshed.
     */
    private boolean onChangeVmOnDataProgress(MutableLiveData<Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared in one locked step. A change that arrives while views are
        // being updated sets a fresh bit and is handled in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCountDownGetValue = null;
        java.lang.Boolean vmIsEnabledButtonValue = null;
        boolean vmIsEnabledButtonGetValue = false;
        kr.co.dalrino.buddy.models.CountryInfo vmSelectCountryInfoGetValue = null;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.CountryInfo> vmSelectCountryInfo = null;
        kr.co.dalrino.buddy.ui.sms.SmsViewModel vm = mVm;
        java.lang.String vmSelectCountryInfoCallingCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEnabledButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountDown = null;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;

        // 0xbe covers bits 1 to 5 and bit 7, which is every bit except loading and listener; those
        // two need no view-model reads.
        if ((dirtyFlags & 0xbeL) != 0) {


            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.countDown
                        vmCountDown = vm.getCountDown();
                    }
                    // This runs even when vm is null. Passing null removes the observer from
                    // whatever LiveData slot 1 held before, so a replaced view model stops
                    // triggering rebinds.
                    updateLiveDataRegistration(1, vmCountDown);


                    if (vmCountDown != null) {
                        // read vm.countDown.getValue()
                        vmCountDownGetValue = vmCountDown.getValue();
                    }
            }
            // If vm, the LiveData or its value is null, safeUnbox turns the button flag into
            // false.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.isEnabledButton()
                        vmIsEnabledButton = vm.isEnabledButton();
                    }
                    updateLiveDataRegistration(2, vmIsEnabledButton);


                    if (vmIsEnabledButton != null) {
                        // read vm.isEnabledButton().getValue()
                        vmIsEnabledButtonValue = vmIsEnabledButton.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isEnabledButton().getValue())
                    vmIsEnabledButtonGetValue = ViewDataBinding.safeUnbox(vmIsEnabledButtonValue);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.selectCountryInfo
                        vmSelectCountryInfo = vm.getSelectCountryInfo();
                    }
                    updateLiveDataRegistration(3, vmSelectCountryInfo);


                    if (vmSelectCountryInfo != null) {
                        // read vm.selectCountryInfo.getValue()
                        vmSelectCountryInfoGetValue = vmSelectCountryInfo.getValue();
                    }


                    // The calling code is read only when a country is selected; otherwise
                    // tvCountryCode receives null.
                    if (vmSelectCountryInfoGetValue != null) {
                        // read vm.selectCountryInfo.getValue().callingCode
                        vmSelectCountryInfoCallingCode = vmSelectCountryInfoGetValue.getCallingCode();
                    }
            }
            // The progress value stays a boxed Boolean and can reach loading.setShow as null.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.onDataProgress
                        vmOnDataProgress = vm.getOnDataProgress();
                    }
                    updateLiveDataRegistration(4, vmOnDataProgress);


                    if (vmOnDataProgress != null) {
                        // read vm.onDataProgress.getValue()
                        vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // This block runs only at full refresh (bit 0x80), so click callbacks and backgrounds
            // are set once after construction or invalidateAll, not on every data change.
            // clCountryCode and tvEmail also get the ripple_effect colour.
            this.clCountryCode.setOnClickListener(mCallback36);
            ViewExtensionKt.bindSetDrawable(this.clCountryCode, null, null, 12, null, null, null, null, 1,
            getColorFromResource(this.clCountryCode, R.color.light_white), null, null,
            getColorFromResource(this.clCountryCode, R.color.ripple_effect));
            ViewExtensionKt.bindSetDrawable(this.clMobliePhone, null, null, 12, null, null, null, null, 1,
            getColorFromResource(this.clMobliePhone, R.color.light_white), null, null, null);
            // The loading message is the empty string and is applied only at full refresh.
            this.loading.setMessage("");
            ViewExtensionKt.bindSetDrawable(this.mboundView5, null, null, 12, null, null, null, null, 1,
            getColorFromResource(this.mboundView5, R.color.light_white), null, null, null);
            this.next.setOnClickListener(mCallback39);
            this.tvEmail.setOnClickListener(mCallback38);
            ViewExtensionKt.bindSetDrawable(this.tvEmail, null, null, null, null, null, null, null, null, null, null, null,
            getColorFromResource(this.tvEmail, R.color.ripple_effect));
            this.tvRequest.setOnClickListener(mCallback37);
        }
        // Uses the same mask as the block that reads onDataProgress, so the value here is the one
        // read in this pass.
        if ((dirtyFlags & 0xb0L) != 0) {

            this.loading.setShow(vmOnDataProgressGetValue);
        }
        // The listener variable goes only to the included loading binding; none of the clicks in
        // this layout use it.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.loading.setListener(listener);
        }
        // The next button's state is applied through SearchActivity.enabledButton with the unboxed
        // value.
        if ((dirtyFlags & 0xa4L) != 0) {

            SearchActivity.enabledButton(this.next, vmIsEnabledButtonGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmCountDownGetValue);
        }
        // Uses the same mask as the read block for selectCountryInfo, so a null vm or selection
        // clears the text.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryCode, vmSelectCountryInfoCallingCode);
        }
        // Runs the included binding's pending work after this binding's views, within the same
        // pass.
        executeBindingsOn(loading);
    }

    /**
     * Each generated OnClickListener calls this with the source id it was built with: 1 for the
     * country-code container, 2 for tvRequest, 3 for tvEmail and 4 for next. Every case reads mVm
     * at click time and does nothing while it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                SmsViewModel vm = mVm;
                if (vm != null) {
                    vm.onNextClick();
                }
                break;
            }
            case 2: {
                SmsViewModel vm = mVm;
                if (vm != null) {
                    vm.onRequestClick();
                }
                break;
            }
            case 3: {
                SmsViewModel vm = mVm;
                if (vm != null) {
                    vm.onClickEmail();
                }
                break;
            }
            // The selected country is read at click time and passed as it is, so it can be null
            // when none is set. If the LiveData itself is null, the click is ignored.
            case 1: {
                SmsViewModel vm = mVm;
                if (vm != null) {
                    MutableLiveData<CountryInfo> vmSelectCountryInfo = vm.getSelectCountryInfo();
                    if (vmSelectCountryInfo != null) {
                        vm.onClickCountryCode(vmSelectCountryInfo.getValue());
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): vm.countDown
        flag 2 (0x4L): vm.isEnabledButton
        flag 3 (0x8L): vm.selectCountryInfo
        flag 4 (0x10L): vm.onDataProgress
        flag 5 (0x20L): vm
        flag 6 (0x40L): listener
        flag 7 (0x80L): null
    flag mapping end*/
}
