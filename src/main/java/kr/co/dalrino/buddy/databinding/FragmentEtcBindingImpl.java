/*
 * Binds the etc screen's layout to an EtcViewModel. It caches the views found by mapBindings,
 * observes the view model's LiveData fields, and pushes their values into views when
 * executeBindings runs. Changes are tracked as bits in mDirtyFlags: setVm, invalidateAll and the
 * onChange handlers set bits under the object lock, and executeBindings takes and clears them,
 * then rebinds only the view groups whose mask meets the taken bits. Click listeners are built
 * once in the constructor as numbered wrappers that call back into _internalCallbackOnClick, which
 * routes each source number to one view model action. An included ad layout binding, icEtcBanner,
 * is invalidated, rebound and given the lifecycle owner together with this binding.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the wrapper's Listener interface, so each click on a wrapped view arrives in
 * _internalCallbackOnClick carrying the source number the wrapper was built with.
 */
public class FragmentEtcBindingImpl extends FragmentEtcBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include in the root layout: slot 23 of the bindings array holds the
     * layout_view_ad binding, which the constructor casts to LayoutViewAdBinding and passes up as
     * icEtcBanner.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // The first argument, 0, is the bindings slot of the root view that contains the include;
        // the arrays give the layout name, its slot and its resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_view_ad"},
            new int[] {23},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_view_ad});
        // Maps view ids to bindings slots 24 to 38. These views have ids but no binding
        // expression, so mapBindings places them by id; their slots follow the tagged views (0 to
        // 23) so the two kinds never share an index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 24);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.cvPhoto, 25);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivVip, 26);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivEdit, 27);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivUserLabel, 28);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.clVipUnused, 29);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivMain, 30);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.clVipUse, 31);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.lotti, 32);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvVipUse, 33);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.llStore, 34);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvNotice, 35);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvVipRewardLabel, 36);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvVipReward, 37);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.vLine, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundView field holds a view that takes part in bindings but is not passed to the
     * parent constructor; the number in the name is its bindings slot, so mboundView10 is
     * bindings[10].
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each mCallback field is a click wrapper built once in the constructor; the source number
     * given there decides which case of _internalCallbackOnClick runs, and executeBindings
     * attaches each wrapper to one view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 39-slot array with
     * tagged views, the id-only views from sViewsWithIds and the included binding at slot 23, then
     * hands the array to the private constructor.
     */
    public FragmentEtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 as the count of observed local fields, which matches the ids 0 to 6 that
     * onFieldChange handles; the views are cast from their slots in the order the parent
     * constructor takes them.
     */
    private FragmentEtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (kr.co.dalrino.buddy.databinding.LayoutViewAdBinding) bindings[23]
            , (kr.co.dalrino.buddy.ui.components.ItemSettingsView) bindings[21]
            , (kr.co.dalrino.buddy.ui.components.ItemSettingsView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            );
        // Clearing the tags drops the markers that mapBindings used to locate these views, so code
        // reading getTag on them later sees null.
        this.clAttendance.setTag(null);
        this.clProfile.setTag(null);
        this.clVip.setTag(null);
        // Registers the included ad binding as a child of this one, so it is bound as part of this
        // binding rather than on its own.
        setContainedBinding(this.icEtcBanner);
        this.isvReview.setTag(null);
        this.isvSuggest.setTag(null);
        this.ivFlag.setTag(null);
        this.ivLocation.setTag(null);
        this.ivNoticeBadge.setTag(null);
        this.ivSetting.setTag(null);
        // The root ConstraintLayout at slot 0; it has no binding expression of its own here, but
        // its tag is still cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        // mboundView4 is the photo image view, bound in the myProfile group of executeBindings.
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAge.setTag(null);
        this.tvFcmToken.setTag(null);
        this.tvLocation.setTag(null);
        this.tvLogout.setTag(null);
        this.tvNickName.setTag(null);
        this.tvUserIndex.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback55 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 7);
        // mCallback55 has source 7 and goes on mboundView15, calling vm.onFreeChargeClick();
        // mCallback56 has source 8 and goes on mboundView16, calling vm.onNoticeClick().
        mCallback56 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 8);
        // Source 1, attached to ivSetting, calls vm.onSettingClick().
        mCallback49 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Source 4, attached to mboundView10, calls vm.onClickUserIndex with the profile index.
        mCallback52 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        // Source 6, attached to mboundView14, calls vm.onChargeClick().
        mCallback54 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 6);
        // Source 5, attached to clVip, calls vm.onClickVipUpgrade with the profile's isVip value.
        mCallback53 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        // Source 11, attached to isvSuggest, calls vm.onSuggestClick().
        mCallback59 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 11);
        // Source 2, attached to tvLogout, calls vm.onClickLogout().
        mCallback50 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        // Source 3, attached to clProfile, calls vm.onProfileClick().
        mCallback51 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        // Source 9, attached to mboundView18, calls vm.onServiceClick().
        mCallback57 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 9);
        // Source 12, attached to isvReview, calls vm.onReviewClick().
        mCallback60 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 12);
        // Source 10, attached to clAttendance, calls vm.onAttendanceClick().
        mCallback58 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 10);
        // Source 13, attached to tvFcmToken, calls vm.onFcmCopyClick with the current token value.
        mCallback61 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 13);
        // Runs after every callback field is assigned, because the first full pass it schedules
        // reads those fields to attach the click listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind: bit 0x200 is part of every group mask in executeBindings, so the next
     * pass rereads every LiveData, reattaches listeners and backgrounds, and repeats the isKorean
     * check.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x200 alone already selects every block; the
                // field starts as all ones and the constructor's call narrows it to 0x200.
                mDirtyFlags = 0x200L;
        }
        // The banner is invalidated too, so executeBindingsOn at the end of the next pass has
        // fresh values to bind in the included layout.
        icEtcBanner.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or the included banner still has work; the flag check uses
     * the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icEtcBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id from the layout to its typed setter: 26 goes to setVm and 7 goes to
     * setFragment. Any other id returns false so the caller knows this layout has no such
     * variable; a value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.etc.EtcViewModel) variable);
        }
        else if (7 == variableId) {
            setFragment((kr.co.dalrino.buddy.ui.main.etc.EtcFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the bit is set, so the pass this call schedules reads the new
     * model. Bit 0x80 is in every LiveData group mask, so replacing the model rebinds all its
     * fields and moves each observation to the new model's LiveData objects.
     */
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.etc.EtcViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's own vm property, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Only stores the fragment. No dirty bit is set and no rebind is requested, and
     * executeBindings reads only mVm, so this call alone changes nothing on screen.
     */
    public void setFragment(@Nullable kr.co.dalrino.buddy.ui.main.etc.EtcFragment Fragment) {
        this.mFragment = Fragment;
    }

    /**
     * Gives the included banner the same owner, so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        icEtcBanner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes. localFieldId is the slot passed to
     * updateLiveDataRegistration: 0 fcmToken, 2 version, 3 showReviewBadge, 4 showNoticeBadge, 5
     * isFreeCharge, 6 myProfile, with 1 for the banner. Each handler sets one bit and returns
     * true, which makes the base class request a rebind; unknown ids return false and leave the
     * flags alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFcmToken((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIcEtcBanner((kr.co.dalrino.buddy.databinding.LayoutViewAdBinding) object, fieldId);
            case 2 :
                return onChangeVmVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmShowReviewBadge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmShowNoticeBadge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsFreeCharge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
        }
        return false;
    }
    /**
     * For a LiveData source, fieldId 0 means the whole value changed. Bit 0x1 selects the 0x281
     * group, which rereads the token and sets tvFcmToken's text.
     */
    private boolean onChangeVmFcmToken(androidx.lifecycle.MutableLiveData<java.lang.String> VmFcmToken, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in none of the group masks (0x2fd leaves it out), so a banner change rebinds none
     * of this layout's views; the banner itself is rebound through executeBindingsOn at the end of
     * each pass.
     */
    private boolean onChangeIcEtcBanner(kr.co.dalrino.buddy.databinding.LayoutViewAdBinding IcEtcBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4 here and 0x8 below both feed the 0x28c group, so a change to either the version or
     * the review badge rereads both and calls EtcFragment.version once with both values.
     */
    private boolean onChangeVmVersion(androidx.lifecycle.MutableLiveData<java.lang.String> VmVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowReviewBadge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowReviewBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the 0x290 group, which only sets the notice badge's visibility.
     */
    private boolean onChangeVmShowNoticeBadge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowNoticeBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects the 0x2a0 group, which shows or hides mboundView15 and therefore also the
     * free-charge click on it.
     */
    private boolean onChangeVmIsFreeCharge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsFreeCharge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 selects the 0x2c0 group, which rebinds every profile-derived view: flag, location
     * icon, photo, age, location text, nickname and user index.
     */
    private boolean onChangeVmMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> VmMyProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are taken and cleared under the lock first, so a change that arrives during
     * binding sets new bits and schedules another pass instead of being lost. The first half reads
     * LiveData values per group; the second half tests the same masks again and writes the views.
     * Locals keep their defaults (null, false, 0) when vm or a value is null, and those defaults
     * are what the views receive.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once so every group in this pass uses the same model, even if setVm runs on
        // another thread meanwhile.
        kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
        java.lang.String vmFcmTokenGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowReviewBadge = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVersion = null;
        java.lang.String vmMyProfileValueCountryImageUrl = null;
        kr.co.dalrino.buddy.models.Profile vmMyProfileValue = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmMyProfile = null;
        java.lang.String thumbUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFcmToken = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowNoticeBadge = null;
        int vmMyProfileValueIndex = 0;
        java.lang.String valueOfVmMyProfileValueIndex = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsFreeCharge = null;
        java.util.List<kr.co.dalrino.buddy.models.Photo> vmMyProfileValuePhotos1 = null;
        boolean vmShowNoticeBadgeGetValue = false;
        int vmShowNoticeBadgeInt1Vmost1 = 0;
        java.lang.String vmMyProfileValuePhotosInt0Thumb = null;
        int javaLangStringVmMyProfileValuePhotos1Size = 0;
        boolean sizePhotosGt01 = false;
        boolean vmShowReviewBadgeGetValue = false;
        java.lang.String vmVersionGetValue = null;
        int isKoreanVmIsFreeCharge1 = 0;
        boolean isKorean = false;
        boolean vmIsFreeChargeGetValue = false;
        int vmIsFreeChargeViewGONEVmIsFreeChargeViewVISIBLE = 0;

        // 0x2fd is the union of the five group masks 0x281, 0x28c, 0x290, 0x2a0 and 0x2c0, so a
        // pass caused only by the banner bit 0x2 skips every view model read.
        if ((dirtyFlags & 0x2fdL) != 0) {


            // Example: with only the token changed the taken flags are 0x1; 0x1 & 0x281 is
            // nonzero, so this block runs, while 0x1 & 0x28c, 0x290, 0x2a0 and 0x2c0 are all zero.
            if ((dirtyFlags & 0x281L) != 0) {
                    if (vm != null) {
                        // read vm.fcmToken
                        vmFcmToken = vm.getFcmToken();
                    }
                // Registration runs even when vmFcmToken is null, so observation of a previous
                // model's token LiveData is dropped when vm changes or becomes null.
                updateLiveDataRegistration(0, vmFcmToken);


                if (vmFcmToken != null) {
                    // read vm.fcmToken.getValue()
                    vmFcmTokenGetValue = vmFcmToken.getValue();
                }
            }
            if ((dirtyFlags & 0x28cL) != 0) {

                    if (vm != null) {
                        // read vm.version
                        vmVersion = vm.getVersion();
                        // read vm.showReviewBadge
                        vmShowReviewBadge = vm.getShowReviewBadge();
                    }
                // Both LiveData objects of this group are registered together under slots 2 and 3,
                // matching the cases in onFieldChange.
                updateLiveDataRegistration(2, vmVersion);
                updateLiveDataRegistration(3, vmShowReviewBadge);


                // A null version value is passed on unchanged to EtcFragment.version.
                if (vmVersion != null) {
                    // read vm.version.getValue()
                    vmVersionGetValue = vmVersion.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing badge value counts the
                // same as false.
                if (vmShowReviewBadge != null) {
                    // read vm.showReviewBadge.getValue()
                    vmShowReviewBadgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowReviewBadge.getValue());
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (vm != null) {
                        // read vm.showNoticeBadge
                        vmShowNoticeBadge = vm.getShowNoticeBadge();
                    }
                updateLiveDataRegistration(4, vmShowNoticeBadge);


                // Example: a value of true gives VISIBLE for ivNoticeBadge; false, a null value or
                // a null vm gives GONE.
                if (vmShowNoticeBadge != null) {
                    // read vm.showNoticeBadge.getValue()
                    vmShowNoticeBadgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowNoticeBadge.getValue());
                }
                if((dirtyFlags & 0x290L) != 0) {
                    if(vmShowNoticeBadgeGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read vmShowNoticeBadge.getValue() ? View.VISIBLE : View.GONE
                vmShowNoticeBadgeInt1Vmost1 = ((vmShowNoticeBadgeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (vm != null) {
                        // read vm.isFreeCharge
                        vmIsFreeCharge = vm.isFreeCharge();
                    }
                // Registered under slot 5, so the onChangeVmIsFreeCharge handler sets bit 0x20
                // when the value changes.
                updateLiveDataRegistration(5, vmIsFreeCharge);


                // Example: true shows mboundView15, while false or null hides it with GONE, which
                // also removes its free-charge click from reach.
                if (vmIsFreeCharge != null) {
                    // read vm.isFreeCharge.getValue()
                    vmIsFreeChargeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsFreeCharge.getValue());
                }
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(vmIsFreeChargeGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read vmIsFreeCharge.getValue() ? View.VISIBLE : View.GONE
                vmIsFreeChargeViewGONEVmIsFreeChargeViewVISIBLE = ((vmIsFreeChargeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (vm != null) {
                        // read vm.myProfile
                        vmMyProfile = vm.getMyProfile();
                    }
                // Registered under slot 6; a new Profile object posted to myProfile sets bit 0x40
                // and reruns this whole block.
                updateLiveDataRegistration(6, vmMyProfile);


                if (vmMyProfile != null) {
                    // read vm.myProfile.getValue()
                    vmMyProfileValue = vmMyProfile.getValue();
                }


                // With a null profile every derived value keeps its default: country URL null,
                // photos null and index 0, so tvUserIndex shows "0". Example: an index of 1523
                // becomes the text "1523".
                if (vmMyProfileValue != null) {
                    // read vm.myProfile.getValue().getCountryImageUrl()
                    vmMyProfileValueCountryImageUrl = vmMyProfileValue.getCountryImageUrl();
                    // read vm.myProfile.getValue().getIndex()
                    vmMyProfileValueIndex = vmMyProfileValue.getIndex();
                    // read vm.myProfile.getValue().getPhotos()
                    vmMyProfileValuePhotos1 = vmMyProfileValue.getPhotos();
                }


                // read String.valueOf(vmMyProfile.getValue().getIndex())
                valueOfVmMyProfileValueIndex = java.lang.String.valueOf(vmMyProfileValueIndex);

                // The size stays 0 when the list is null, so sizePhotosGt01 is false and get(0) is
                // never reached on a missing or empty list.
                if (vmMyProfileValuePhotos1 != null) {
                    // read vm.myProfile.getValue().getPhotos().size()
                    javaLangStringVmMyProfileValuePhotos1Size = vmMyProfileValuePhotos1.size();
                }


                // read vm.myProfile.getValue().getPhotos().size() > 0
                sizePhotosGt01 = javaLangStringVmMyProfileValuePhotos1Size > 0;
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(sizePhotosGt01) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read vm.myProfile.getValue().getPhotos().size() > 0 ? vm.myProfile.getValue().getPhotos().get(0).getThumb() : null
                thumbUrl = ((sizePhotosGt01) ? (vmMyProfileValuePhotos1 != null ? vmMyProfileValuePhotos1.get(0) : null) : null) != null ? ((vmMyProfileValuePhotos1 != null ? vmMyProfileValuePhotos1.get(0) : null)).getThumb() : null;

                // The thumb is taken only when the list has items and its first element is
                // non-null. Example: photos null or empty gives null, while a list whose first
                // photo is p gives p.getThumb().
                vmMyProfileValuePhotosInt0Thumb = thumbUrl;
            }
        }
        // Bit 0x200 comes only from the initial all-ones value and invalidateAll, so isKorean is
        // evaluated on full rebinds and not on LiveData changes; a new answer shows only after the
        // next invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

                // read SystemUtils.INSTANCE.isKorean()
                isKorean = ((kr.co.dalrino.buddy.utils.SystemUtils) kr.co.dalrino.buddy.utils.SystemUtils.INSTANCE).isKorean();
                if((dirtyFlags & 0x200L) != 0) {
                    if(isKorean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read SystemUtils.INSTANCE.isKorean() ? View.VISIBLE : View.GONE
                isKoreanVmIsFreeCharge1 = ((isKorean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners and backgrounds depend on no observed data, so they are set only in full
        // passes. Most bindSetDrawable calls pass only the ripple_effect color in the last
        // argument; clAttendance and mboundView13 instead pass a color and a number (8 or 12) in
        // the second and third arguments.
        if ((dirtyFlags & 0x200L) != 0) {

            this.clAttendance.setOnClickListener(mCallback58);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clAttendance, null, getColorFromResource(clAttendance, kr.co.dalrino.buddy.R.color.very_light_pink), (java.lang.Integer) 8, null, null, null, null, null, null, null, null, null);
            this.clProfile.setOnClickListener(mCallback51);
            this.clVip.setOnClickListener(mCallback53);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clVip, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(clVip, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.isvReview.setOnClickListener(mCallback60);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.isvReview, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(isvReview, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.isvSuggest.setOnClickListener(mCallback59);
            // isvSuggest is VISIBLE only when isKorean returned true, otherwise GONE, which also
            // hides its suggest click.
            this.isvSuggest.setVisibility(isKoreanVmIsFreeCharge1);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.isvSuggest, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(isvSuggest, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.ivSetting.setOnClickListener(mCallback49);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ivSetting, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(ivSetting, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.mboundView10.setOnClickListener(mCallback52);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView10, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(mboundView10, kr.co.dalrino.buddy.R.color.ripple_effect));
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView13, null, getColorFromResource(mboundView13, kr.co.dalrino.buddy.R.color.macaroni_and_cheese), (java.lang.Integer) 12, null, null, null, null, null, null, null, null, null);
            this.mboundView14.setOnClickListener(mCallback54);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView14, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(mboundView14, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.mboundView15.setOnClickListener(mCallback55);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView15, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(mboundView15, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.mboundView16.setOnClickListener(mCallback56);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView16, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(mboundView16, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.mboundView18.setOnClickListener(mCallback57);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView18, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(mboundView18, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.tvFcmToken.setOnClickListener(mCallback61);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvFcmToken, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(tvFcmToken, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.tvLogout.setOnClickListener(mCallback50);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvLogout, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(tvLogout, kr.co.dalrino.buddy.R.color.ripple_effect));
        }
        if ((dirtyFlags & 0x28cL) != 0) {

            // EtcFragment.version receives the raw version string, possibly null, and the unboxed
            // review badge flag, both read in the 0x28c block.
            kr.co.dalrino.buddy.ui.main.etc.EtcFragment.version(this.isvReview, vmVersionGetValue, vmShowReviewBadgeGetValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // ivFlag gets the country image URL, possibly null, along with the flag placeholder
            // drawable, the number 1 and the white color.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.setImageCircle(this.ivFlag, vmMyProfileValueCountryImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivFlag.getContext(), kr.co.dalrino.buddy.R.drawable.friend_ic_flag_noimage), 1, getColorFromResource(ivFlag, kr.co.dalrino.buddy.R.color.white));
            // Several helpers here receive the whole Profile, possibly null, and derive their
            // content from it themselves.
            kr.co.dalrino.buddy.ui.components.binding.MyProfileBindingAdapter.myLocation(this.ivLocation, vmMyProfileValue);
            // The photo view gets the first photo's thumb, possibly null, with 20 and
            // CornerType.ALL; the same friend_img_user_off drawable is passed in both drawable
            // positions.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.mboundView4, vmMyProfileValuePhotosInt0Thumb, 20, (kr.co.dalrino.buddy.core.EnumApp.CornerType)kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), kr.co.dalrino.buddy.R.drawable.friend_img_user_off), androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), kr.co.dalrino.buddy.R.drawable.friend_img_user_off), null);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindAge(this.tvAge, vmMyProfileValue);
            kr.co.dalrino.buddy.ui.main.etc.EtcFragment.myEtcLocation(this.tvLocation, vmMyProfileValue);
            kr.co.dalrino.buddy.ui.components.binding.MyProfileBindingAdapter.myNickname(this.tvNickName, vmMyProfileValue);
            // The index text is computed with String.valueOf, so it is never null even when the
            // profile is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserIndex, valueOfVmMyProfileValueIndex);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // Uses the visibility computed in the 0x290 block, so it is updated whenever vm, the
            // badge LiveData or a full pass is involved.
            this.ivNoticeBadge.setVisibility(vmShowNoticeBadgeInt1Vmost1);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // mboundView15 is the view that carries the free-charge click (source 7), so hiding it
            // also disables that action.
            this.mboundView15.setVisibility(vmIsFreeChargeViewGONEVmIsFreeChargeViewVISIBLE);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // A null token leaves tvFcmToken empty; tapping the view still calls onFcmCopyClick
            // with the current value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFcmToken, vmFcmTokenGetValue);
        }
        // The included banner is rebound at the end of every pass, whichever bits were taken.
        executeBindingsOn(icEtcBanner);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mVm into a local first, so a concurrent setVm cannot swap the model
        // between the null check and the call; a null model makes the click do nothing.
        switch(sourceId) {
            // Source 7 comes from mboundView15, which is visible only while isFreeCharge is true.
            case 7: {
                // localize variables for thread safety
                // vm.onFreeChargeClick()
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onFreeChargeClick();
                }
                break;
            }
            // Source 8 comes from mboundView16.
            case 8: {
                // localize variables for thread safety
                // vm.onNoticeClick()
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onNoticeClick();
                }
                break;
            }
            // Source 1 comes from ivSetting.
            case 1: {
                // localize variables for thread safety
                // vm.onSettingClick()
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onSettingClick();
                }
                break;
            }
            // Source 4 comes from mboundView10. It walks vm, myProfile and the profile value,
            // stopping silently at the first null, and passes the index read at click time rather
            // than the text shown in tvUserIndex.
            case 4: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm.myProfile
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmMyProfile = null;
                // vm.myProfile.getValue()
                kr.co.dalrino.buddy.models.Profile vmMyProfileValue = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.myProfile != null
                boolean vmMyProfileJavaLangObjectNull = false;
                // vm.onClickUserIndex(vm.myProfile.getValue().getIndex())
                int vmMyProfileValueIndex = 0;
                // vm.myProfile.getValue() != null
                boolean vmMyProfileValueJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmMyProfile = vm.getMyProfile();

                    vmMyProfileJavaLangObjectNull = (vmMyProfile) != (null);
                    if (vmMyProfileJavaLangObjectNull) {


                        vmMyProfileValue = vmMyProfile.getValue();

                        vmMyProfileValueJavaLangObjectNull = (vmMyProfileValue) != (null);
                        if (vmMyProfileValueJavaLangObjectNull) {


                            vmMyProfileValueIndex = vmMyProfileValue.getIndex();

                            // Example: a profile whose getIndex returns 1523 results in
                            // vm.onClickUserIndex(1523).
                            vm.onClickUserIndex(vmMyProfileValueIndex);
                        }
                    }
                }
                break;
            }
            // Source 6 comes from mboundView14.
            case 6: {
                // localize variables for thread safety
                // vm.onChargeClick()
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onChargeClick();
                }
                break;
            }
            // Source 5 comes from clVip. It passes isVip as a long read at click time; if vm,
            // myProfile or its value is null, no call is made.
            case 5: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm.myProfile
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmMyProfile = null;
                // vm.myProfile.getValue()
                kr.co.dalrino.buddy.models.Profile vmMyProfileValue = null;
                // vm.myProfile.getValue().isVip()
                long vmMyProfileValueIsVip = 0;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.myProfile != null
                boolean vmMyProfileJavaLangObjectNull = false;
                // vm.myProfile.getValue() != null
                boolean vmMyProfileValueJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmMyProfile = vm.getMyProfile();

                    vmMyProfileJavaLangObjectNull = (vmMyProfile) != (null);
                    if (vmMyProfileJavaLangObjectNull) {


                        vmMyProfileValue = vmMyProfile.getValue();

                        vmMyProfileValueJavaLangObjectNull = (vmMyProfileValue) != (null);
                        if (vmMyProfileValueJavaLangObjectNull) {


                            vmMyProfileValueIsVip = vmMyProfileValue.isVip();
                            vm.onClickVipUpgrade(vmMyProfileValueIsVip);
                        }
                    }
                }
                break;
            }
            // Source 2 comes from tvLogout.
            case 2: {
                // localize variables for thread safety
                // vm.onClickLogout()
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickLogout();
                }
                break;
            }
            // Source 11 comes from isvSuggest, which is visible only when isKorean returned true
            // on the last full pass.
            case 11: {
                // localize variables for thread safety
                // vm.onSuggestClick()
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onSuggestClick();
                }
                break;
            }
            // Source 12 comes from isvReview, the view that EtcFragment.version also binds.
            case 12: {
                // localize variables for thread safety
                // vm.onReviewClick()
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onReviewClick();
                }
                break;
            }
            // Source 3 comes from clProfile.
            case 3: {
                // localize variables for thread safety
                // vm.onProfileClick()
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onProfileClick();
                }
                break;
            }
            // Source 10 comes from clAttendance.
            case 10: {
                // localize variables for thread safety
                // vm.onAttendanceClick()
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onAttendanceClick();
                }
                break;
            }
            // Source 13 comes from tvFcmToken. It needs a non-null vm and fcmToken LiveData, but
            // the token value itself may be null and is passed on as is.
            case 13: {
                // localize variables for thread safety
                // vm.onFcmCopyClick(vm.fcmToken.getValue())
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm.fcmToken.getValue()
                java.lang.String vmFcmTokenGetValue = null;
                // vm
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.fcmToken
                androidx.lifecycle.MutableLiveData<java.lang.String> vmFcmToken = null;
                // vm.fcmToken != null
                boolean vmFcmTokenJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmFcmToken = vm.getFcmToken();

                    vmFcmTokenJavaLangObjectNull = (vmFcmToken) != (null);
                    if (vmFcmTokenJavaLangObjectNull) {


                        vmFcmTokenGetValue = vmFcmToken.getValue();

                        vm.onFcmCopyClick(vmFcmTokenGetValue);
                    }
                }
                break;
            }
            // Source 9 comes from mboundView18.
            case 9: {
                // localize variables for thread safety
                // vm.onServiceClick()
                kr.co.dalrino.buddy.ui.main.etc.EtcViewModel vm = mVm;
                // vm
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onServiceClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.fcmToken
        flag 1 (0x2L): icEtcBanner
        flag 2 (0x4L): vm.version
        flag 3 (0x8L): vm.showReviewBadge
        flag 4 (0x10L): vm.showNoticeBadge
        flag 5 (0x20L): vm.isFreeCharge
        flag 6 (0x40L): vm.myProfile
        flag 7 (0x80L): vm
        flag 9 (0x200L): null
        flag 10 (0x400L): vm.showNoticeBadge.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.showNoticeBadge.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.isFreeCharge.getValue() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.isFreeCharge.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): SystemUtils.INSTANCE.isKorean() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): SystemUtils.INSTANCE.isKorean() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): vm.myProfile.getValue().getPhotos().size() > 0 ? vm.myProfile.getValue()
.getPhotos().get(0).getThumb() : null
        flag 17 (0x20000L): vm.myProfile.getValue().getPhotos().size() > 0 ? vm.myProfile.getValue()
.getPhotos().get(0).getThumb() : null
    flag mapping end*/
}
