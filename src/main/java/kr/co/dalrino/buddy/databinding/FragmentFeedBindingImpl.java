/*
 * Binds the feed screen layout to a FeedViewModel. It maps views out of the inflated root,
 * observes the view model's LiveData fields, and on each rebind pushes their values into the views
 * through binding adapters. Setters and LiveData changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears that mask under the lock and recomputes only the
 * groups whose bits are set. Seven click listeners share one dispatcher, _internalCallbackOnClick,
 * keyed by a source id. The ad banner and loading includes are child bindings that share this
 * binding's invalidation, pending state, lifecycle owner and execution pass.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

/**
 * Acts as its own click callback target: each listener field below calls back into
 * _internalCallbackOnClick on this instance with a fixed source id.
 */
public class FragmentFeedBindingImpl extends FragmentFeedBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included at root index 0: the ad layout fills slot 11 and the loading
     * layout fills slot 12 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the size of the bindings array and must match the count passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_view_ad", "layout_loading"},
            new int[] {11, 12},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_view_ad,
                kr.co.dalrino.buddy.R.layout.layout_loading});
        // Maps view ids that have no binding expression to fixed slots 13 to 22, so the
        // constructor can still hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewTabContainer, 13);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvTitle, 14);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivStar, 15);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivPlus, 16);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewTopContainer, 17);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.swipeRefreshDefaultLayout, 18);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.divider, 19);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivEmpty, 20);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvEmptyTitle, 21);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvEmptyDesc, 22);
    }
    /**
     * The root and the write button are kept as private fields here because the superclass
     * constructor takes no parameter for them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    private final android.widget.ImageView ivFeedWrite;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mGenderClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSortingClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCountryClickListener;
    @Nullable
    private final android.view.View.OnClickListener mFilterClickListener;
    @Nullable
    private final android.view.View.OnClickListener mStoreClickListener;
    @Nullable
    private final android.view.View.OnClickListener mFeedWriteClickListener;
    @Nullable
    private final android.view.View.OnClickListener mVipStoreClickListener;

    /**
     * mapBindings walks the root view and fills a 23-slot array, placing views by their layout
     * tags, by sIncludes and by sViewsWithIds.
     */
    public FragmentFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local field slots, matching localFieldId 0 to 9 in
        // onFieldChange. The casts that follow are positional and must keep the superclass
        // constructor's parameter order, each taking its view from a fixed array slot.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[19]
            , (kr.co.dalrino.buddy.databinding.LayoutViewAdBinding) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view, now that
        // the view is held in a field.
        this.clPoint.setTag(null);
        // Registers the included binding as a child so its changes can reach this binding through
        // onFieldChange.
        setContainedBinding(this.icFeedBanner);
        this.ivFilter.setTag(null);
        this.ivVip.setTag(null);
        this.layoutEmpty.setTag(null);
        setContainedBinding(this.loading);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.ivFeedWrite = (android.widget.ImageView) bindings[10];
        this.ivFeedWrite.setTag(null);
        this.rvFeed.setTag(null);
        this.tvCountry.setTag(null);
        this.tvDisplayType.setTag(null);
        this.tvGender.setTag(null);
        this.tvPoint.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mGenderClickListener = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        mSortingClickListener = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCountryClickListener = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        mFilterClickListener = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 6);
        mStoreClickListener = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mFeedWriteClickListener = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 7);
        mVipStoreClickListener = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listeners exist, so the first executeBindings pass finds them
        // non-null and attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by the invalidate-all bit
                // 0x2000. Every group mask in executeBindings includes 0x2000, so the next pass
                // recomputes every group.
                mDirtyFlags = 0x2000L;
        }
        // Child bindings are invalidated too, so they fully rebind in the same pass through
        // executeBindingsOn.
        icFeedBanner.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own mask is non-zero or if either included child
        // still has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icFeedBanner.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setFragment((kr.co.dalrino.buddy.ui.main.feed.FeedFragment) variable);
        }
        else if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.feed.FeedViewModel) variable);
        }
        else if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable kr.co.dalrino.buddy.ui.main.feed.FeedFragment Fragment) {
        // Only stores the fragment. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mFragment = Fragment;
    }
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.feed.FeedViewModel Vm) {
        // Bit 0x800 is part of every view-model-derived group mask, such as 0x2802 and 0x28b0.
        // Replacing vm therefore re-reads every LiveData and re-registers their observers on the
        // next pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        // Bit 0x1000 appears only in mask 0x3000, so a new listener re-runs just the loading
        // layout's setListener call.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so their LiveData is observed with the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        icFeedBanner.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or to a child
        // binding. The matching handler sets one dirty bit and returns true when a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmGenderType((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender>) object, fieldId);
            case 2 :
                return onChangeVmActivatedFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCountryType((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.lang.Boolean>>) object, fieldId);
            case 4 :
                return onChangeVmSortingType((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.SortingType>) object, fieldId);
            case 5 :
                return onChangeVmOnFeeds((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Feed>>) object, fieldId);
            case 6 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmOnPage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeIcFeedBanner((kr.co.dalrino.buddy.databinding.LayoutViewAdBinding) object, fieldId);
            case 9 :
                return onChangeVmMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        // Each handler reacts only to BR._all and then marks its bit. Any other field id returns
        // false, and nothing is marked.
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    // No group mask in executeBindings contains 0x1, so this bit only triggers a
                    // rebind, whose pass runs executeBindingsOn(loading).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGenderType(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender> VmGenderType, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    // Bit 0x2 wakes the gender group (mask 0x2802), which re-reads genderType and
                    // updates tvGender.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActivatedFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmActivatedFilter, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    // Bit 0x4 wakes the filter group (mask 0x2804), which updates the filter icon
                    // state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryType(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.lang.Boolean>> VmCountryType, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    // Bit 0x8 wakes the country group (mask 0x2808), which re-reads the pair and
                    // updates tvCountry.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSortingType(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.SortingType> VmSortingType, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    // Bit 0x10 is in both the feed list mask 0x28b0 and the sorting label mask
                    // 0x2810, so a sorting change refreshes both.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnFeeds(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Feed>> VmOnFeeds, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    // Bit 0x20 is in 0x28b0 for the list and in 0x2820 for the empty-state
                    // visibility check.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    // Bit 0x40 wakes mask 0x2840, which passes the progress value to the loading
                    // include.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnPage(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmOnPage, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    // Bit 0x80 is only in 0x28b0, so a page change rebinds the feed list with all
                    // three of its inputs.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcFeedBanner(kr.co.dalrino.buddy.databinding.LayoutViewAdBinding IcFeedBanner, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    // Like the loading bit, 0x100 is in no group mask, so it only causes the
                    // rebind that runs executeBindingsOn(icFeedBanner).
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> VmMyProfile, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    // Bit 0x200 wakes mask 0x2a00, which re-reads the profile for the VIP icon and
                    // the point text.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives during binding then
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, false or 0. When vm, a LiveData or its value is null, the
        // views receive these defaults.
        java.lang.String vmCountryTypeFirst = null;
        kr.co.dalrino.buddy.models.enums.SortingType vmSortingTypeValue = null;
        kr.co.dalrino.buddy.ui.main.feed.FeedViewModel vm = mVm;
        kr.co.dalrino.buddy.models.enums.Gender vmGenderTypeValue = null;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmActivatedFilter = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender> vmGenderType = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.SortingType> vmSortingType = null;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Feed>> vmOnFeeds = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmOnPage = null;
        java.util.ArrayList<kr.co.dalrino.buddy.models.Feed> vmOnFeedsValue = null;
        boolean vmOnFeedsGetValueSizeInt1Int8Int0 = false;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.lang.Boolean>> vmCountryType = null;
        boolean vmActivatedFilterGetValue = false;
        java.lang.Integer vmOnPageGetValue = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmMyProfile = null;
        long vmMyProfileGetValueIsVip = 0L;
        kr.co.dalrino.buddy.models.Profile vmMyProfileGetValue = null;

        // 0x2802 is invalidate-all, vm and genderType together; any one of them re-reads the
        // gender value.
        if ((dirtyFlags & 0x2802L) != 0) {


            if (vm != null) {
                // read vm.genderType
                vmGenderType = vm.getGenderType();
            }
            // Moves the observer in slot 1 to the current LiveData. When it is null, this only
            // drops the previous registration.
            updateLiveDataRegistration(1, vmGenderType);


            if (vmGenderType != null) {
                // read vm.genderType.getValue()
                vmGenderTypeValue = vmGenderType.getValue();
            }
        }
        if ((dirtyFlags & 0x2804L) != 0) {


            if (vm != null) {
                // read vm.activatedFilter
                vmActivatedFilter = vm.getActivatedFilter();
            }
            updateLiveDataRegistration(2, vmActivatedFilter);


            if (vmActivatedFilter != null) {
                // read vm.activatedFilter.getValue()
                vmActivatedFilterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmActivatedFilter.getValue());
            }
        }
        if ((dirtyFlags & 0x2808L) != 0) {


            if (vm != null) {
                // read vm.countryType
                vmCountryType = vm.getCountryType();
            }
            updateLiveDataRegistration(3, vmCountryType);


            if (vmCountryType != null) {
                // read vm.countryType.getValue()
                kotlin.Pair<java.lang.String, java.lang.Boolean> vmCountryTypeGetValue = vmCountryType.getValue();

                // A null pair leaves vmCountryTypeFirst null, and bindCountryType then receives
                // null.
                if (vmCountryTypeGetValue != null) {
                    // read vm.countryType.getValue().getFirst()
                    vmCountryTypeFirst = vmCountryTypeGetValue.getFirst();
                }
            }
        }
        // 0x28b0 covers sortingType, onFeeds and onPage. A change in any one re-reads all three,
        // because bindFeedList needs them together.
        if ((dirtyFlags & 0x28b0L) != 0) {


            if (vm != null) {
                // read vm.sortingType
                vmSortingType = vm.getSortingType();
                // read vm.onFeeds
                vmOnFeeds = vm.getOnFeeds();
                // read vm.onPage
                vmOnPage = vm.getOnPage();
            }
            // Slot numbers here must match the cases in onFieldChange, or changes would reach the
            // wrong handler.
            updateLiveDataRegistration(4, vmSortingType);
            updateLiveDataRegistration(5, vmOnFeeds);
            updateLiveDataRegistration(7, vmOnPage);


            if (vmSortingType != null) {
                // read vm.sortingType.getValue()
                vmSortingTypeValue = vmSortingType.getValue();
            }
            if (vmOnFeeds != null) {
                // read vm.onFeeds.getValue()
                vmOnFeedsValue = vmOnFeeds.getValue();
            }
            if (vmOnPage != null) {
                // read vm.onPage.getValue()
                vmOnPageGetValue = vmOnPage.getValue();
            }


            // The empty check uses the narrower mask 0x2820. For example, a null list counts as
            // size 0 and 0 < 1 is true, giving VISIBLE; a list of 3 gives false, giving GONE.
            if ((dirtyFlags & 0x2820L) != 0) {
                // read vm.onFeeds.getValue().size() < 1
                vmOnFeedsGetValueSizeInt1Int8Int0 = ((vmOnFeedsValue != null ? vmOnFeedsValue.size() : 0)) < 1;
                // mark which visibility branch was taken
                if (vmOnFeedsGetValueSizeInt1Int8Int0) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x2840L) != 0) {


            // Read only under mask 0x2840, so progress changes do not touch the list or the
            // profile views.
            if (vm != null) {
                // read vm.onDataProgress
                vmOnDataProgress = vm.getOnDataProgress();
            }
            updateLiveDataRegistration(6, vmOnDataProgress);


            if (vmOnDataProgress != null) {
                // read vm.onDataProgress.getValue()
                vmOnDataProgressGetValue = vmOnDataProgress.getValue();
            }
        }
        if ((dirtyFlags & 0x2a00L) != 0) {


            if (vm != null) {
                // read vm.myProfile
                vmMyProfile = vm.getMyProfile();
            }
            updateLiveDataRegistration(9, vmMyProfile);


            if (vmMyProfile != null) {
                // read vm.myProfile.getValue()
                vmMyProfileGetValue = vmMyProfile.getValue();
            }


            // Stays 0 when the profile or its LiveData is null, and that value reaches
            // bindVipUseHide.
            if (vmMyProfileGetValue != null) {
                // read vm.myProfile.getValue().isVip()
                vmMyProfileGetValueIsVip = vmMyProfileGetValue.isVip();
            }
        }
        // Only the invalidate-all bit runs this block. Listeners and drawable styling take fixed
        // values, so they are applied once per full invalidation rather than on every change.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.clPoint.setOnClickListener(mStoreClickListener);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clPoint, null, null, 20, null, null, null, null, 1, getColorFromResource(clPoint, R.color.light_white), null, null, getColorFromResource(clPoint, R.color.ripple_effect));
            this.ivFilter.setOnClickListener(mFilterClickListener);
            this.ivVip.setOnClickListener(mVipStoreClickListener);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ivVip, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(ivVip, R.color.ripple_effect));
            // The loading include gets an empty message once. Only its show flag and listener
            // change later.
            this.loading.setMessage("");
            this.ivFeedWrite.setOnClickListener(mFeedWriteClickListener);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ivFeedWrite, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(ivFeedWrite, R.color.ripple_effect));
            this.tvCountry.setOnClickListener(mCountryClickListener);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvCountry, null, getColorFromResource(tvCountry, R.color.light_white), 16, null, null, null, null, null, null, null, null, getColorFromResource(tvCountry, R.color.ripple_effect));
            this.tvDisplayType.setOnClickListener(mSortingClickListener);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvDisplayType, null, getColorFromResource(tvDisplayType, R.color.light_white), 16, null, null, null, null, null, null, null, null, null);
            this.tvGender.setOnClickListener(mGenderClickListener);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvGender, null, getColorFromResource(tvGender, R.color.light_white), 16, null, null, null, null, null, null, null, null, getColorFromResource(tvGender, R.color.ripple_effect));
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            // Receives false when vm, the LiveData or its value is null, because of the safeUnbox
            // above.
            kr.co.dalrino.buddy.ui.main.feed.FeedFragment.activatedFilter(this.ivFilter, vmActivatedFilterGetValue);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            // A null profile passes 0 here and null to myPoint, so both adapters must accept those
            // defaults.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindVipUseHide(this.ivVip, vmMyProfileGetValueIsVip);
            kr.co.dalrino.buddy.ui.components.binding.MyProfileBindingAdapter.myPoint(this.tvPoint, vmMyProfileGetValue);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            this.layoutEmpty.setVisibility(vmOnFeedsGetValueSizeInt1Int8Int0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            // The Boolean is passed as read and may be null when vm or its LiveData is missing.
            this.loading.setShow(vmOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // Mask 0x3000 is invalidate-all plus listener, so this does not depend on vm at all.
            this.loading.setListener(listener);
        }
        if ((dirtyFlags & 0x28b0L) != 0) {

            // The list, sorting and page values are passed together and any of them may be null.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindFeedList(this.rvFeed, vmOnFeedsValue, vmSortingTypeValue, vmOnPageGetValue);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindCountryType(this.tvCountry, vmCountryTypeFirst);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            kr.co.dalrino.buddy.ui.main.feed.FeedFragment.sortingType(this.tvDisplayType, vmSortingTypeValue);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            // Gender may be null when vm or its LiveData is missing or holds no value.
            kr.co.dalrino.buddy.ui.main.feed.FeedFragment.genderType(this.tvGender, vmGenderTypeValue);
        }
        // Children run after this binding's block, so the message, show flag and listener just set
        // on loading are applied in the same pass.
        executeBindingsOn(icFeedBanner);
        executeBindingsOn(loading);
    }
    /**
     * Reads mVm into a local at click time so the handler uses one view model throughout. A null
     * view model, or any null link in a chain, means no call is made.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Store click takes no arguments and only needs a non-null vm.
                    vm.onClickStore();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickVipStore();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Sorting click uses no LiveData value; only a non-null vm is required.
                    vm.onSortingClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.genderType
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender> vmGenderType = null;
                // vm.genderType != null
                boolean vmGenderTypeJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vmGenderType = vm.getGenderType();

                    vmGenderTypeJavaLangObjectNull = (vmGenderType) != (null);
                    if (vmGenderTypeJavaLangObjectNull) {


                        // Passes the gender currently held, which may be null when the LiveData
                        // has no value yet.
                        vm.onClickGender(vmGenderType.getValue());
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm.countryType
                androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.lang.Boolean>> vmCountryType = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.countryType != null
                boolean vmCountryTypeJavaLangObjectNull = false;
                // vm.countryType.getValue()
                kotlin.Pair<java.lang.String, java.lang.Boolean> vmCountryTypeGetValue = null;
                // vm
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel vm = mVm;
                // vm.countryType.getValue() != null
                boolean vmCountryTypeGetValueJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vmCountryType = vm.getCountryType();

                    vmCountryTypeJavaLangObjectNull = (vmCountryType) != (null);
                    if (vmCountryTypeJavaLangObjectNull) {




                        vmCountryTypeGetValue = vmCountryType.getValue();

                        vmCountryTypeGetValueJavaLangObjectNull = (vmCountryTypeGetValue) != (null);
                        // The call is skipped when the pair is null, so onClickCountry only ever
                        // receives the pair's first element.
                        if (vmCountryTypeGetValueJavaLangObjectNull) {


                            vm.onClickCountry(vmCountryTypeGetValue.getFirst());
                        }
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Filter click needs only a non-null vm, like the store and sorting cases.
                    vm.onFilterClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm.myProfile
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmMyProfile = null;
                // vm.myProfile.getValue()
                kr.co.dalrino.buddy.models.Profile vmMyProfileGetValue = null;
                // vm.onFeedCost.getValue()
                int vmOnFeedCostGetValue = 0;
                // vm.myProfile != null
                boolean vmMyProfileJavaLangObjectNull = false;
                // vm.onFeedCost != null
                boolean vmOnFeedCostJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel vm = mVm;
                // vm.onFeedCost
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmOnFeedCost = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vmMyProfile = vm.getMyProfile();

                    vmMyProfileJavaLangObjectNull = (vmMyProfile) != (null);
                    if (vmMyProfileJavaLangObjectNull) {




                        // The profile value is not null-checked before use and is passed to
                        // onClickFeedWrite even when null.
                        vmMyProfileGetValue = vmMyProfile.getValue();




                        vmOnFeedCost = vm.getOnFeedCost();

                        vmOnFeedCostJavaLangObjectNull = (vmOnFeedCost) != (null);
                        // A missing onFeedCost LiveData skips the call entirely. A null cost value
                        // becomes 0 through safeUnbox, so a LiveData holding null gives
                        // onClickFeedWrite(profile, 0).
                        if (vmOnFeedCostJavaLangObjectNull) {


                            vmOnFeedCostGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmOnFeedCost.getValue());


                            vm.onClickFeedWrite(vmMyProfileGetValue, vmOnFeedCostGetValue);
                        }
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
        flag 1 (0x2L): vm.genderType
        flag 2 (0x4L): vm.activatedFilter
        flag 3 (0x8L): vm.countryType
        flag 4 (0x10L): vm.sortingType
        flag 5 (0x20L): vm.onFeeds
        flag 6 (0x40L): vm.onDataProgress
        flag 7 (0x80L): vm.onPage
        flag 8 (0x100L): icFeedBanner
        flag 9 (0x200L): vm.myProfile
        flag 11 (0x800L): vm
        flag 12 (0x1000L): listener
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): vm.onFeeds.getValue().size() < 1 is false (GONE)
        flag 15 (0x8000L): vm.onFeeds.getValue().size() < 1 is true (VISIBLE)
    flag mapping end*/
}
