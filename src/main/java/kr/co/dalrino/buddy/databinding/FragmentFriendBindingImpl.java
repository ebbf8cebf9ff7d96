/*
 * Binds the friend screen's views to a FriendViewModel, a click listener and five included
 * layouts, and sends nine view clicks back to view-model methods. Setters and LiveData change
 * handlers only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes a
 * snapshot of those bits, re-reads only the view-model values whose bits are set, pushes them into
 * views and includes, and then runs each include's own bindings. The full-rebind bit set by
 * invalidateAll makes every block run and also installs click listeners, drawables and fixed
 * strings, while clicks read the view model afresh when they happen.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so that the nine click wrappers built in the constructor can
 * call back into this binding, each with its own numeric source id.
 */
public class FragmentFriendBindingImpl extends FragmentFriendBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * Table of included layouts for mapBindings. It is shared by every instance and filled once in
     * the static block below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id instead of by binding tag. Each id maps to a slot from 20 to 30
     * of the bindings array, so these views reach the superclass as fields but get no expressions
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the size of the slot array that mapBindings fills. It matches the 31 passed by the
        // public constructor and is the highest slot used, 30, plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The three arrays run in parallel, giving the tag name, the slot and the layout resource
        // for each include under slot 0, the root. For example, layout_loading goes to slot 18,
        // which the constructor passes on as loadingDefault.
        sIncludes.setIncludes(0, 
            new String[] {"layout_view_ad", "layout_loading", "layout_friend_loading"},
            new int[] {17, 18, 19},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_view_ad, kr.co.dalrino.buddy.R.layout.layout_loading, kr.co.dalrino.buddy.R.layout.layout_friend_loading});
        // Slot 12, the dropdown container, holds two copies of one dropdown layout. Slots 15 and
        // 16 become icFilter and icSearch, and only their slot numbers tell them apart.
        sIncludes.setIncludes(12, 
            new String[] {"layout_dropdown", "layout_dropdown"},
            new int[] {15, 16},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_dropdown, kr.co.dalrino.buddy.R.layout.layout_dropdown});
        // Filling this map with a new entry requires a matching slot below 31, or mapBindings
        // would write past the array sized above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewTabContainer, 20);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvTitle, 21);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivStar, 22);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivPlus, 23);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewTopContainer, 24);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.vViewTypeMargin, 25);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.divider, 26);
        // swipeRefreshDefaultLayout goes to slot 27, which the private constructor casts to
        // SwipeRefreshLayout. The id-to-slot pairs here and the casts there must stay in step.
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.swipeRefreshDefaultLayout, 27);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivEmpty, 28);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvEmptyTitle, 29);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvEmptyDesc, 30);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Click wrappers, each holding this binding and one source id. The number in the field name is
     * not the id: mCallback85 carries id 1, and so on up to mCallback93 carrying id 9, and the ids
     * select the cases in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback89;
    @NonNull
    private final android.view.View.OnClickListener mCallback92;
    @NonNull
    private final android.view.View.OnClickListener mCallback93;
    @NonNull
    private final android.view.View.OnClickListener mCallback87;
    @NonNull
    private final android.view.View.OnClickListener mCallback86;
    @NonNull
    private final android.view.View.OnClickListener mCallback90;
    @NonNull
    private final android.view.View.OnClickListener mCallback88;
    @NonNull
    private final android.view.View.OnClickListener mCallback91;
    @NonNull
    private final android.view.View.OnClickListener mCallback85;

    /**
     * Walks the root view once through mapBindings, which fills a 31-slot array from the binding
     * tags, the include table and the id table, then hands that array to the private constructor.
     */
    public FragmentFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 19 passed to the superclass is the number of observed local fields, ids 0 to 18,
     * matching the cases of onFieldChange. The casts must follow the superclass constructor's
     * parameter order slot by slot, and a mismatch throws ClassCastException when the layout is
     * inflated.
     */
    private FragmentFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[26]
            , (kr.co.dalrino.buddy.databinding.LayoutDropdownBinding) bindings[15]
            , (kr.co.dalrino.buddy.databinding.LayoutViewAdBinding) bindings[17]
            , (kr.co.dalrino.buddy.databinding.LayoutDropdownBinding) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (kr.co.dalrino.buddy.databinding.LayoutFriendLoadingBinding) bindings[19]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // view's tag free for other code.
        this.clMain.setTag(null);
        this.clPoint.setTag(null);
        // Registers each included binding as a child of this one, so changes inside an include can
        // lead this binding to rebind.
        setContainedBinding(this.icFilter);
        setContainedBinding(this.icFriendBanner);
        setContainedBinding(this.icSearch);
        this.ivFilter.setTag(null);
        this.ivMethod.setTag(null);
        this.ivVip.setTag(null);
        this.llDropdownContainer.setTag(null);
        setContainedBinding(this.loading);
        setContainedBinding(this.loadingDefault);
        // mboundView14 is not among the views handed to the superclass, so it is kept here. It
        // receives only the click wrapper with id 9 and a ripple drawable.
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.rvFriend.setTag(null);
        this.rvPhotoFriend.setTag(null);
        this.tvCountry.setTag(null);
        this.tvDisplayType.setTag(null);
        this.tvGender.setTag(null);
        this.tvPoint.setTag(null);
        this.viewAdContainer.setTag(null);
        this.viewEmptyContainer.setTag(null);
        // Stores this binding on the root view so that the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback89 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        // Creating the wrappers before invalidateAll means the full-rebind pass it schedules finds
        // them non-null when it calls setOnClickListener.
        mCallback92 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 8);
        mCallback93 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 9);
        mCallback87 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback86 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        mCallback90 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 6);
        mCallback88 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        mCallback91 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 7);
        mCallback85 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit alone and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * The bit 0x400000 alone is enough to run every block of executeBindings, since every mask
     * there contains it. Assigning instead of ORing drops bits already pending, which the full
     * pass covers anyway. Each include is then invalidated so it redraws everything too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        icFilter.invalidateAll();
        icSearch.invalidateAll();
        icFriendBanner.invalidateAll();
        loadingDefault.invalidateAll();
        loading.invalidateAll();
        // requestRebind comes last, so the pass it schedules sees the flags of this binding and of
        // all five includes already set.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any of its five includes has unapplied changes. Only
     * the read of its own flags is locked, because setters and change handlers write mDirtyFlags
     * under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icFilter.hasPendingBindings()) {
            return true;
        }
        if (icSearch.hasPendingBindings()) {
            return true;
        }
        if (icFriendBanner.hasPendingBindings()) {
            return true;
        }
        if (loadingDefault.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 26, 14 and 7 select the view model, the click listener and the fragment. Any other id
     * returns false, which tells the caller this layout has no such variable. A value of the wrong
     * type for a known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.friend.FriendViewModel) variable);
        }
        else if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else if (7 == variableId) {
            setFragment((kr.co.dalrino.buddy.ui.main.friend.FriendFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80000 is part of every view-model mask in executeBindings, so the next pass re-reads
     * all fourteen LiveData fields from the new model and moves each observer registration to it.
     * Passing null leaves every value at its default of null, false, 0 or GONE.
     * notifyPropertyChanged(26) lets observers of this binding learn that the variable changed.
     */
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.friend.FriendViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 appears only in the listener mask 0x500000. A new listener therefore reaches
     * clMain and four includes without any view-model value being re-read.
     */
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads mFragment.
     */
    public void setFragment(@Nullable kr.co.dalrino.buddy.ui.main.friend.FriendFragment Fragment) {
        this.mFragment = Fragment;
    }

    /**
     * The owner is also passed to each include so that their LiveData follows the same lifecycle.
     * The data-binding library observes LiveData only once an owner is set, so without this call
     * view-model changes never reach the views.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        icFilter.setLifecycleOwner(lifecycleOwner);
        icSearch.setLifecycleOwner(lifecycleOwner);
        icFriendBanner.setLifecycleOwner(lifecycleOwner);
        loadingDefault.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field id is the first argument given to updateLiveDataRegistration in
     * executeBindings, for example 0 for genderType and 18 for displayType. Cases 5, 7, 8, 14 and
     * 15 receive the included bindings instead. A true result tells the base class this binding is
     * now dirty, and it then schedules a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGenderType((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender>) object, fieldId);
            case 1 :
                return onChangeVmActivatedFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmOnLobbyMembers((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Friends>>) object, fieldId);
            case 3 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmOnPage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeIcFilter((kr.co.dalrino.buddy.databinding.LayoutDropdownBinding) object, fieldId);
            case 6 :
                return onChangeVmOnLobbyPhotos((androidx.lifecycle.LiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Friends>>) object, fieldId);
            case 7 :
                return onChangeLoadingDefault((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 8 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutFriendLoadingBinding) object, fieldId);
            case 9 :
                return onChangeVmCountryType((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.lang.Boolean>>) object, fieldId);
            case 10 :
                return onChangeVmIsDropdownVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmSortingType((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.SortingType>) object, fieldId);
            case 12 :
                return onChangeVmOnProgressMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmShowAdvertisement((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeIcSearch((kr.co.dalrino.buddy.databinding.LayoutDropdownBinding) object, fieldId);
            case 15 :
                return onChangeIcFriendBanner((kr.co.dalrino.buddy.databinding.LayoutViewAdBinding) object, fieldId);
            case 16 :
                return onChangeVmOnFriendDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeVmMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
            case 18 :
                return onChangeVmDisplayType((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.ui.main.friend.FriendViewModel.DisplayType>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with the field id BR._all. Bit 0x1 is tested only by the mask
     * 0x480001, so a new gender reloads genderType and updates tvGender alone.
     */
    private boolean onChangeVmGenderType(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender> VmGenderType, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the mask 0x480002, which passes the new value to
     * icFilter.setActivatedFilter.
     */
    private boolean onChangeVmActivatedFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmActivatedFilter, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to two masks: 0x480814, which rebinds rvFriend, and 0x4c0044, which
     * recomputes the empty state. A new member list updates both.
     */
    private boolean onChangeVmOnLobbyMembers(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Friends>> VmOnLobbyMembers, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the show flag of loadingDefault through the mask 0x480008.
     */
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in both list masks, 0x480814 and 0x480850, so a page change rebinds rvFriend and
     * rvPhotoFriend together.
     */
    private boolean onChangeVmOnPage(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmOnPage, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 marks a change reported by the icFilter include. The include's own pass, run at the
     * end of executeBindings, handles its views.
     */
    private boolean onChangeIcFilter(kr.co.dalrino.buddy.databinding.LayoutDropdownBinding IcFilter, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds the mask 0x480850 for rvPhotoFriend and the mask 0x4c0044 for the empty
     * state, like bit 0x4 does for members.
     */
    private boolean onChangeVmOnLobbyPhotos(androidx.lifecycle.LiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Friends>> VmOnLobbyPhotos, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 records a change reported by the loadingDefault include.
     */
    private boolean onChangeLoadingDefault(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding LoadingDefault, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 records a change reported by the loading include.
     */
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutFriendLoadingBinding Loading, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the mask 0x480200, which reloads countryType and rebinds the text of
     * tvCountry.
     */
    private boolean onChangeVmCountryType(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.lang.Boolean>> VmCountryType, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the mask 0x480400, which applies the dropdown state to ivFilter.
     */
    private boolean onChangeVmIsDropdownVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsDropdownVisible, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is in both list masks and in 0x480800 for tvDisplayType, so a sorting change
     * touches three views.
     */
    private boolean onChangeVmSortingType(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.SortingType> VmSortingType, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 updates only the message of the loading include, through the mask 0x481000.
     */
    private boolean onChangeVmOnProgressMsg(androidx.lifecycle.MutableLiveData<java.lang.String> VmOnProgressMsg, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives the mask 0x482000, which recomputes the visibility of viewAdContainer.
     */
    private boolean onChangeVmShowAdvertisement(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowAdvertisement, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 records a change reported by the icSearch include.
     */
    private boolean onChangeIcSearch(kr.co.dalrino.buddy.databinding.LayoutDropdownBinding IcSearch, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 records a change reported by the icFriendBanner include.
     */
    private boolean onChangeIcFriendBanner(kr.co.dalrino.buddy.databinding.LayoutViewAdBinding IcFriendBanner, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives the mask 0x490000, the show flag of the loading include. This is separate
     * from bit 0x8, which feeds loadingDefault.
     */
    private boolean onChangeVmOnFriendDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnFriendDataProgress, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 drives the mask 0x4a0000, which rebinds both ivVip and tvPoint from the profile.
     */
    private boolean onChangeVmMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> VmMyProfile, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is in the mask 0x4c0000 for the method icon and the list visibilities, and in
     * 0x4c0044 for the empty state.
     */
    private boolean onChangeVmDisplayType(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.ui.main.friend.FriendViewModel.DisplayType> VmDisplayType, int fieldId) {
        if (fieldId == kr.co.dalrino.buddy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads every needed view-model value into locals and registers
     * observers, then applies those locals to views under separate masks. Each apply mask must be
     * a subset of the masks guarding the reads it uses, or a view would receive a default null or
     * false. The includes are bound last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock. A change that lands during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass works on one view model even if setVm runs while it
        // is in progress.
        kr.co.dalrino.buddy.ui.main.friend.FriendViewModel vm = mVm;
        // These locals keep their null, false or 0 defaults whenever the view model is null or
        // their read block is skipped. The apply blocks below are guarded so that a skipped read
        // is never applied.
        java.lang.Boolean vmGetValueVmActivatedFilter = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Friends>> vmOnLobbyPhotos = null;
        java.lang.Boolean vmGetValueVmOnFriendDataProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsDropdownVisibleGetValue = false;
        int vmDisplayTypeViewVISIBLEViewGONE = 0;
        java.util.ArrayList<kr.co.dalrino.buddy.models.Friends> vmGetValueVmOnLobbyMembers = null;
        boolean isListBoolean = false;
        java.lang.Integer vmGetValueVmOnPage = null;
        kr.co.dalrino.buddy.models.enums.SortingType vmGetValueVmSortingType = null;
        boolean isPhotoBoolean = false;
        kr.co.dalrino.buddy.models.Profile vmGetValueVmMyProfile = null;
        long vmGetValueVmMyProfileIsVip = 0L;
        kr.co.dalrino.buddy.ui.main.friend.FriendViewModel.DisplayType vmDisplayTypeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowAdvertisementGetValue = false;
        int vmShowAdvertisementViewVISIBLEViewGONE = 0;
        int vmDisplayTypePhotoViewVISIBLEViewGONE = 0;
        java.util.ArrayList<kr.co.dalrino.buddy.models.Friends> vmGetValueVmOnLobbyPhotos = null;
        kr.co.dalrino.buddy.models.enums.Gender vmGetValueVmGenderType = null;
        java.lang.String vmGetValueVmOnProgressMsg = null;
        boolean isEmptyLobbyPhotos = false;
        java.lang.String vmGetValuePConstant = null;
        java.lang.Boolean vmOnDataProgressGetValueVmOnDataProgress = null;
        boolean isEmptyLobbyMembers = false;
        kotlin.Pair<java.lang.String, java.lang.Boolean> vmGetValueVmCountryType = null;

        // 0x4f3e5f is the union of the full-rebind bit, the vm bit and the fourteen LiveData bits.
        // It leaves out the listener bit and the five include bits, so a change to only those
        // skips all view-model reads.
        if ((dirtyFlags & 0x4f3e5fL) != 0) {


            // For example, if only genderType changed, dirtyFlags is 0x1, and 0x1 & 0x480001 is
            // nonzero, so this block runs; a sorting change (0x800) gives 0 here and skips it.
            if ((dirtyFlags & 0x480001L) != 0) {

                    androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender> vmGenderType = null;
                    if (vm != null) {
                        // read vm.genderType
                        vmGenderType = vm.getGenderType();
                    }
                    // Registering under local id 0 observes the current LiveData. With null, or
                    // with a different object after setVm, the observer on the old object is
                    // removed, so only the current model's data triggers onFieldChange.
                    updateLiveDataRegistration(0, vmGenderType);
                    // read vm.genderType.getValue()
                    vmGetValueVmGenderType = (vmGenderType != null) ? vmGenderType.getValue() : null;
            }
            // The filter-activated value is passed on to icFilter as a Boolean and may be null.
            if ((dirtyFlags & 0x480002L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmActivatedFilter = null;
                    if (vm != null) {
                        // read vm.activatedFilter
                        vmActivatedFilter = vm.getActivatedFilter();
                    }
                    updateLiveDataRegistration(1, vmActivatedFilter);
                    // read vm.activatedFilter.getValue()
                    vmGetValueVmActivatedFilter = (vmActivatedFilter != null) ? vmActivatedFilter.getValue() : null;
            }
            // The value read here controls only loadingDefault, not the friend-list loading
            // include.
            if ((dirtyFlags & 0x480008L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
                    if (vm != null) {
                        // read vm.onDataProgress
                        vmOnDataProgress = vm.getOnDataProgress();
                    }
                    updateLiveDataRegistration(3, vmOnDataProgress);
                    // read vm.onDataProgress.getValue()
                    vmOnDataProgressGetValueVmOnDataProgress = (vmOnDataProgress != null) ? vmOnDataProgress.getValue() : null;
            }
            // onPage is re-read whenever members, photos, page or sorting change (0x4 | 0x40 |
            // 0x10 | 0x800 = 0x854), because each list binding takes the page together with its
            // list and sort order.
            if ((dirtyFlags & 0x480854L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmPage = null;
                    if (vm != null) {
                        // read vm.onPage
                        vmPage = vm.getOnPage();
                    }
                    updateLiveDataRegistration(4, vmPage);
                    // read vm.onPage.getValue()
                    vmGetValueVmOnPage = (vmPage != null) ? vmPage.getValue() : null;
            }
            // Only the first element of the Pair is used. If countryType or its value is null,
            // vmGetValuePConstant stays null and tvCountry is bound with null.
            if ((dirtyFlags & 0x480200L) != 0) {

                    androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.lang.Boolean>> vmCountryType = null;
                    if (vm != null) {
                        // read vm.countryType
                        vmCountryType = vm.getCountryType();
                    }
                    updateLiveDataRegistration(9, vmCountryType);
                    // read vm.countryType.getValue()
                    vmGetValueVmCountryType = (vmCountryType != null) ? vmCountryType.getValue() : null;


                    if (vmGetValueVmCountryType != null) {
                        // read vm.countryType.getValue().getFirst()
                        vmGetValuePConstant = vmGetValueVmCountryType.getFirst();
                    }
            }
            // safeUnbox turns a null Boolean into false, so a missing dropdown state is treated as
            // a closed dropdown.
            if ((dirtyFlags & 0x480400L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDropdownVisible = null;
                    if (vm != null) {
                        // read vm.isDropdownVisible
                        vmIsDropdownVisible = vm.isDropdownVisible();
                    }
                    updateLiveDataRegistration(10, vmIsDropdownVisible);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isDropdownVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsDropdownVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsDropdownVisible != null ? vmIsDropdownVisible.getValue() : null);
            }
            // This shares the onPage mask, so sorting and page are always read in the same pass
            // that rebinds the lists.
            if ((dirtyFlags & 0x480854L) != 0) {

                    androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.SortingType> vmSortingType = null;
                    if (vm != null) {
                        // read vm.sortingType
                        vmSortingType = vm.getSortingType();
                    }
                    updateLiveDataRegistration(11, vmSortingType);
                    // read vm.sortingType.getValue()
                    vmGetValueVmSortingType = (vmSortingType != null) ? vmSortingType.getValue() : null;
            }
            // The progress message goes to the loading include only.
            if ((dirtyFlags & 0x481000L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> vmOnProgressMsg = null;
                    if (vm != null) {
                        // read vm.onProgressMsg
                        vmOnProgressMsg = vm.getOnProgressMsg();
                    }
                    updateLiveDataRegistration(12, vmOnProgressMsg);
                    // read vm.onProgressMsg.getValue()
                    vmGetValueVmOnProgressMsg = (vmOnProgressMsg != null) ? vmOnProgressMsg.getValue() : null;
            }
            // A missing or null showAdvertisement unboxes to false, so the container becomes GONE.
            // For example, true gives View.VISIBLE and false gives View.GONE.
            if ((dirtyFlags & 0x482000L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowAdvertisement = null;
                    if (vm != null) {
                        // read vm.showAdvertisement
                        vmShowAdvertisement = vm.getShowAdvertisement();
                    }
                    updateLiveDataRegistration(13, vmShowAdvertisement);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showAdvertisement.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowAdvertisementGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowAdvertisement != null ? vmShowAdvertisement.getValue() : null);
                    if((dirtyFlags & 0x482000L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxVmShowAdvertisementGetValue) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    // read vm.showAdvertisement.getValue() ? View.VISIBLE : View.GONE
                    vmShowAdvertisementViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmShowAdvertisementGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This progress flag goes to the loading include, while onDataProgress goes to
            // loadingDefault.
            if ((dirtyFlags & 0x490000L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnFriendDataProgress = null;
                    if (vm != null) {
                        // read vm.onFriendDataProgress
                        vmOnFriendDataProgress = vm.getOnFriendDataProgress();
                    }
                    updateLiveDataRegistration(16, vmOnFriendDataProgress);
                    // read vm.onFriendDataProgress.getValue()
                    vmGetValueVmOnFriendDataProgress = (vmOnFriendDataProgress != null) ? vmOnFriendDataProgress.getValue() : null;
            }
            // isVip is read as a long. A missing profile yields 0L, and that value is still passed
            // to bindVipUseHide.
            if ((dirtyFlags & 0x4a0000L) != 0) {

                    androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmMyProfile = null;
                    if (vm != null) {
                        // read vm.myProfile
                        vmMyProfile = vm.getMyProfile();
                    }
                    updateLiveDataRegistration(17, vmMyProfile);
                    // read vm.myProfile.getValue()
                    vmGetValueVmMyProfile = (vmMyProfile != null) ? vmMyProfile.getValue() : null;
                    // read vm.myProfile.getValue().isVip()
                    vmGetValueVmMyProfileIsVip = (vmGetValueVmMyProfile != null) ? vmGetValueVmMyProfile.isVip() : 0L;
            }
            // This block also runs for member or photo changes (0x44), because the empty-state
            // binding needs the current display type even when the type itself did not change.
            if ((dirtyFlags & 0x4c0044L) != 0) {

                    androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.ui.main.friend.FriendViewModel.DisplayType> vmDisplayType = null;
                    if (vm != null) {
                        // read vm.displayType
                        vmDisplayType = vm.getDisplayType();
                    }
                    updateLiveDataRegistration(18, vmDisplayType);
                    // read vm.displayType.getValue()
                    vmDisplayTypeGetValue = (vmDisplayType != null) ? vmDisplayType.getValue() : null;


                    // Visibility is recomputed only when the display type, the view model or the
                    // full-rebind bit is dirty. Enum values are compared by identity, so a null
                    // value makes both flags false and hides both lists.
                    if ((dirtyFlags & 0x4c0000L) != 0) {
                            // read vm.displayType.getValue() == DisplayType.List
                            isListBoolean = (vmDisplayTypeGetValue) == (kr.co.dalrino.buddy.ui.main.friend.FriendViewModel.DisplayType.List);
                            // read vm.displayType.getValue() == DisplayType.Photo
                            isPhotoBoolean = (vmDisplayTypeGetValue) == (kr.co.dalrino.buddy.ui.main.friend.FriendViewModel.DisplayType.Photo);
                            // For example, DisplayType.Photo gives isListBoolean false and
                            // isPhotoBoolean true, so rvFriend becomes GONE and rvPhotoFriend
                            // VISIBLE.
                            if((dirtyFlags & 0x4c0000L) != 0) {
                                if(isListBoolean) {
                                        dirtyFlags |= 0x1000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000L;
                                }
                            }
                                // read vm.displayType.getValue() == DisplayType.List ? View.VISIBLE : View.GONE
                                vmDisplayTypeViewVISIBLEViewGONE = ((isListBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            if((dirtyFlags & 0x4c0000L) != 0) {
                                if(isPhotoBoolean) {
                                        dirtyFlags |= 0x10000000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000000L;
                                }
                            }
                                // read vm.displayType.getValue() == DisplayType.Photo ? View.VISIBLE : View.GONE
                                vmDisplayTypePhotoViewVISIBLEViewGONE = ((isPhotoBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
            // Both lists are fetched together even if only one changed. The mask includes the
            // display-type bit so that the empty flags below can be recomputed.
            if ((dirtyFlags & 0x4c0854L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.Friends>> vmOnLobbyMembers = null;
                    if (vm != null) {
                        // read vm.onLobbyMembers
                        vmOnLobbyMembers = vm.getOnLobbyMembers();
                        // read vm.onLobbyPhotos
                        vmOnLobbyPhotos = vm.getOnLobbyPhotos();
                    }

                    // Ids 2 and 6 match the members and photos cases of onFieldChange. Registering
                    // both here keeps each observed after every setVm.
                    updateLiveDataRegistration(2, vmOnLobbyMembers);
                    updateLiveDataRegistration(6, vmOnLobbyPhotos);


                    // read vm.onLobbyMembers.getValue()
                    vmGetValueVmOnLobbyMembers = (vmOnLobbyMembers != null) ? vmOnLobbyMembers.getValue() : null;
                    // read vm.onLobbyPhotos.getValue()
                    vmGetValueVmOnLobbyPhotos = (vmOnLobbyPhotos != null) ? vmOnLobbyPhotos.getValue() : null;


                    // This guard matches the empty-state apply mask, so the default false is never
                    // passed to bindFriendMainEmpty. For example, an empty list of size 0 gives 0
                    // < 1, which is true.
                    if ((dirtyFlags & 0x4c0044L) != 0) {
                            // a missing list counts as empty
                            isEmptyLobbyMembers = ((vmGetValueVmOnLobbyMembers != null) ? vmGetValueVmOnLobbyMembers.size() : 0) < 1;
                            isEmptyLobbyPhotos = ((vmGetValueVmOnLobbyPhotos != null) ? vmGetValueVmOnLobbyPhotos.size() : 0) < 1;
                    }
            }
        }

        // The gender value is handed to the static FeedFragment.genderType method for tvGender. A
        // null view model passes null.
        if ((dirtyFlags & 0x480001L) != 0) {

            kr.co.dalrino.buddy.ui.main.feed.FeedFragment.genderType(this.tvGender, vmGetValueVmGenderType);
        }
        if ((dirtyFlags & 0x480002L) != 0) {

            this.icFilter.setActivatedFilter(vmGetValueVmActivatedFilter);
        }
        if ((dirtyFlags & 0x480008L) != 0) {

            // loadingDefault receives onDataProgress, a possibly null Boolean, without unboxing.
            this.loadingDefault.setShow(vmOnDataProgressGetValueVmOnDataProgress);
        }
        if ((dirtyFlags & 0x481000L) != 0) {

            // The message and the show flag of the loading include come from separate bits, so
            // either can update alone.
            this.loading.setMessage(vmGetValueVmOnProgressMsg);
        }
        if ((dirtyFlags & 0x490000L) != 0) {

            this.loading.setShow(vmGetValueVmOnFriendDataProgress);
        }
        // Runs on a new listener or a full rebind. The listener goes to clMain and to four of the
        // five includes; icFriendBanner does not receive it.
        if ((dirtyFlags & 0x500000L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.setOnNewSingleClickListener(this.clMain, mListener);
            this.icFilter.setListener(mListener);
            this.icSearch.setListener(mListener);
            this.loading.setListener(mListener);
            this.loadingDefault.setListener(mListener);
        }
        // Runs only for the full-rebind bit. It sets up fixed state that depends on no variable:
        // the nine click wrappers, drawables and colours resolved from resources, and the dropdown
        // labels and icons.
        if ((dirtyFlags & 0x400000L) != 0) {

            // clPoint gets the wrapper with id 1, which calls onClickStore.
            this.clPoint.setOnClickListener(mCallback85);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clPoint, null, null, 20, null, null, null, null, 1, super.getColorFromResource(clPoint, kr.co.dalrino.buddy.R.color.light_white), null, null, super.getColorFromResource(clPoint, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.icFilter.setValue(getRoot().getResources().getString(kr.co.dalrino.buddy.R.string.dropdown_menu_filter));
            this.icFilter.setTextColor(super.getColorFromResource(getRoot(), kr.co.dalrino.buddy.R.color.light_black));
            this.icFilter.setIconImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), kr.co.dalrino.buddy.R.drawable.ic_filter));
            this.icSearch.setValue(getRoot().getResources().getString(kr.co.dalrino.buddy.R.string.search_friend));
            this.icSearch.setTextColor(super.getColorFromResource(getRoot(), kr.co.dalrino.buddy.R.color.light_black));
            this.icSearch.setIconImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), kr.co.dalrino.buddy.R.drawable.friend_ic_search_32));
            // Wrapper ids map to views as follows: ivFilter 8, ivMethod 4, ivVip 2, mboundView14
            // 9, tvCountry 7, tvDisplayType 5, tvGender 6 and viewAdContainer 3.
            this.ivFilter.setOnClickListener(mCallback92);
            this.ivMethod.setOnClickListener(mCallback88);
            this.ivVip.setOnClickListener(mCallback86);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ivVip, null, null, null, null, null, null, null, null, null, null, null, super.getColorFromResource(ivVip, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.mboundView14.setOnClickListener(mCallback93);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView14, null, null, null, null, null, null, null, null, null, null, null, super.getColorFromResource(mboundView14, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.tvCountry.setOnClickListener(mCallback91);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvCountry, null, super.getColorFromResource(tvCountry, kr.co.dalrino.buddy.R.color.light_white), 16, null, null, null, null, null, null, null, null, super.getColorFromResource(tvCountry, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.tvDisplayType.setOnClickListener(mCallback89);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvDisplayType, null, super.getColorFromResource(tvDisplayType, kr.co.dalrino.buddy.R.color.light_white), 16, null, null, null, null, null, null, null, null, null);
            this.tvGender.setOnClickListener(mCallback90);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvGender, null, super.getColorFromResource(tvGender, kr.co.dalrino.buddy.R.color.light_white), 16, null, null, null, null, null, null, null, null, super.getColorFromResource(tvGender, kr.co.dalrino.buddy.R.color.ripple_effect));
            this.viewAdContainer.setOnClickListener(mCallback87);
        }
        // The empty container gets the display type and both emptiness flags, so its helper can
        // choose which list's emptiness applies.
        if ((dirtyFlags & 0x4c0044L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindFriendMainEmpty(this.viewEmptyContainer, vmDisplayTypeGetValue, isEmptyLobbyMembers, isEmptyLobbyPhotos);
        }
        // rvFriend is rebound on member, sorting or page changes (0x4 | 0x800 | 0x10 = 0x814) but
        // not on photo changes.
        if ((dirtyFlags & 0x480814L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindFriendList(this.rvFriend, vmGetValueVmOnLobbyMembers, vmGetValueVmSortingType, vmGetValueVmOnPage);
        }
        // rvPhotoFriend uses 0x850, which is photos, sorting and page, and is the mirror of the
        // rvFriend mask.
        if ((dirtyFlags & 0x480850L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindFriendList(this.rvPhotoFriend, vmGetValueVmOnLobbyPhotos, vmGetValueVmSortingType, vmGetValueVmOnPage);
        }
        // Only the first element of the countryType pair reaches tvCountry.
        if ((dirtyFlags & 0x480200L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindCountryType(this.tvCountry, vmGetValuePConstant);
        }
        if ((dirtyFlags & 0x480400L) != 0) {

            // ivFilter is given the dropdown visibility, not the activatedFilter value that
            // icFilter receives.
            kr.co.dalrino.buddy.ui.main.feed.FeedFragment.activatedFilter(this.ivFilter, androidxDatabindingViewDataBindingSafeUnboxVmIsDropdownVisibleGetValue);
        }
        if ((dirtyFlags & 0x480800L) != 0) {

            kr.co.dalrino.buddy.ui.main.feed.FeedFragment.sortingType(this.tvDisplayType, vmGetValueVmSortingType);
        }
        // The visibility was computed in the read phase under the same mask.
        if ((dirtyFlags & 0x482000L) != 0) {

            this.viewAdContainer.setVisibility(vmShowAdvertisementViewVISIBLEViewGONE);
        }
        // The VIP flag and the whole profile object update together whenever myProfile changes.
        if ((dirtyFlags & 0x4a0000L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindVipUseHide(this.ivVip, vmGetValueVmMyProfileIsVip);
            kr.co.dalrino.buddy.ui.components.binding.MyProfileBindingAdapter.myPoint(this.tvPoint, vmGetValueVmMyProfile);
        }
        // ivMethod gets the raw display type, and the two lists get the VISIBLE or GONE values
        // computed from it.
        if ((dirtyFlags & 0x4c0000L) != 0) {

            kr.co.dalrino.buddy.ui.main.friend.FriendFragment.setMethodImageView(this.ivMethod, vmDisplayTypeGetValue);
            this.rvFriend.setVisibility(vmDisplayTypeViewVISIBLEViewGONE);
            this.rvPhotoFriend.setVisibility(vmDisplayTypePhotoViewVISIBLEViewGONE);
        }
        // The includes run after this binding has set their variables, so each one binds the
        // values set earlier in this same pass.
        executeBindingsOn(icFilter);
        executeBindingsOn(icSearch);
        executeBindingsOn(icFriendBanner);
        executeBindingsOn(loadingDefault);
        executeBindingsOn(loading);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm when the click happens, not the value captured in the last pass. It
        // stops silently if the view model or a LiveData it needs is null. Most cases also pass
        // the current dropdown state to the view-model method.
        switch(sourceId) {
            // Source id 1 comes from clPoint and calls onClickStore with the dropdown state.
            case 1: {
                // vm.isDropdownVisible
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDropdownVisible = null;
                // vm
                kr.co.dalrino.buddy.ui.main.friend.FriendViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.isDropdownVisible.getValue()
                java.lang.Boolean vmIsDropdownVisibleGetValue = null;
                // vm.isDropdownVisible.getValue()
                boolean vmIsDropdownVisibleGetValueBoolean = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmIsDropdownVisible = vm.isDropdownVisible();

                    if (vmIsDropdownVisible != null) {

                        vmIsDropdownVisibleGetValue = vmIsDropdownVisible.getValue();

                        vmIsDropdownVisibleGetValueBoolean = vmIsDropdownVisibleGetValue.booleanValue();


                        vm.onClickStore(vmIsDropdownVisibleGetValueBoolean);
                    }
                }
                break;
            }
            // Source id 8 comes from ivFilter and calls onFilterClick.
            case 8: {
                // vm.isDropdownVisible
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDropdownVisible = null;
                // vm
                kr.co.dalrino.buddy.ui.main.friend.FriendViewModel vm = mVm;
                // vm.isDropdownVisible.getValue()
                java.lang.Boolean vmIsDropdownVisibleGetValue = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.isDropdownVisible.getValue()
                boolean vmIsDropdownVisibleGetValueBoolean = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmIsDropdownVisible = vm.isDropdownVisible();

                    if (vmIsDropdownVisible != null) {

                        vmIsDropdownVisibleGetValue = vmIsDropdownVisible.getValue();

                        vmIsDropdownVisibleGetValueBoolean = vmIsDropdownVisibleGetValue.booleanValue();


                        vm.onFilterClick(vmIsDropdownVisibleGetValueBoolean);
                    }
                }
                break;
            }
            // Source id 5 comes from tvDisplayType. It needs both displayType and
            // isDropdownVisible to be non-null; the display-type value itself may be null and is
            // passed to onSortingClick as it is.
            case 5: {
                // vm.isDropdownVisible.getValue()
                java.lang.Boolean vmIsDropdownVisibleGetValue = null;
                // vm.isDropdownVisible
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDropdownVisible = null;
                // vm.isDropdownVisible.getValue()
                boolean vmIsDropdownVisibleGetValueBoolean = false;
                // vm.displayType
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.ui.main.friend.FriendViewModel.DisplayType> vmDisplayType = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.displayType.getValue()
                kr.co.dalrino.buddy.ui.main.friend.FriendViewModel.DisplayType vmDisplayTypeGetValue = null;
                // vm
                kr.co.dalrino.buddy.ui.main.friend.FriendViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmDisplayType = vm.getDisplayType();

                    if (vmDisplayType != null) {

                        vmDisplayTypeGetValue = vmDisplayType.getValue();

                        vmIsDropdownVisible = vm.isDropdownVisible();

                        if (vmIsDropdownVisible != null) {

                            vmIsDropdownVisibleGetValue = vmIsDropdownVisible.getValue();
                            vmIsDropdownVisibleGetValueBoolean = vmIsDropdownVisibleGetValue.booleanValue();
                            vm.onSortingClick(vmDisplayTypeGetValue, vmIsDropdownVisibleGetValueBoolean);
                        }
                    }
                }
                break;
            }
            // Source id 9 comes from mboundView14 and calls onMoveMultiMessageClick.
            case 9: {
                // vm.isDropdownVisible.getValue()
                java.lang.Boolean vmIsDropdownVisibleGetValue = null;
                // vm
                kr.co.dalrino.buddy.ui.main.friend.FriendViewModel vm = mVm;
                // vm.isDropdownVisible
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDropdownVisible = null;
                // vm.isDropdownVisible.getValue()
                boolean vmIsDropdownVisibleGetValueBoolean = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmIsDropdownVisible = vm.isDropdownVisible();

                    if (vmIsDropdownVisible != null) {

                        vmIsDropdownVisibleGetValue = vmIsDropdownVisible.getValue();

                        vmIsDropdownVisibleGetValueBoolean = vmIsDropdownVisibleGetValue.booleanValue();


                        vm.onMoveMultiMessageClick(vmIsDropdownVisibleGetValueBoolean);
                    }
                }
                break;
            }
            // Source id 3 comes from viewAdContainer and calls onAdvertisementClick.
            case 3: {
                // vm
                kr.co.dalrino.buddy.ui.main.friend.FriendViewModel vm = mVm;
                // vm.isDropdownVisible.getValue()
                java.lang.Boolean vmIsDropdownVisibleGetValue = null;
                // vm.isDropdownVisible
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDropdownVisible = null;
                // vm.isDropdownVisible.getValue()
                boolean vmIsDropdownVisibleGetValueBoolean = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmIsDropdownVisible = vm.isDropdownVisible();

                    if (vmIsDropdownVisible != null) {

                        vmIsDropdownVisibleGetValue = vmIsDropdownVisible.getValue();

                        vmIsDropdownVisibleGetValueBoolean = vmIsDropdownVisibleGetValue.booleanValue();


                        vm.onAdvertisementClick(vmIsDropdownVisibleGetValueBoolean);
                    }
                }
                break;
            }
            // Source id 4 comes from ivMethod and calls onDisplayClick with the current display
            // type.
            case 4: {
                // vm.isDropdownVisible
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDropdownVisible = null;
                // vm.displayType
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.ui.main.friend.FriendViewModel.DisplayType> vmDisplayType = null;
                // vm.isDropdownVisible.getValue()
                boolean vmIsDropdownVisibleGetValueBoolean = false;
                // vm
                kr.co.dalrino.buddy.ui.main.friend.FriendViewModel vm = mVm;
                // vm.isDropdownVisible.getValue()
                java.lang.Boolean vmIsDropdownVisibleGetValue = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.displayType.getValue()
                kr.co.dalrino.buddy.ui.main.friend.FriendViewModel.DisplayType vmDisplayTypeGetValue = null;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmDisplayType = vm.getDisplayType();

                    if (vmDisplayType != null) {

                        vmDisplayTypeGetValue = vmDisplayType.getValue();

                        vmIsDropdownVisible = vm.isDropdownVisible();

                        if (vmIsDropdownVisible != null) {

                            vmIsDropdownVisibleGetValue = vmIsDropdownVisible.getValue();
                            vmIsDropdownVisibleGetValueBoolean = vmIsDropdownVisibleGetValue.booleanValue();
                            vm.onDisplayClick(vmDisplayTypeGetValue, vmIsDropdownVisibleGetValueBoolean);
                        }
                    }
                }
                break;
            }
            // Source id 6 comes from tvGender and calls onClickGender with the current gender
            // value.
            case 6: {
                // vm
                kr.co.dalrino.buddy.ui.main.friend.FriendViewModel vm = mVm;
                // vm.isDropdownVisible
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDropdownVisible = null;
                // vm.genderType.getValue()
                kr.co.dalrino.buddy.models.enums.Gender vmGenderTypeGetValue = null;
                // vm.genderType
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender> vmGenderType = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.isDropdownVisible.getValue()
                java.lang.Boolean vmIsDropdownVisibleGetValue = null;
                // vm.isDropdownVisible.getValue()
                boolean vmIsDropdownVisibleGetValueBoolean = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmGenderType = vm.getGenderType();

                    if (vmGenderType != null) {

                        vmGenderTypeGetValue = vmGenderType.getValue();

                        vmIsDropdownVisible = vm.isDropdownVisible();

                        if (vmIsDropdownVisible != null) {

                            vmIsDropdownVisibleGetValue = vmIsDropdownVisible.getValue();
                            vmIsDropdownVisibleGetValueBoolean = vmIsDropdownVisibleGetValue.booleanValue();
                            vm.onClickGender(vmGenderTypeGetValue, vmIsDropdownVisibleGetValueBoolean);
                        }
                    }
                }
                break;
            }
            // Source id 7 comes from tvCountry. It also needs a non-null countryType pair, and
            // only the pair's first element is passed to onClickCountry.
            case 7: {
                // vm.isDropdownVisible
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDropdownVisible = null;
                // vm.countryType
                androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.lang.Boolean>> vmCountryType = null;
                // vm.isDropdownVisible.getValue()
                java.lang.Boolean vmIsDropdownVisibleGetValue = null;
                // vm.isDropdownVisible.getValue()
                boolean vmIsDropdownVisibleGetValueBoolean = false;
                // vm
                kr.co.dalrino.buddy.ui.main.friend.FriendViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.countryType.getValue()
                kotlin.Pair<java.lang.String, java.lang.Boolean> vmCountryTypeGetValue = null;
                // vm.countryType.getValue().getFirst()
                java.lang.String vmCountryTypeGetValuePConstant = null;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmCountryType = vm.getCountryType();

                    if (vmCountryType != null) {

                        vmCountryTypeGetValue = vmCountryType.getValue();


                        if (vmCountryTypeGetValue != null) {

                            vmCountryTypeGetValuePConstant = vmCountryTypeGetValue.getFirst();
                            // vm.isDropdownVisible
                            vmIsDropdownVisible = vm.isDropdownVisible();
                            if (vmIsDropdownVisible != null) {
                                // vm.isDropdownVisible.getValue()
                                vmIsDropdownVisibleGetValue = vmIsDropdownVisible.getValue();
                                // vm.isDropdownVisible.getValue()
                                vmIsDropdownVisibleGetValueBoolean = vmIsDropdownVisibleGetValue.booleanValue();
                                // vm.onClickCountry(vm.countryType.getValue().getFirst(), vm.isDropdownVisible.getValue())
                                vm.onClickCountry(vmCountryTypeGetValuePConstant, vmIsDropdownVisibleGetValueBoolean);
                            }
                        }
                    }
                }
                break;
            }
            // Source id 2 comes from ivVip. This case reads no LiveData and calls onClickVipStore
            // whenever a view model is set.
            case 2: {
                // vm
                kr.co.dalrino.buddy.ui.main.friend.FriendViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickVipStore();
                }
                break;
            }
        }
    }
    // dirty flag
    // 0x1-0x40000: observed fields by local field id, 0x80000: vm, 0x100000: listener, 0x400000: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
