/*
 * Keeps the attendance screen in step with an AttendanceViewModel and a click listener. Setters
 * and LiveData change callbacks set bits in mDirtyFlags under a lock and request a rebind. Later,
 * executeBindings reads the seven attendance flags, participatedToday and onDataProgress, and
 * pushes them into the seven stamp views, the button and the included loading layout. The bit
 * meanings are listed at the end of the class, and bit 12 (0x1000) means a full refresh and
 * appears in every mask. The included loading binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed along with this one.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.BR;
import kr.co.dalrino.buddy.R;

/**
 * Implementing the callback Listener interface lets the button's click object, mCallback95, call
 * back into _internalCallbackOnClick.
 */
public class ActivityAttendanceBindingImpl extends ActivityAttendanceBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * Records that the root, slot 0, contains the layout_loading include, and that its binding
     * belongs in slot 9 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions get slots 10 to 14, so the superclass
     * constructor can still receive them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the total slot count and must equal the size passed to mapBindings: root, seven
        // stamps, button, include and five id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {9},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarContainer, 10);
        sViewsWithIds.put(R.id.viewTitleContainer, 11);
        sViewsWithIds.put(R.id.viewStampContainer, 12);
        sViewsWithIds.put(R.id.ivBackground, 13);
        sViewsWithIds.put(R.id.viewDescriptionContainer, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    /**
     * mapBindings walks root and fills a 15-slot array. Slot 0 is the root, 1 to 7 are round1 to
     * round7, 8 is the button, 9 is the loading binding and 10 to 14 are the views listed in
     * sViewsWithIds.
     */
    public ActivityAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the number of observable local fields. It matches ids 0 to 9,
        // which onFieldChange dispatches on and updateLiveDataRegistration registers under.
        super(bindingComponent, root, 10
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[9]
            , (kr.co.dalrino.buddy.ui.components.ItemAttendanceStampView) bindings[1]
            , (kr.co.dalrino.buddy.ui.components.ItemAttendanceStampView) bindings[2]
            , (kr.co.dalrino.buddy.ui.components.ItemAttendanceStampView) bindings[3]
            , (kr.co.dalrino.buddy.ui.components.ItemAttendanceStampView) bindings[4]
            , (kr.co.dalrino.buddy.ui.components.ItemAttendanceStampView) bindings[5]
            , (kr.co.dalrino.buddy.ui.components.ItemAttendanceStampView) bindings[6]
            , (kr.co.dalrino.buddy.ui.components.ItemAttendanceStampView) bindings[7]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags no longer hold
        // binding markers.
        this.button.setTag(null);
        // Attaches the included loading binding to this one as its containing binding.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.round1.setTag(null);
        this.round2.setTag(null);
        this.round3.setTag(null);
        this.round4.setTag(null);
        this.round5.setTag(null);
        this.round6.setTag(null);
        this.round7.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback95 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // The field initializer leaves every bit set. invalidateAll then narrows that to bit 12
        // alone, which is still enough for a complete first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough. Every mask in executeBindings contains
                // 0x1000, so this single bit re-reads all values and rewrites all views.
                mDirtyFlags = 0x1000L;
        }
        // The include holds state of its own, so a full refresh here also forces a full refresh
        // there.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including bit 0 from the loading include, counts as pending work.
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
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was not taken. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 10 (0x400), which appears in every mask derived from the view model. With a new vm,
     * all nine LiveData are read again and their observers are re-registered to the new instances.
     */
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // This notifies observers of the binding itself about BR.vm, separately from the view
        // rebind that requestRebind schedules.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Sets bit 11 (0x800), which appears only in the mask 0x1800. A new listener therefore re-runs
     * loading.setListener and nothing else.
     */
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both bindings observe LiveData, so the loading include gets the same owner and its
        // observation follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmAttendance4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmAttendance3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmAttendance2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmAttendance1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmAttendance7((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmAttendance6((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmAttendance5((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmParticipatedToday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all. It sets bit 0, which no mask in executeBindings tests, so its only
     * shown effect is on hasPendingBindings.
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
     * Every onChangeVm handler follows the same rule: BR._all sets that property's single bit and
     * returns true, and any other field id changes nothing and returns false.
     */
    private boolean onChangeVmAttendance4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAttendance4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAttendance3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAttendance3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAttendance2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAttendance2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAttendance1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAttendance1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAttendance7(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAttendance7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAttendance6(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAttendance6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAttendance5(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAttendance5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParticipatedToday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmParticipatedToday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them in one locked step. A bit set by another thread after
        // this point is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, false or null, are what a value holds when its block is skipped. Each
        // view below is updated only under the same mask that fills its value, so a stale default
        // is never written.
        boolean androidxDatabindingViewDataBindingSafeUnboxVmParticipatedTodayGetValue = false;
        java.lang.Boolean vmParticipatedTodayGetValue = null;
        java.lang.Boolean vmAttendance4GetValue = null;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        java.lang.Boolean vmAttendance3GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmParticipatedToday = null;
        java.lang.Boolean vmAttendance2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAttendance4 = null;
        java.lang.Boolean vmAttendance1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAttendance3 = null;
        java.lang.Boolean vmAttendance7GetValue = null;
        // vm and listener are read once, so a setter running during this pass cannot mix two view
        // models in one binding.
        kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAttendance2 = null;
        java.lang.Boolean vmAttendance6GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAttendance1 = null;
        java.lang.Boolean vmAttendance5GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAttendance7 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAttendance4GetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAttendance6 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAttendance3GetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAttendance5 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAttendance2GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAttendance1GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAttendance7GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAttendance6GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAttendance5GetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;

        // 0x17fe covers bits 1 to 10 plus bit 12, meaning any view-model-related change. It
        // excludes bit 0 (loading) and bit 11 (listener), which need no view model reads.
        if ((dirtyFlags & 0x17feL) != 0) {


            // 0x1402 is attendance4 (0x2) plus vm (0x400) plus full refresh (0x1000). If only
            // attendance4 changed, dirtyFlags is 0x2, so only this block and the round4 update
            // run.
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (vm != null) {
                        // read vm.attendance4
                        vmAttendance4 = vm.getAttendance4();
                    }
                    // Observes this LiveData under id 1. When vm or the getter gives null, passing
                    // null drops any LiveData previously observed under that id.
                    updateLiveDataRegistration(1, vmAttendance4);


                    if (vmAttendance4 != null) {
                        // read vm.attendance4.getValue()
                        vmAttendance4GetValue = vmAttendance4.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.attendance4.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmAttendance4GetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAttendance4GetValue);
            }
            if ((dirtyFlags & 0x1404L) != 0) {

                    if (vm != null) {
                        // read vm.attendance3
                        vmAttendance3 = vm.getAttendance3();
                    }
                    updateLiveDataRegistration(2, vmAttendance3);


                    if (vmAttendance3 != null) {
                        // read vm.attendance3.getValue()
                        vmAttendance3GetValue = vmAttendance3.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.attendance3.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmAttendance3GetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAttendance3GetValue);
            }
            if ((dirtyFlags & 0x1408L) != 0) {

                    if (vm != null) {
                        // read vm.attendance2
                        vmAttendance2 = vm.getAttendance2();
                    }
                    updateLiveDataRegistration(3, vmAttendance2);


                    if (vmAttendance2 != null) {
                        // read vm.attendance2.getValue()
                        vmAttendance2GetValue = vmAttendance2.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.attendance2.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmAttendance2GetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAttendance2GetValue);
            }
            if ((dirtyFlags & 0x1410L) != 0) {

                    if (vm != null) {
                        // read vm.attendance1
                        vmAttendance1 = vm.getAttendance1();
                    }
                    updateLiveDataRegistration(4, vmAttendance1);


                    if (vmAttendance1 != null) {
                        // read vm.attendance1.getValue()
                        vmAttendance1GetValue = vmAttendance1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.attendance1.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmAttendance1GetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAttendance1GetValue);
            }
            if ((dirtyFlags & 0x1420L) != 0) {

                    if (vm != null) {
                        // read vm.attendance7
                        vmAttendance7 = vm.getAttendance7();
                    }
                    updateLiveDataRegistration(5, vmAttendance7);


                    if (vmAttendance7 != null) {
                        // read vm.attendance7.getValue()
                        vmAttendance7GetValue = vmAttendance7.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.attendance7.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmAttendance7GetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAttendance7GetValue);
            }
            if ((dirtyFlags & 0x1440L) != 0) {

                    if (vm != null) {
                        // read vm.attendance6
                        vmAttendance6 = vm.getAttendance6();
                    }
                    updateLiveDataRegistration(6, vmAttendance6);


                    if (vmAttendance6 != null) {
                        // read vm.attendance6.getValue()
                        vmAttendance6GetValue = vmAttendance6.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.attendance6.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmAttendance6GetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAttendance6GetValue);
            }
            if ((dirtyFlags & 0x1480L) != 0) {

                    if (vm != null) {
                        // read vm.attendance5
                        vmAttendance5 = vm.getAttendance5();
                    }
                    updateLiveDataRegistration(7, vmAttendance5);


                    if (vmAttendance5 != null) {
                        // read vm.attendance5.getValue()
                        vmAttendance5GetValue = vmAttendance5.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.attendance5.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmAttendance5GetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAttendance5GetValue);
            }
            // 0x1500 is participatedToday (0x100) plus vm plus full refresh, and the same mask
            // gates the two button updates below.
            if ((dirtyFlags & 0x1500L) != 0) {

                    if (vm != null) {
                        // read vm.participatedToday
                        vmParticipatedToday = vm.getParticipatedToday();
                    }
                    updateLiveDataRegistration(8, vmParticipatedToday);


                    if (vmParticipatedToday != null) {
                        // read vm.participatedToday.getValue()
                        vmParticipatedTodayGetValue = vmParticipatedToday.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.participatedToday.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmParticipatedTodayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmParticipatedTodayGetValue);
            }
            // Unlike the other values, onDataProgress is not unboxed. The boxed Boolean, which may
            // be null, goes straight to loading.setShow.
            if ((dirtyFlags & 0x1600L) != 0) {

                    if (vm != null) {
                        // read vm.onDataProgress
                        vmOnDataProgress = vm.getOnDataProgress();
                    }
                    updateLiveDataRegistration(9, vmOnDataProgress);


                    if (vmOnDataProgress != null) {
                        // read vm.onDataProgress.getValue()
                        vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                    }
            }
        }

        // Only a full refresh re-attaches the click listener, because mCallback95 never changes
        // after construction.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.button.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            // Two static binding methods receive the same unboxed participatedToday value for the
            // same button.
            kr.co.dalrino.buddy.ui.filter.SearchActivity.enabledButton(this.button, androidxDatabindingViewDataBindingSafeUnboxVmParticipatedTodayGetValue);
            kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceActivity.enabledText(this.button, androidxDatabindingViewDataBindingSafeUnboxVmParticipatedTodayGetValue);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            this.loading.setShow(vmOnDataProgressGetValue);
        }
        // 0x1800 is listener (0x800) or full refresh (0x1000). Swapping the view model does not
        // re-send the listener.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.loading.setListener(listener);
        }
        // round1's mask 0x1410 is the same one that read attendance1 above, so the value passed is
        // always from this pass.
        if ((dirtyFlags & 0x1410L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceActivity.attendance1(this.round1, androidxDatabindingViewDataBindingSafeUnboxVmAttendance1GetValue);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceActivity.attendance2(this.round2, androidxDatabindingViewDataBindingSafeUnboxVmAttendance2GetValue);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceActivity.attendance3(this.round3, androidxDatabindingViewDataBindingSafeUnboxVmAttendance3GetValue);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceActivity.attendance4(this.round4, androidxDatabindingViewDataBindingSafeUnboxVmAttendance4GetValue);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceActivity.attendance5(this.round5, androidxDatabindingViewDataBindingSafeUnboxVmAttendance5GetValue);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceActivity.attendance6(this.round6, androidxDatabindingViewDataBindingSafeUnboxVmAttendance6GetValue);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceActivity.attendance7(this.round7, androidxDatabindingViewDataBindingSafeUnboxVmAttendance7GetValue);
        }
        // Runs the include's pending bindings after setShow and setListener have been pushed to
        // it, so those values appear in the same pass.
        executeBindingsOn(loading);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm.onAttendanceClick()
        kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read at click time, not at bind time. A click before any view model is set, or
        // after it is cleared, does nothing. sourceId and the clicked view are not used.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.onAttendanceClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): vm.attendance4
        flag 2 (0x4L): vm.attendance3
        flag 3 (0x8L): vm.attendance2
        flag 4 (0x10L): vm.attendance1
        flag 5 (0x20L): vm.attendance7
        flag 6 (0x40L): vm.attendance6
        flag 7 (0x80L): vm.attendance5
        flag 8 (0x100L): vm.participatedToday
        flag 9 (0x200L): vm.onDataProgress
        flag 10 (0x400L): vm
        flag 11 (0x800L): listener
        flag 12 (0x1000L): null
    flag mapping end*/
}
