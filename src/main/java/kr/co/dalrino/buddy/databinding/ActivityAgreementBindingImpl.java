/*
 * Implements the agreement screen binding: it maps the inflated views, wires five click callbacks
 * to IntroViewModel actions and keeps the main image in step with the view model's agreeType
 * LiveData. State flows through mDirtyFlags, where 0x1 marks an agreeType change, 0x2 a new view
 * model and 0x4 a full invalidation. setVm, onFieldChange and invalidateAll set bits and request a
 * rebind; executeBindings later takes and clears them under the object lock and applies only the
 * dependent updates. Click callbacks read mVm at click time, so a model set after construction is
 * still used.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.BR;
import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.ViewExtensionKt;
import kr.co.dalrino.buddy.generated.callback.OnClickListener;

public class ActivityAgreementBindingImpl extends ActivityAgreementBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array, placing id-only views at 10 through
        // 20 after the tagged bound views at 0 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svMain, 10);
        sViewsWithIds.put(R.id.clMain, 11);
        sViewsWithIds.put(R.id.ivLogo, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.chAll, 14);
        sViewsWithIds.put(R.id.tvAll, 15);
        sViewsWithIds.put(R.id.ch1, 16);
        sViewsWithIds.put(R.id.ch2, 17);
        sViewsWithIds.put(R.id.ch3, 18);
        sViewsWithIds.put(R.id.ch4, 19);
        sViewsWithIds.put(R.id.ch5, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 must cover the highest slot index, 20; a smaller count would leave no room for
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the agreeType LiveData, tracked as local
        // field 0 by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        // The tags on these views exist so mapping can find them; clearing them afterwards leaves
        // each view's tag free.
        this.button.setTag(null);
        this.clKorea.setTag(null);
        this.ivMain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tvForeignCountry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new OnClickListener(this, 5);
        // Each callback carries a source id that _internalCallbackOnClick switches on: 1 to 4
        // serve tv2 to tv5 and 5 serves the button, while tv1 gets no listener.
        mCallback82 = new OnClickListener(this, 3);
        mCallback80 = new OnClickListener(this, 1);
        mCallback83 = new OnClickListener(this, 4);
        mCallback81 = new OnClickListener(this, 2);
        // Sets only the 0x4 bit, so the first pass runs both the one-time setup block and the
        // agreeType read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 is inside the 0x7 mask, so the pass it
                // triggers already covers every other bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id returns false, telling the caller this layout
        // has no such variable.
        if (BR.vm == variableId) {
            setVm((kr.co.dalrino.buddy.ui.intro.IntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: calling setVm after the first pass leaves mDirtyFlags at 0x2. The next pass then
     * reads agreeType again and refreshes the image, but skips the listener and drawable setup
     * guarded by 0x4.
     */
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.intro.IntroViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the agreeType LiveData registered in executeBindings; no other ids are
        // tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAgreeType((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.AgreeImageType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAgreeType(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.AgreeImageType> VmAgreeType, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1, and returning true reports that the
        // change affects this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets a change that arrives during this pass
        // set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.AgreeImageType> vmAgreeType = null;
        kr.co.dalrino.buddy.core.EnumApp.AgreeImageType vmAgreeTypeGetValue = null;
        kr.co.dalrino.buddy.ui.intro.IntroViewModel vm = mVm;

        // 0x7 covers all three bits, since the image depends on the agreeType value, on which vm
        // holds it and on a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.agreeType
                    vmAgreeType = vm.getAgreeType();
                }
                // Runs even when vmAgreeType is null, so replacing or clearing the view model
                // moves the observation to the new LiveData, if there is one.
                updateLiveDataRegistration(0, vmAgreeType);


                if (vmAgreeType != null) {
                    // read vm.agreeType.getValue()
                    vmAgreeTypeGetValue = vmAgreeType.getValue();
                }
        }
        // Only a full invalidation repeats this block. The listeners, ripple color drawables and
        // Korean show/gone calls use constants only, so a new vm or agreeType value does not need
        // them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback84);
            kr.co.dalrino.buddy.ui.intro.AgreementActivity.bindKoreanShow(this.clKorea, 0);
            ViewExtensionKt.bindSetDrawable(this.tv1, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(tv1, R.color.ripple_effect));
            this.tv2.setOnClickListener(mCallback80);
            ViewExtensionKt.bindSetDrawable(this.tv2, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(tv2, R.color.ripple_effect));
            this.tv3.setOnClickListener(mCallback81);
            ViewExtensionKt.bindSetDrawable(this.tv3, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(tv3, R.color.ripple_effect));
            this.tv4.setOnClickListener(mCallback82);
            ViewExtensionKt.bindSetDrawable(this.tv4, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(tv4, R.color.ripple_effect));
            this.tv5.setOnClickListener(mCallback83);
            ViewExtensionKt.bindSetDrawable(this.tv5, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(tv5, R.color.ripple_effect));
            kr.co.dalrino.buddy.ui.intro.AgreementActivity.bindKoreanGone(this.tvForeignCountry, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when vm is null, its LiveData is null, or the LiveData holds no value
            // yet.
            kr.co.dalrino.buddy.ui.intro.AgreementActivity.bindAgreeImage(this.ivMain, vmAgreeTypeGetValue);
        }
    }
    // callback sources
    private final View.OnClickListener mCallback84;
    private final View.OnClickListener mCallback82;
    private final View.OnClickListener mCallback80;
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback81;
    /**
     * Maps each source id to one view model action and does nothing if mVm is null at click time.
     * For example, sourceId 3 calls onAgreement4Click because tv4 carries callback 3.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId,
            android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // vm.onStartClick()
                kr.co.dalrino.buddy.ui.intro.IntroViewModel vm = mVm;
                // vm != null
                boolean javaLangObjectNullVm = false;
                javaLangObjectNullVm = (vm) != (null);
                if (javaLangObjectNullVm) {


                    vm.onStartClick();
                }
                break;
            }
            case 3: {
                // vm.onAgreement4Click()
                kr.co.dalrino.buddy.ui.intro.IntroViewModel vm = mVm;
                // vm != null
                boolean javaLangObjectNullVm = false;
                javaLangObjectNullVm = (vm) != (null);
                if (javaLangObjectNullVm) {


                    vm.onAgreement4Click();
                }
                break;
            }
            case 1: {
                // vm.onAgreement2Click()
                kr.co.dalrino.buddy.ui.intro.IntroViewModel vm = mVm;
                // vm != null
                boolean javaLangObjectNullVm = false;
                javaLangObjectNullVm = (vm) != (null);
                if (javaLangObjectNullVm) {


                    vm.onAgreement2Click();
                }
                break;
            }
            case 4: {
                // vm.onAgreement5Click()
                kr.co.dalrino.buddy.ui.intro.IntroViewModel vm = mVm;
                // vm != null
                boolean javaLangObjectNullVm = false;
                javaLangObjectNullVm = (vm) != (null);
                if (javaLangObjectNullVm) {


                    vm.onAgreement5Click();
                }
                break;
            }
            case 2: {
                // vm.onAgreement3Click()
                kr.co.dalrino.buddy.ui.intro.IntroViewModel vm = mVm;
                // vm != null
                boolean javaLangObjectNullVm = false;
                javaLangObjectNullVm = (vm) != (null);
                if (javaLangObjectNullVm) {


                    vm.onAgreement3Click();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.agreeType
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
