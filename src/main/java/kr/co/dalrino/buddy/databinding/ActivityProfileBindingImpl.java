/*
 * Binds the profile screen's views to a ProfileViewModel and a single-click listener, and hosts an
 * included loading layout. The constructor collects the inflated views into a 47-slot array, hands
 * them to the superclass and local fields, clears their binding tags and creates nine click
 * callbacks that all dispatch back into _internalCallbackOnClick by source id. Setters and
 * LiveData change handlers only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later snapshots those bits, reads only the LiveData whose bits are set, derives visibilities and
 * pushes the results into views. The included loading binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

/**
 * Implements the callback Listener interface itself, so each click listener object carries only an
 * integer source id and forwards the click here. mVm and mListener are superclass fields written
 * by setVm and setListener and read once per pass in executeBindings.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 0 (the root) contains layout_loading, whose binding
     * lands in slot 31 of the bindings array and reaches the superclass as the loading field. 47
     * is the total slot count, shared with the mapBindings call in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots 32 through 46. mapBindings
     * finds these by id, while slots 0 to 31 are found through the tags the layout puts on bound
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        // Keyed by the parent slot, so the parent index 0, the target index 31 and the cast of
        // bindings[31] to LayoutLoadingBinding in the private constructor must stay consistent
        // with each other.
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {31},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must match the cast applied to the same slot in the private constructor,
        // for example appBarLayout at 32 is cast to AppBarLayout and toolbar at 38 to Toolbar; a
        // mismatch throws ClassCastException while the screen is inflated.
        sViewsWithIds.put(R.id.appBarLayout, 32);
        sViewsWithIds.put(R.id.viewPhotoContainer, 33);
        sViewsWithIds.put(R.id.ivEmpty, 34);
        sViewsWithIds.put(R.id.ivTimezone, 35);
        sViewsWithIds.put(R.id.clCollapse, 36);
        sViewsWithIds.put(R.id.vGradient, 37);
        sViewsWithIds.put(R.id.toolbar, 38);
        sViewsWithIds.put(R.id.viewAppBarContainer, 39);
        sViewsWithIds.put(R.id.scrollView, 40);
        sViewsWithIds.put(R.id.viewInfoContainer, 41);
        sViewsWithIds.put(R.id.ivUserLabel, 42);
        sViewsWithIds.put(R.id.viewLocationContainer, 43);
        sViewsWithIds.put(R.id.tvLocation2, 44);
        sViewsWithIds.put(R.id.tflKeyword, 45);
        sViewsWithIds.put(R.id.ivTriangle, 46);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Views that carry binding expressions but have no superclass field, kept here by slot number:
     * 12 takes the country image, 13 the favorite image, 14 the user-index row, 23 the description
     * text, 3 the empty-photos visibility and 7 the back click.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener wraps this binding with a fixed source id equal to the last digit of its name,
     * so mCallback11 reports id 1 and mCallback19 reports id 9. They are created once in the
     * constructor and attached to views only during a full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // runtime flags (bitwise flags)
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view once and fills the 47-slot array
     * using sIncludes and sViewsWithIds, then the private constructor hands each slot to its
     * field.
     */
    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the superclass is the number of local observable slots, which matches the
     * cases 0 to 9 in onFieldChange and the slot numbers given to updateLiveDataRegistration. The
     * casts must follow the superclass constructor's parameter order exactly.
     */
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[32]
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[9]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[40]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[45]
            , (androidx.appcompat.widget.Toolbar) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, so the view's
        // tag is free again once binding has started.
        this.button.setTag(null);
        this.clChatInfoMsg.setTag(null);
        this.clLocation.setTag(null);
        this.clTimezone.setTag(null);
        this.clTranslate.setTag(null);
        this.ivMore.setTag(null);
        this.ivNew.setTag(null);
        this.ivPapago.setTag(null);
        this.ivVip.setTag(null);
        // Marks loading as a child of this binding, so rebind requests raised by the included
        // layout are handled through this binding.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAge.setTag(null);
        this.tvChatInfoMsg.setTag(null);
        this.tvCount.setTag(null);
        this.tvCountry.setTag(null);
        this.tvDistance.setTag(null);
        this.tvLocation.setTag(null);
        this.tvNickname.setTag(null);
        this.tvRegion.setTag(null);
        this.tvTime.setTag(null);
        this.tvTimezone.setTag(null);
        this.tvTranslateDescription.setTag(null);
        this.tvTranslateShow.setTag(null);
        this.tvUserIndex.setTag(null);
        this.viewActivityContainer.setTag(null);
        this.vpPhoto.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view itself.
        setRootTag(root);
        // listeners
        mCallback15 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        mCallback16 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 6);
        mCallback13 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback14 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        mCallback11 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mCallback19 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 9);
        mCallback12 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        mCallback17 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 7);
        mCallback18 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 8);
        // Schedules the first full pass. Until this call mDirtyFlags holds -1L from its
        // initializer; invalidateAll replaces that with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing: 0x1000 is included in every mask executeBindings tests
        // (0x17f7, 0x1401, 0x1800 and so on), so any other pending bit becomes redundant. The call
        // then cascades to loading so the included layout redraws as well.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set or if the included loading binding still
        // has work, so a caller waiting on pending bindings covers both layouts.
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
        // Routes a variable by id: 26 goes to setVm and 14 to setListener, the same ids those
        // setters pass to notifyPropertyChanged. Any other id returns false so the caller knows
        // this layout has no such variable; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.profile.ProfileViewModel) variable);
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
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.profile.ProfileViewModel Vm) {
        // Bit 0x400 is part of every mask that reads from the ViewModel, so swapping it makes the
        // next pass re-read each LiveData from the new instance and move each observer
        // registration to it. With a null vm every read yields null and the derived booleans fall
        // to false.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        // Bit 0x800 is tested only by the 0x1800 mask, so a new listener is forwarded to the
        // loading layout without re-reading any ViewModel data.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so LiveData observed by the included loading binding follows the same
        // lifecycle as this binding's own observers; data binding observes LiveData only while an
        // owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that reported the change, and each handler ORs bit 1 << slot,
        // for example slot 6 (vm.profile) sets 0x40 and slot 9 (vm.onProfile) sets 0x200.
        // Returning true tells the base class to schedule a rebind; an unknown slot returns false
        // and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasLocationPermission((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmPhotos((androidx.lifecycle.LiveData<java.util.List<kr.co.dalrino.buddy.models.Photo>>) object, fieldId);
            case 2 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 4 :
                return onChangeVmUpdateTimeZone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmOnShowChatInfoMsg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
            case 7 :
                return onChangeVmIsFavorite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmIsTransShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmOnProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasLocationPermission(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHasLocationPermission, int fieldId) {
        // fieldId 0 means the whole object changed, which is how a LiveData value update arrives;
        // any other field id returns false and leaves the flags untouched. The same rule holds for
        // every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhotos(androidx.lifecycle.LiveData<java.util.List<kr.co.dalrino.buddy.models.Photo>> VmPhotos, int fieldId) {
        // 0x2 selects the 0x1602 block, which re-reads the photos list and recomputes the
        // empty-photos visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        // 0x4 selects the 0x1404 block, which reads the progress value and passes it to the
        // loading layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        // Sets 0x8 when the included loading binding reports a whole-object change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUpdateTimeZone(androidx.lifecycle.MutableLiveData<java.lang.String> VmUpdateTimeZone, int fieldId) {
        // 0x10 selects the 0x1410 block, which reformats the timezone text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnShowChatInfoMsg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnShowChatInfoMsg, int fieldId) {
        // 0x20 selects the 0x1420 block, which shows or hides the chat info box.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> VmProfile, int fieldId) {
        // 0x40 selects the 0x1440 block, which re-reads every Profile property at once, so any
        // profile change refreshes all profile-driven views together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFavorite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsFavorite, int fieldId) {
        // 0x80 selects the 0x1480 block that redraws the favorite image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsTransShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsTransShow, int fieldId) {
        // 0x100 selects the 0x1500 block that updates the translation area.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> VmOnProfile, int fieldId) {
        // 0x200 is part of the 0x1602 mask, so an onProfile change recomputes the empty-photos
        // flag; the onProfile value itself is read only when vm.photos currently holds a non-null
        // list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost. From here on only the local copy
        // is used, and bits above 0x1000 are added to that copy to mark which branch each derived
        // value took.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once so a concurrent setVm or setListener cannot change them
        // halfway through the pass.
        kr.co.dalrino.buddy.ui.profile.ProfileViewModel vm = mVm;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        // Every local starts at null, false or 0, and that default is what a view receives when
        // the vm or the relevant LiveData is null.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmHasLocationPermission = null;
        boolean androidXDataBindingViewDataBindingSafeUnboxVmHasLocationPermissionValue = false;
        int vmHasLocationPermissionViewVISIBLEViewGONE = 0;
        int vmHasLocationPermissionViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.util.List<kr.co.dalrino.buddy.models.Photo>> vmPhotos = null;
        java.util.List<kr.co.dalrino.buddy.models.Photo> vmPhotosGetValue = null;
        boolean vmPhotosGetValueNotNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUpdateTimeZone = null;
        java.lang.String vmUpdateTimeZoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnShowChatInfoMsg = null;
        boolean androidXDataBindingViewDataBindingSafeUnboxVmOnShowChatInfoMsgValue = false;
        int vmShowChatInfoMsgVisibility = 0;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmProfile = null;
        kr.co.dalrino.buddy.models.Profile vmProfileValue = null;
        boolean vmProfileIsGoogle = false;
        long vmProfileIsVip = 0;
        java.lang.String vmProfileCountryCode = null;
        java.lang.String vmProfileTranslateDescription = null;
        boolean vmProfileIsPapago = false;
        int vmProfileIndex = 0;
        boolean vmProfileIsNew = false;
        java.lang.String vmProfileTimezone = null;
        java.util.List<kr.co.dalrino.buddy.models.Photo> vmProfilePhotos = null;
        java.lang.String vmProfileCountryImageUrl = null;
        java.lang.String vmProfileDescription = null;
        boolean vmProfileCountryCodeNotNull = false;
        boolean vmProfilePhotosNotNull = false;
        boolean vmProfileDescriptionIsEmpty = false;
        boolean vmProfileDescriptionNotNull = false;
        java.lang.String stringValueOfVmProfileIndex = null;
        int vmProfileIsNewViewVISIBLEViewGONE = 0;
        int vmProfileCountryCodeNotNullViewVISIBLEViewGONE = 0;
        int vmProfilePhotosNotNullViewVISIBLEViewGONE = 0;
        int vmProfileDescriptionIsEmptyViewGONEViewVISIBLE = 0;
        int vmProfileDescriptionNotNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsFavorite = null;
        boolean androidXDataBindingViewDataBindingSafeUnboxVmIsFavoriteValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsTransShow = null;
        boolean androidXDataBindingViewDataBindingSafeUnboxVmIsTransShowValue = false;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmOnProfile = null;
        kr.co.dalrino.buddy.models.Profile vmOnProfileGetValue = null;
        java.util.List<kr.co.dalrino.buddy.models.Photo> vmOnProfileGetValuePhotos = null;
        boolean vmOnProfileGetValuePhotosNull = false;
        boolean vmPhotosShowEmpty = false;
        int vmPhotosShowEmptyViewVISIBLEViewGONE = 0;

        // 0x17f7 is the union of the full-refresh bit, the vm bit and the LiveData bits 0x1
        // through 0x200 except 0x8. When only the listener changed (0x800), none of these bits is
        // set and all ViewModel reads are skipped.
        if ((dirtyFlags & 0x17f7L) != 0) {
            // updateLiveDataRegistration moves the slot-0 observer to the LiveData just read, or
            // drops it when that is null, so later value changes reach
            // onChangeVmHasLocationPermission.
            if ((dirtyFlags & 0x1401L) != 0) {

                if (vm != null) {
                    // read vm.hasLocationPermission
                    vmHasLocationPermission = vm.getHasLocationPermission();
                }
                updateLiveDataRegistration(0, vmHasLocationPermission);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasLocationPermission.getValue())
                androidXDataBindingViewDataBindingSafeUnboxVmHasLocationPermissionValue = androidx.databinding.ViewDataBinding.safeUnbox(vmHasLocationPermission != null ? vmHasLocationPermission.getValue() : null);
                if((dirtyFlags & 0x1401L) != 0) {
                    // The bits recorded here mark which visibility pair was chosen for this pass;
                    // they live only in the local copy and never reach mDirtyFlags.
                    if(androidXDataBindingViewDataBindingSafeUnboxVmHasLocationPermissionValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // The two visibilities are opposites: with permission, tvDistance shows and the
                // clLocation prompt hides; without permission, or when the value is null and
                // safeUnbox gives false, the prompt shows and the distance hides.
                vmHasLocationPermissionViewVISIBLEViewGONE = ((androidXDataBindingViewDataBindingSafeUnboxVmHasLocationPermissionValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmHasLocationPermissionViewGONEViewVISIBLE = ((androidXDataBindingViewDataBindingSafeUnboxVmHasLocationPermissionValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Runs on 0x200 (onProfile) as well as 0x2 (photos), because the empty-photos result
            // below combines both LiveData values.
            if ((dirtyFlags & 0x1602L) != 0) {

                if (vm != null) {
                    // read vm.photos
                    vmPhotos = vm.getPhotos();
                }
                updateLiveDataRegistration(1, vmPhotos);

                if (vmPhotos != null) {
                    // read vm.photos.getValue()
                    vmPhotosGetValue = vmPhotos.getValue();
                }

                // read (vm.photos.getValue()) != (null)
                vmPhotosGetValueNotNull = (vmPhotosGetValue) != (null);
                if((dirtyFlags & 0x1602L) != 0) {
                    // 0x1000000 marks a non-null photos list and is the only gate for reading
                    // vm.onProfile further down.
                    if(vmPhotosGetValueNotNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // The progress value stays a boxed Boolean and is passed to loading.setShow as it is,
            // so a null value reaches the loading layout unchanged.
            if ((dirtyFlags & 0x1404L) != 0) {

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
            // The timezone string is read raw, so null goes straight into bindTimezoneFormat.
            if ((dirtyFlags & 0x1410L) != 0) {

                if (vm != null) {
                    // read vm.updateTimeZone
                    vmUpdateTimeZone = vm.getUpdateTimeZone();
                }
                updateLiveDataRegistration(4, vmUpdateTimeZone);

                if (vmUpdateTimeZone != null) {
                    // read vm.updateTimeZone.getValue()
                    vmUpdateTimeZoneGetValue = vmUpdateTimeZone.getValue();
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {

                if (vm != null) {
                    // read vm.onShowChatInfoMsg
                    vmOnShowChatInfoMsg = vm.getOnShowChatInfoMsg();
                }
                updateLiveDataRegistration(5, vmOnShowChatInfoMsg);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.onShowChatInfoMsg.getValue())
                androidXDataBindingViewDataBindingSafeUnboxVmOnShowChatInfoMsgValue = androidx.databinding.ViewDataBinding.safeUnbox(vmOnShowChatInfoMsg != null ? vmOnShowChatInfoMsg.getValue() : null);
                if((dirtyFlags & 0x1420L) != 0) {
                    if(androidXDataBindingViewDataBindingSafeUnboxVmOnShowChatInfoMsgValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // The chat info box is VISIBLE only when onShowChatInfoMsg holds true; false or
                // null hides it with GONE.
                vmShowChatInfoMsgVisibility = ((androidXDataBindingViewDataBindingSafeUnboxVmOnShowChatInfoMsgValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1440L) != 0) {

                if (vm != null) {
                    // read vm.profile
                    vmProfile = vm.getProfile();
                }
                updateLiveDataRegistration(6, vmProfile);

                if (vmProfile != null) {
                    // read vm.profile.getValue()
                    vmProfileValue = vmProfile.getValue();
                }

                // All eleven properties come from one Profile snapshot. When the profile value is
                // null they keep their defaults, for example index 0 so tvUserIndex shows "0", and
                // isNew false so ivNew is GONE.
                if (vmProfileValue != null) {
                    vmProfileIsGoogle = vmProfileValue.isGoogle();
                    vmProfileIsVip = vmProfileValue.isVip();
                    vmProfileCountryCode = vmProfileValue.getCountryCode();
                    vmProfileTranslateDescription = vmProfileValue.getTranslateDescription();
                    vmProfileIsPapago = vmProfileValue.isPapago();
                    vmProfileIndex = vmProfileValue.getIndex();
                    vmProfileIsNew = vmProfileValue.isNew();
                    vmProfileTimezone = vmProfileValue.getTimezone();
                    vmProfilePhotos = vmProfileValue.getPhotos();
                    vmProfileCountryImageUrl = vmProfileValue.getCountryImageUrl();
                    vmProfileDescription = vmProfileValue.getDescription();
                }
                if((dirtyFlags & 0x1440L) != 0) {
                    if(vmProfileIsNew) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // Worked case for the description: null gives isEmpty true and notNull false,
                // hiding both mboundView23 and tvTranslateShow; a non-empty text such as "Hi"
                // gives isEmpty false and notNull true, showing both.
                vmProfileCountryCodeNotNull = (vmProfileCountryCode) != (null);
                stringValueOfVmProfileIndex = java.lang.String.valueOf(vmProfileIndex);
                vmProfileIsNewViewVISIBLEViewGONE = ((vmProfileIsNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The profile's own photo list drives both tvCount and vpPhoto, so the counter and
                // the pager always appear and disappear together.
                vmProfilePhotosNotNull = (vmProfilePhotos) != (null);
                vmProfileDescriptionIsEmpty = android.text.TextUtils.isEmpty(vmProfileDescription);
                vmProfileDescriptionNotNull = (vmProfileDescription) != (null);
                if((dirtyFlags & 0x1440L) != 0) {
                    if(vmProfileCountryCodeNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x1440L) != 0) {
                    if(vmProfilePhotosNotNull) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x1440L) != 0) {
                    if(vmProfileDescriptionIsEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x1440L) != 0) {
                    if(vmProfileDescriptionNotNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                vmProfileCountryCodeNotNullViewVISIBLEViewGONE = ((vmProfileCountryCodeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmProfilePhotosNotNullViewVISIBLEViewGONE = ((vmProfilePhotosNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmProfileDescriptionIsEmptyViewGONEViewVISIBLE = ((vmProfileDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                vmProfileDescriptionNotNullViewVISIBLEViewGONE = ((vmProfileDescriptionNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The favorite value is unboxed with safeUnbox, so null counts as not favorite.
            if ((dirtyFlags & 0x1480L) != 0) {

                if (vm != null) {
                    // read vm.isFavorite
                    vmIsFavorite = vm.isFavorite();
                }
                updateLiveDataRegistration(7, vmIsFavorite);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isFavorite.getValue())
                androidXDataBindingViewDataBindingSafeUnboxVmIsFavoriteValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsFavorite != null ? vmIsFavorite.getValue() : null);
            }
            // isTransShow is unboxed the same way and feeds both the collapse state of clTranslate
            // and the state of tvTranslateShow.
            if ((dirtyFlags & 0x1500L) != 0) {

                if (vm != null) {
                    // read vm.isTransShow
                    vmIsTransShow = vm.isTransShow();
                }
                updateLiveDataRegistration(8, vmIsTransShow);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isTransShow.getValue())
                androidXDataBindingViewDataBindingSafeUnboxVmIsTransShowValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsTransShow != null ? vmIsTransShow.getValue() : null);
            }
        }
        // vm.onProfile is only read once vm.photos holds a value
        if ((dirtyFlags & 0x1000000L) != 0) {
                // Runs only when this pass found vm.photos non-null; otherwise
                // vmOnProfileGetValuePhotosNull stays false and the slot-9 observer is not touched
                // in this pass.
                if (vm != null) {
                    // read vm.onProfile
                    vmOnProfile = vm.getOnProfile();
                }
                updateLiveDataRegistration(9, vmOnProfile);

                if (vmOnProfile != null) {
                    // read vm.onProfile.getValue()
                    vmOnProfileGetValue = vmOnProfile.getValue();
                }

                if (vmOnProfileGetValue != null) {
                    // read vm.onProfile.getValue().photos
                    vmOnProfileGetValuePhotos = vmOnProfileGetValue.getPhotos();
                }

                // read vm.onProfile.getValue().photos == null
                vmOnProfileGetValuePhotosNull = (vmOnProfileGetValuePhotos) == (null);
        }
        if ((dirtyFlags & 0x1602L) != 0) {

                // read (vm.photos.getValue() != null) && (vm.onProfile.getValue().photos == null)
                vmPhotosShowEmpty = ((vmPhotosGetValueNotNull) ? (vmOnProfileGetValuePhotosNull) : (false));
            if((dirtyFlags & 0x1602L) != 0) {
                if(vmPhotosShowEmpty) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                vmPhotosShowEmptyViewVISIBLEViewGONE = ((vmPhotosShowEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

            // Constant setup triggered only by the full-refresh bit: click listeners, background
            // drawables and the location prompt's text style. None of it depends on vm or
            // listener, so it runs after construction or invalidateAll and is skipped on ordinary
            // data changes.
            this.button.setOnClickListener(mCallback19);
            this.clChatInfoMsg.setOnClickListener(mCallback18);
            this.clLocation.setOnClickListener(mCallback16);
            this.clTimezone.setOnClickListener(mCallback11);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clTranslate, null, getColorFromResource(clTranslate, R.color.light_white), 8, null, null, null, null, null, null, null, null, null);
            this.ivMore.setOnClickListener(mCallback13);
            this.loading.setMessage("");
            this.mboundView13.setOnClickListener(mCallback14);
            this.mboundView14.setOnClickListener(mCallback15);
            this.mboundView7.setOnClickListener(mCallback12);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvCount, null, getColorFromResource(tvCount, R.color.light_black_trans_70), 12, null, null, null, null, null, null, null, null, null);
            this.tvTranslateShow.setOnClickListener(mCallback17);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(clLocation, null, getColorFromResource(clLocation, R.color.very_light_white), 8, null, null, null, null, null, null, null, null, null);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(clTimezone, null, getColorFromResource(clTimezone, R.color.light_black), 12, null, null, null, null, null, null, null, null, null);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView14, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(mboundView14, R.color.ripple_effect));
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvChatInfoMsg, null, getColorFromResource(tvChatInfoMsg, R.color.light_black_trans_70), 20, null, null, null, null, null, null, null, null, null);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindChangeTextStyle(this.tvLocation, tvLocation.getResources().getString(R.string.profile_request_set_location2), false, tvLocation.getResources().getString(R.string.profile_request_set_location2), -1, getColorFromResource(this.tvLocation, R.color.red_orange), 0, true, null);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvLocation, null, getColorFromResource(tvLocation, R.color.very_light_white), 8, null, null, null, null, null, null, null, null, null);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvTranslateShow, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(tvTranslateShow, R.color.ripple_effect));
        }
        // Also runs on a vm swap (0x400), so the new ViewModel's progress state reaches the
        // loading layout.
        if ((dirtyFlags & 0x1404L) != 0) {

            this.loading.setShow(vmOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // The single-click listener is used only by the included loading layout, not by this
            // binding's own views.
            this.loading.setListener((listener));
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            this.clChatInfoMsg.setVisibility((vmShowChatInfoMsgVisibility));
        }
        // Applies the opposite pair computed from hasLocationPermission, so exactly one of
        // clLocation and tvDistance is visible.
        if ((dirtyFlags & 0x1401L) != 0) {

            this.clLocation.setVisibility((vmHasLocationPermissionViewGONEViewVISIBLE));
            this.tvDistance.setVisibility((vmHasLocationPermissionViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            // The favorite image is drawn by a static adapter on ProfileActivity from the unboxed
            // favorite state.
            kr.co.dalrino.buddy.ui.profile.ProfileActivity.setFavoriteImage(this.mboundView13, androidXDataBindingViewDataBindingSafeUnboxVmIsFavoriteValue);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            // Every profile-driven view is refreshed together; tvAge and the ProfileActivity
            // adapters receive the whole Profile object, which is null when no profile is loaded.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindCheckTimezone(this.clTimezone, vmProfileTimezone);
            this.ivNew.setVisibility((vmProfileIsNewViewVISIBLEViewGONE));
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTranslateImg(this.ivPapago, kr.co.dalrino.buddy.core.EnumApp.TranslateType.PROFILE, vmProfileIsPapago, vmProfileIsGoogle);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindVipUseShow(this.ivVip, vmProfileIsVip);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.setImageCircle(this.mboundView12, vmProfileCountryImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.friend_ic_flag_noimage), 1, getColorFromResource(mboundView12, R.color.very_light_pink_grey));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, vmProfileDescription);
            this.mboundView23.setVisibility((vmProfileDescriptionNotNullViewVISIBLEViewGONE));
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindAge(this.tvAge, vmProfileValue);
            this.tvCount.setVisibility((vmProfilePhotosNotNullViewVISIBLEViewGONE));
            kr.co.dalrino.buddy.ui.profile.ProfileActivity.country(this.tvCountry, vmProfileValue);
            kr.co.dalrino.buddy.ui.profile.ProfileActivity.distance(this.tvDistance, vmProfileValue);
            kr.co.dalrino.buddy.ui.profile.ProfileActivity.nickname(this.tvNickname, vmProfileValue);
            kr.co.dalrino.buddy.ui.profile.ProfileActivity.region(this.tvRegion, vmProfileValue);
            kr.co.dalrino.buddy.ui.profile.ProfileActivity.location(this.tvTime, vmProfileValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTranslateDescription, vmProfileTranslateDescription);
            this.tvTranslateShow.setVisibility((vmProfileDescriptionIsEmptyViewGONEViewVISIBLE));
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTranslateCheck(this.tvTranslateShow, vmProfileDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserIndex, stringValueOfVmProfileIndex);
            this.viewActivityContainer.setVisibility((vmProfileCountryCodeNotNullViewVISIBLEViewGONE));
            this.vpPhoto.setVisibility((vmProfilePhotosNotNullViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            // Both adapters receive the same unboxed flag, keeping the collapse state of the
            // translation box and the toggle text in step.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindCollapseExpand(this.clTranslate, (androidXDataBindingViewDataBindingSafeUnboxVmIsTransShowValue));
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTranslateShow(this.tvTranslateShow, (androidXDataBindingViewDataBindingSafeUnboxVmIsTransShowValue));
        }
        if ((dirtyFlags & 0x1602L) != 0) {

            // Uses the combined photos and onProfile result computed above.
            this.mboundView3.setVisibility((vmPhotosShowEmptyViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            // Formats whatever string the timezone LiveData holds, including null.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTimezoneFormat(this.tvTimezone, vmUpdateTimeZoneGetValue);
        }
        // Runs the loading binding's pending work after setShow and setListener above, so the
        // child draws with the values set in this same pass.
        executeBindingsOn(loading);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback received in the constructor: 1 clTimezone, 2
        // mboundView7, 3 ivMore, 4 mboundView13, 5 mboundView14, 6 clLocation, 7 tvTranslateShow,
        // 8 clChatInfoMsg, 9 button. Every case copies mVm first and does nothing when no
        // ViewModel is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                kr.co.dalrino.buddy.ui.profile.ProfileViewModel vm = mVm;

                if (vm != null) {
                    androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmProfile = vm.getProfile();

                    if (vmProfile != null) {
                        // Passes the current profile value, which may be null when no profile is
                        // loaded.
                        vm.onClickLocalTime(vmProfile.getValue());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                kr.co.dalrino.buddy.ui.profile.ProfileViewModel vm = mVm;

                if (vm != null) {
                    vm.onBackClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                kr.co.dalrino.buddy.ui.profile.ProfileViewModel vm = mVm;

                if (vm != null) {
                    vm.onMoreClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                kr.co.dalrino.buddy.ui.profile.ProfileViewModel vm = mVm;

                if (vm != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsFavorite = vm.isFavorite();

                    if (vmIsFavorite != null) {
                        // Passes the favorite state as it is at click time, with null counted as
                        // false by safeUnbox.
                        vm.onFavoriteClick(androidx.databinding.ViewDataBinding.safeUnbox(vmIsFavorite.getValue()));
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                kr.co.dalrino.buddy.ui.profile.ProfileViewModel vm = mVm;

                if (vm != null) {
                    androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmProfile = vm.getProfile();

                    if (vmProfile != null) {
                        kr.co.dalrino.buddy.models.Profile vmProfileGetValue = vmProfile.getValue();

                        // Skips the call when no profile is loaded, since getIndex needs a Profile
                        // value.
                        if (vmProfileGetValue != null) {
                            vm.onClickUserIndex(vmProfileGetValue.getIndex());
                        }
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                kr.co.dalrino.buddy.ui.profile.ProfileViewModel vm = mVm;

                if (vm != null) {
                    vm.onLocationPermissionClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                kr.co.dalrino.buddy.ui.profile.ProfileViewModel vm = mVm;

                if (vm != null) {
                    androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmProfile = vm.getProfile();

                    if (vmProfile != null) {
                        kr.co.dalrino.buddy.models.Profile vmProfileGetValue = vmProfile.getValue();
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsTransShow = vm.isTransShow();

                        if (vmIsTransShow != null) {
                            // Unlike case 5, the profile value is passed even when it is null,
                            // together with the current translation-shown state.
                            vm.onClickTrans(vmProfileGetValue, vmIsTransShow.getValue().booleanValue());
                        }
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                kr.co.dalrino.buddy.ui.profile.ProfileViewModel vm = mVm;

                if (vm != null) {
                    vm.onClickChatInfo();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                kr.co.dalrino.buddy.ui.profile.ProfileViewModel vm = mVm;

                if (vm != null) {
                    androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmProfile = vm.getProfile();

                    if (vmProfile != null) {
                        // Same pattern as case 1: the profile value is read at click time and
                        // passed even when null.
                        vm.onChatClick(vmProfile.getValue());
                    }
                }
                break;
            }
        }
    }
}
