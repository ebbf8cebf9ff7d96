/*
 * Keeps the views of the my-profile screen in step with a MyProfileViewModel and an
 * OnSingleClickListener, and routes four view clicks back to the view model. A changed variable or
 * observed LiveData sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * those bits, reads the view model's LiveData values, works out texts and visibilities, and writes
 * only the views whose inputs changed. An included loading layout is kept in step through the same
 * calls. The constructor ends with invalidateAll, so the first pass also does the one-time
 * listener and background setup.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import kr.co.dalrino.buddy.R;

/**
 * Also acts as the Listener for its own numbered click callbacks, so every click on a bound view
 * ends in _internalCallbackOnClick with the callback's number.
 */
public class ActivityMyProfileBindingImpl extends ActivityMyProfileBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: where it sits in the view tree and which slot of the
     * bindings array receives its binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // The include hangs under the view in slot 0 and its binding lands in slot 18, paired with
        // the layout_loading resource it inflates.
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {18},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 19 to 29, after the include.
        sViewsWithIds.put(R.id.appBarLayout, 19);
        sViewsWithIds.put(R.id.viewPhotoContainer, 20);
        sViewsWithIds.put(R.id.clCollapse, 21);
        sViewsWithIds.put(R.id.vGradient, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.viewAppBarContainer, 24);
        sViewsWithIds.put(R.id.scrollView, 25);
        sViewsWithIds.put(R.id.viewInfoContainer, 26);
        sViewsWithIds.put(R.id.ivUserLabel, 27);
        sViewsWithIds.put(R.id.ivVip, 28);
        sViewsWithIds.put(R.id.tflKeyword, 29);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Views read from the bindings array by slot number and used only inside this class, for bound
     * values or click wiring; the number in each name is the slot the constructor reads.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Each wraps this object with a fixed source id, so one callback method can tell the four
     * clickable views apart.
     */
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback119;

    public ActivityMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: 0 to 17 tagged views, 18 the loading include, 19 to 29 views known only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the five observed field ids, 0 to 4, that onFieldChange handles; the
        // casts must match the view types at those slots, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Clears the tag on each view picked out by mapBindings, so the tag no longer holds
        // binding data once the view is stored in a field.
        this.ivEdit.setTag(null);
        this.ivEmpty.setTag(null);
        this.ivNew.setTag(null);
        // Registers the loading binding as part of this one; onFieldChange treats a change
        // reported on id 0 as a change of this include.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAge.setTag(null);
        this.tvCount.setTag(null);
        this.tvCountry.setTag(null);
        this.tvNickname.setTag(null);
        this.tvRegion.setTag(null);
        this.tvUserIndex.setTag(null);
        this.viewActivityContainer.setTag(null);
        this.vpPhoto.setTag(null);
        // Marks the root view as belonging to this binding; this must come after all fields are
        // set so the object is complete when it can be found from the view.
        setRootTag(root);
        // listeners
        mCallback116 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mCallback117 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        mCallback118 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback119 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        // Forces the first executeBindings to run every block, including the setup block keyed to
        // bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The include has its own flags, so it has to be invalidated separately or it would keep
        // showing stale values after a full refresh.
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
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.myprofile.MyProfileViewModel) variable);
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
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.myprofile.MyProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmHasLocationPermission((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmOnPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id leaves the flags untouched
     * and returns false.
     */
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the location button's visibility through mask 0xa2.
     */
    private boolean onChangeVmHasLocationPermission(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHasLocationPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the loading include's show flag through mask 0xa4.
     */
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only affects the photo counter text, through mask 0xb8.
     */
    private boolean onChangeVmOnPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmOnPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives every profile-derived view through masks 0xb0 and 0xb8.
     */
    private boolean onChangeVmMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> VmMyProfile, int fieldId) {
        if (fieldId == 0) {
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
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass working on one vm and listener even if a setter runs on
        // another thread meanwhile.
        kr.co.dalrino.buddy.ui.myprofile.MyProfileViewModel vm = mVm;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmHasLocationPermission = null;
        java.lang.Boolean vmHasLocationPermissionGetValue = null;
        boolean hasLocationPermission = false;
        int tvLocationVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmOnPosition = null;
        java.lang.Integer vmOnPositionGetValue = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmMyProfile = null;
        kr.co.dalrino.buddy.models.Profile vmMyProfileGetValue = null;
        java.util.List<kr.co.dalrino.buddy.models.Photo> myProfilePhotos = null;
        int photoNumber = 0;
        int photoTotal = 0;
        java.lang.String tvCountText = null;
        boolean myProfilePhotosNotNull = false;
        boolean myProfilePhotosNull = false;
        int vpPhotoVisibility = 0;
        int ivEmptyVisibility = 0;
        java.lang.String myProfileCountryImageUrl = null;
        int myProfileIndex = 0;
        boolean myProfileIsNew = false;
        java.lang.String myProfileDescription = null;
        java.lang.String myProfileCountryCode = null;
        java.lang.String tvUserIndexText = null;
        int newLabelVisibility = 0;
        boolean myProfileDescriptionNotNull = false;
        boolean myProfileDescriptionNull = false;
        boolean myProfileCountryCodeNotNull = false;
        int descriptionVisibility = 0;
        int emptyDescriptionVisibility = 0;
        int viewActivityContainerVisibility = 0;

        // 0xbe covers the vm-driven bits plus 0x80 and skips only 0x1 and 0x40, since a loading or
        // listener change needs no value from the view model.
        if ((dirtyFlags & 0xbeL) != 0) {


            // Runs on a full refresh, a new vm, or a change in hasLocationPermission (0x80, 0x20,
            // 0x2).
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.hasLocationPermission
                        vmHasLocationPermission = vm.getHasLocationPermission();
                    }
                    // Ties field id 1 to whatever LiveData vm now returns, so a later change of
                    // that LiveData arrives in onFieldChange as id 1.
                    updateLiveDataRegistration(1, vmHasLocationPermission);


                    if (vmHasLocationPermission != null) {
                        // read vm.hasLocationPermission.getValue()
                        vmHasLocationPermissionGetValue = vmHasLocationPermission.getValue();
                    }


                    // A null vm, LiveData or value unboxes to false, which leaves the location
                    // button visible.
                    hasLocationPermission = androidx.databinding.ViewDataBinding.safeUnbox(vmHasLocationPermissionGetValue);
                // The higher bits set here and below record in the local copy which side of a
                // condition was taken.
                if((dirtyFlags & 0xa2L) != 0) {
                    if(hasLocationPermission) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // the location button is hidden once the permission is granted
                    tvLocationVisibility = ((hasLocationPermission) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Only the loading include depends on onDataProgress; its value is passed on as the
            // Boolean itself, null included.
            if ((dirtyFlags & 0xa4L) != 0) {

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
            // Position and profile are read together because the counter text needs both; the
            // profile-only outputs are narrowed again with 0xb0 below.
            if ((dirtyFlags & 0xb8L) != 0) {

                    if (vm != null) {
                        // read vm.onPosition
                        vmOnPosition = vm.getOnPosition();
                        // read vm.myProfile
                        vmMyProfile = vm.getMyProfile();
                    }
                    // Both observers are refreshed whenever either bit is set, so a replaced
                    // LiveData for position or profile is picked up on the next pass.
                    updateLiveDataRegistration(3, vmOnPosition);
                    updateLiveDataRegistration(4, vmMyProfile);


                    if (vmOnPosition != null) {
                        // read vm.onPosition.getValue()
                        vmOnPositionGetValue = vmOnPosition.getValue();
                    }
                    if (vmMyProfile != null) {
                        // read vm.myProfile.getValue()
                        vmMyProfileGetValue = vmMyProfile.getValue();
                    }

                    if (vmMyProfileGetValue != null) {
                        // read vm.myProfile.getValue().photos
                        myProfilePhotos = vmMyProfileGetValue.getPhotos();
                    }


                    // read (vm.onPosition.getValue()) + (1)
                    photoNumber = androidx.databinding.ViewDataBinding.safeUnbox(vmOnPositionGetValue) + 1;
                    // Example: onPosition holding 2 with 5 photos gives photoNumber 3 and
                    // photoTotal 5; a null position counts as 0, giving 1, and a null photo list
                    // gives a total of 0.
                    photoTotal = myProfilePhotos != null ? myProfilePhotos.size() : 0;
                    // read @string/photo_gallery_count_format
                    tvCountText = tvCount.getResources().getString(R.string.photo_gallery_count_format, photoNumber, photoTotal);
                // A null photo list hides the pager and the counter and shows ivEmpty instead; an
                // empty but non-null list still shows the pager.
                if ((dirtyFlags & 0xb0L) != 0) {

                        // read (vm.myProfile.getValue().photos) != null
                        myProfilePhotosNotNull = (myProfilePhotos) != null;
                        // read (vm.myProfile.getValue().photos) == null
                        myProfilePhotosNull = (myProfilePhotos) == null;
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(myProfilePhotosNotNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(myProfilePhotosNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read ((vm.myProfile.getValue().photos) != null) ? (View.VISIBLE) : (View.GONE)
                        vpPhotoVisibility = ((myProfilePhotosNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ((vm.myProfile.getValue().photos) == null) ? (View.VISIBLE) : (View.GONE)
                        ivEmptyVisibility = ((myProfilePhotosNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // With a null profile every field below keeps its default, so the user index reads
                // "@0", the new label and description are hidden, and the empty-description text
                // and country container follow from the null values.
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (vmMyProfileGetValue != null) {
                            // read vm.myProfile.getValue().countryImageUrl
                            myProfileCountryImageUrl = vmMyProfileGetValue.getCountryImageUrl();
                            // read vm.myProfile.getValue().index
                            myProfileIndex = vmMyProfileGetValue.getIndex();
                            // read vm.myProfile.getValue().isNew
                            myProfileIsNew = vmMyProfileGetValue.isNew();
                            // read vm.myProfile.getValue().description
                            myProfileDescription = vmMyProfileGetValue.getDescription();
                            // read vm.myProfile.getValue().countryCode
                            myProfileCountryCode = vmMyProfileGetValue.getCountryCode();
                        }
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(myProfileIsNew) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read ("@") + (vm.myProfile.getValue().index)
                        tvUserIndexText = ("@") + (myProfileIndex);
                        // read (vm.myProfile.getValue().isNew) ? (View.VISIBLE) : (View.GONE)
                        newLabelVisibility = ((myProfileIsNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (vm.myProfile.getValue().description) != null
                        myProfileDescriptionNotNull = (myProfileDescription) != null;
                        // read (vm.myProfile.getValue().description) == null
                        myProfileDescriptionNull = (myProfileDescription) == null;
                        // read (vm.myProfile.getValue().countryCode) != null
                        myProfileCountryCodeNotNull = (myProfileCountryCode) != null;
                    // Description and empty-description visibilities are exact opposites, so
                    // exactly one of the two text views is shown.
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(myProfileDescriptionNotNull) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(myProfileDescriptionNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(myProfileCountryCodeNotNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read ((vm.myProfile.getValue().description) != null) ? (View.VISIBLE) : (View.GONE)
                        descriptionVisibility = ((myProfileDescriptionNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ((vm.myProfile.getValue().description) == null) ? (View.VISIBLE) : (View.GONE)
                        emptyDescriptionVisibility = ((myProfileDescriptionNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ((vm.myProfile.getValue().countryCode) != null) ? (View.VISIBLE) : (View.GONE)
                        viewActivityContainerVisibility = ((myProfileCountryCodeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Runs only on a full refresh; click listeners and fixed backgrounds do not depend on any
        // variable, so setting them again on other passes would be wasted work.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivEdit.setOnClickListener(mCallback117);
            // The loading include always gets an empty message here; only its show flag and
            // listener change later.
            this.loading.setMessage("");
            this.mboundView13.setOnClickListener(mCallback118);
            // Only the ripple colour argument is given for this view; the other parameters are
            // passed as null.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView13, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.mboundView13, R.color.ripple_effect));
            this.mboundView5.setOnClickListener(mCallback116);
            // Gives the counter a translucent background with a corner value of 12; the border on
            // mboundView15 uses 8.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvCount, null, getColorFromResource(this.tvCount, R.color.light_black_trans_70), 12, null, null, null, null, null, null
                , null, null, null);
            this.mboundView15.setOnClickListener(mCallback119);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView15, null, getColorFromResource(this.mboundView15, R.color.very_light_white), 8, null, null, null, null, null, null
                , null, null, null);
        }
        // The listener is not used by this layout's clicks; it only reaches the loading include.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.loading.setListener(listener);
        }
        // The include receives the raw Boolean, so its handling of null decides what a missing
        // progress value shows.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.loading.setShow(vmOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.mboundView15.setVisibility(tvLocationVisibility);
        }
        // Every profile-derived view is written together under 0xb0, so a new profile or vm
        // refreshes all of them at once.
        if ((dirtyFlags & 0xb0L) != 0) {

            this.ivEmpty.setVisibility(ivEmptyVisibility);
            this.mboundView16.setVisibility(descriptionVisibility);
            this.mboundView16.setText(myProfileDescription);
            this.mboundView17.setVisibility(emptyDescriptionVisibility);
            this.ivNew.setVisibility(newLabelVisibility);
            // Falls back to the no-image flag drawable and draws a 1-unit border in a grey tone
            // around the circular country image.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.setImageCircle(this.mboundView8, myProfileCountryImageUrl, AppCompatResources.getDrawable(this.mboundView8.getContext(), R.drawable.friend_ic_flag_noimage), 1, getColorFromResource(this.mboundView8, R.color.very_light_pink_grey));
            // The adapters for age, country, nickname and region receive the whole profile, which
            // may be null, so each one decides what to show for a missing profile.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindAge(this.tvAge, vmMyProfileGetValue);
            // The counter shares the pager's visibility, so it disappears whenever the photo list
            // is null.
            this.tvCount.setVisibility(vpPhotoVisibility);
            kr.co.dalrino.buddy.ui.components.binding.MyProfileBindingAdapter.myCountry(this.tvCountry, vmMyProfileGetValue);
            kr.co.dalrino.buddy.ui.components.binding.MyProfileBindingAdapter.myNickname(this.tvNickname, vmMyProfileGetValue);
            kr.co.dalrino.buddy.ui.components.binding.MyProfileBindingAdapter.myRegion(this.tvRegion, vmMyProfileGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserIndex, tvUserIndexText);
            this.viewActivityContainer.setVisibility(viewActivityContainerVisibility);
            this.vpPhoto.setVisibility(vpPhotoVisibility);
        }
        // The counter text is rewritten when either the position or the profile changes, unlike
        // its visibility, which follows the profile alone.
        if ((dirtyFlags & 0xb8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountText);
        }
        // Runs the include's own pending updates after its inputs were set above, so it applies
        // this pass's values.
        executeBindingsOn(loading);
    }
    /**
     * Reads mVm once into a local and checks it before each call, so a click before a view model
     * is set, or after it is cleared, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        kr.co.dalrino.buddy.ui.myprofile.MyProfileViewModel vm = mVm;
        // vm.myProfile
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> myProfile = null;
        // vm.myProfile.getValue()
        kr.co.dalrino.buddy.models.Profile myProfileGetValue = null;

        // sourceId matches the number given to each callback: 1 mboundView5 (back), 2 ivEdit, 3
        // mboundView13 (user index), 4 mboundView15 (location).
        switch(sourceId) {
            // Back arrow: forwarded only when a view model is present.
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onBackClick();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onEditClick();
                }
                break;
            }
            // The user-index click passes the current profile's index; it is dropped when the view
            // model, the LiveData or its value is null.
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // read vm.myProfile
                    myProfile = vm.getMyProfile();


                    if (myProfile != null) {
                        // read vm.myProfile.getValue()
                        myProfileGetValue = myProfile.getValue();
                    }
                    if (myProfileGetValue != null) {
                        // read vm.myProfile.getValue().index
                        vm.onClickUserIndex(myProfileGetValue.getIndex());
                    }
                }
                break;
            }
            // Location button: asks the view model to handle the permission request; the button is
            // hidden by executeBindings once permission is granted.
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {
                    vm.onLocationPermissionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
