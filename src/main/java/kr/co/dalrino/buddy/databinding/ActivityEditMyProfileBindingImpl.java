/*
 * Connects the edit-my-profile layout to an EditMyProfileViewModel and a click listener. The
 * constructor maps twelve slots from the inflated root, passes the views to the base class,
 * creates six click callbacks and invalidates everything. Setters and LiveData callbacks set bits
 * in mDirtyFlags; executeBindings clears them under lock, re-reads the profile and progress
 * LiveData as needed, and derives the introduction text and keyword visibility from the current
 * Profile. Clicks come back by source id to view model methods.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class ActivityEditMyProfileBindingImpl extends ActivityEditMyProfileBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all: root slot 0 includes layout_loading, whose binding is placed at
        // index 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {9},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        // The app bar (10) and rvPhoto (11) have ids but no expressions, which is why the
        // constructor clears no tag on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 10);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.rvPhoto, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.ItemJoinView mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public ActivityEditMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: loading (0), vm.myProfile (1) and vm.onDataProgress (2),
        // matching onFieldChange.
        super(bindingComponent, root, 3
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[3]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[5]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[9]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[4]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[10]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[2]
            );
        this.gender.setTag(null);
        this.ijvKeyword.setTag(null);
        setContainedBinding(this.loading);
        this.location.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 7 is an ItemJoinView with no public field; the binding holds it only to attach its
        // click callback.
        this.mboundView7 = (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[7];
        this.mboundView7.setTag(null);
        this.nickname.setTag(null);
        this.tflKeyword.setTag(null);
        this.tvIntroduction.setTag(null);
        this.year.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 6);
        mCallback100 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        mCallback99 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback98 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        mCallback101 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        mCallback97 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of masks 0x52, 0x54, 0x60 and 0x40, so this single bit forces every
                // block in executeBindings.
                mDirtyFlags = 0x40L;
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
        // A pending change in the loading child alone also counts as pending.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19, 26 and 14 select profile, vm and listener; any other id returns false.
        if (19 == variableId) {
            setProfile((kr.co.dalrino.buddy.models.Profile) variable);
        }
        else if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileViewModel) variable);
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
    public void setProfile(@Nullable kr.co.dalrino.buddy.models.Profile Profile) {
        // Only stores the field: unlike setVm and setListener it sets no dirty bit and requests no
        // rebind.
        this.mProfile = Profile;
    }
    @Override
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in masks 0x52 and 0x54, so a new model re-registers both LiveData and
            // refreshes every profile-derived view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x20 only reaches mask 0x60, the loading listener.
            mDirtyFlags |= 0x20L;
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
        // Slot 1 changes set 0x2 and slot 2 changes set 0x4; any other slot or field id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
            case 2 :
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
    private boolean onChangeVmMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> VmMyProfile, int fieldId) {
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
        synchronized(this) {
            // Clearing under the lock lets changes that arrive during the pass schedule a new pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMyProfileGetValueDescription = null;
        kr.co.dalrino.buddy.models.Profile vmMyProfileGetValue = null;
        kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmMyProfile = null;
        java.util.ArrayList<kr.co.dalrino.buddy.models.Keywords> vmMyProfileGetValueKeywords = null;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        boolean vmMyProfileKeywordsSizeInt0 = false;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        int vmMyProfileKeywordsSizeInt08 = 0;
        boolean textUtilsIsEmptyVmMyProfileGetValueDescription = false;
        int vmMyProfileGetValueKeywordsSize = 0;

        // Runs when myProfile (0x2), vm (0x10) or full invalidation (0x40) is set; re-registering
        // slot 1 with null drops the old observer.
        if ((dirtyFlags & 0x52L) != 0) {


                if (vm != null) {
                    // read vm.myProfile
                    vmMyProfile = vm.getMyProfile();
                }
                updateLiveDataRegistration(1, vmMyProfile);


                if (vmMyProfile != null) {
                    // read vm.myProfile.getValue()
                    vmMyProfileGetValue = vmMyProfile.getValue();
                }


                // A null profile leaves description and keywords null, which the steps below turn
                // into empty text and a hidden keyword layout.
                if (vmMyProfileGetValue != null) {
                    // read vm.myProfile.getValue().getDescription()
                    vmMyProfileGetValueDescription = vmMyProfileGetValue.getDescription();
                    // read vm.myProfile.getValue().getKeywords()
                    vmMyProfileGetValueKeywords = vmMyProfileGetValue.getKeywords();
                }


                // read TextUtils.isEmpty(vm.myProfile.getValue().getDescription())
                textUtilsIsEmptyVmMyProfileGetValueDescription = android.text.TextUtils.isEmpty(vmMyProfileGetValueDescription);
                // TextUtils.isEmpty is true for null or ""; bits 0x80 (empty) and 0x100
                // (non-empty) record the branch in the local copy only and are never written back
                // to mDirtyFlags.
                if((dirtyFlags & 0x52L) != 0) {
                    if(textUtilsIsEmptyVmMyProfileGetValueDescription) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // A null keyword list counts as size 0; for example three keywords give 3 > 0 and
                // VISIBLE, while a null profile gives 0 and GONE.
                if (vmMyProfileGetValueKeywords != null) {
                    // read vm.myProfile.getValue().getKeywords().size()
                    vmMyProfileGetValueKeywordsSize = vmMyProfileGetValueKeywords.size();
                }


                // read vm.myProfile.getValue().getKeywords().size() > 0
                vmMyProfileKeywordsSizeInt0 = (vmMyProfileGetValueKeywordsSize) > (0);
                // Records the visibility branch locally: 0x400 for VISIBLE, 0x200 for GONE.
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmMyProfileKeywordsSizeInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read vm.myProfile.getValue().getKeywords().size() > 0 ? View.VISIBLE : View.GONE
                vmMyProfileKeywordsSizeInt08 = ((vmMyProfileKeywordsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x54 is onDataProgress (0x4), vm or full invalidation; the value may stay null if
        // nothing was posted.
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
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // One-time setup under the full-invalidation bit: the six click callbacks, an empty
            // loading message and a fixed text color resolved from R.color.red_orange.
            this.gender.setOnClickListener(mCallback99);
            this.ijvKeyword.setOnClickListener(mCallback101);
            this.loading.setMessage("");
            this.location.setOnClickListener(mCallback100);
            this.mboundView7.setOnClickListener(mCallback102);
            this.nickname.setOnClickListener(mCallback97);
            this.tvIntroduction.setTextColor(getColorFromResource(tvIntroduction, R.color.red_orange));
            this.year.setOnClickListener(mCallback98);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Each static adapter receives the same Profile snapshot, possibly null, and decides
            // itself what to show.
            kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileActivity.myGender(this.gender, vmMyProfileGetValue);
            kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileActivity.location(this.location, vmMyProfileGetValue);
            kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileActivity.myNickname(this.nickname, vmMyProfileGetValue);
            this.tflKeyword.setVisibility(vmMyProfileKeywordsSizeInt08);
            // An empty or null description becomes "", so the text view is cleared rather than
            // left showing an older description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, ((!textUtilsIsEmptyVmMyProfileGetValueDescription) ? (vmMyProfileGetValueDescription) : ("")));
            kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileActivity.myYear(this.year, vmMyProfileGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Passes the Boolean as is, possibly null, to the child.
            this.loading.setShow(vmOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // 0x60 is listener (0x20) or full invalidation.
            this.loading.setListener(listener);
        }
        // Runs the child's pending bindings after its values were pushed above.
        executeBindingsOn(loading);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read when the click happens, so a later setVm is honored; when vm is null every
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // vm.onNicknameClick()
                kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onNicknameClick();
                }
                break;
            }
            case 2: {
                // vm.onAgeClick()
                kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onAgeClick();
                }
                break;
            }
            case 3: {
                // vm.onGenderClick()
                kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onGenderClick();
                }
                break;
            }
            case 4: {
                // vm.locationClick()
                kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.locationClick();
                }
                break;
            }
            case 5: {
                // vm.onClickKeyword()
                kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickKeyword();
                }
                break;
            }
            // Source id 6 belongs to mboundView7, so that view's click calls onIntroductionClick.
            case 6: {
                // vm.onIntroductionClick()
                kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onIntroductionClick();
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
        flag 4 (0x10L): vm
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
        flag 7 (0x80L): !TextUtils.isEmpty(vm.myProfile.description) ? vm.myProfile.description : ""
        flag 8 (0x100L): !TextUtils.isEmpty(vm.myProfile.description) ? vm.myProfile.description : ""
        flag 9 (0x200L): vm.myProfile.keywords.size() > 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.myProfile.keywords.size() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
