/*
 * Connects one friend list row to its data. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later copies the values once, clears the
 * flags and updates only the views whose inputs changed. The view model's myProfile LiveData is
 * observed as local field 0, so a change to it sets bit 0x1 through onFieldChange and refreshes
 * the country-flag comparison. Clicking the container runs _internalCallbackOnClick, which
 * forwards the current item and the dropdown state to the view model. Flag bits: 0x1 myProfile,
 * 0x2 item, 0x4 category, 0x8 pos, 0x10 items, 0x20 viewModel, 0x40 full invalidation.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.core.EnumApp;
import kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt;
import kr.co.dalrino.buddy.extensions.StringExtensionKt;
import kr.co.dalrino.buddy.generated.callback.OnClickListener;
import kr.co.dalrino.buddy.models.Friends;
import kr.co.dalrino.buddy.models.Photo;
import kr.co.dalrino.buddy.models.Profile;
import kr.co.dalrino.buddy.models.enums.SortingType;
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel;

/**
 * Implements OnClickListener.Listener so the single click callback created in the constructor
 * calls back into _internalCallbackOnClick.
 */
public class ItemFriendListBindingImpl extends ItemFriendListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 16 to 24 in the array that
        // mapBindings fills; slots 0 to 15 hold the views whose tags are cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleDivider, 16);
        sViewsWithIds.put(R.id.cardView, 17);
        sViewsWithIds.put(R.id.clRegion, 18);
        sViewsWithIds.put(R.id.clLocation, 19);
        sViewsWithIds.put(R.id.viewDescriptionContainer, 20);
        sViewsWithIds.put(R.id.vLine, 21);
        sViewsWithIds.put(R.id.viewEmptyContainer, 22);
        sViewsWithIds.put(R.id.ivEmpty, 23);
        sViewsWithIds.put(R.id.tvEmptyTitle, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These views have no public field but are kept because executeBindings updates them: slot 15
     * receives bindFriendEmpty and slot 9 receives the new-profile visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ItemFriendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-slot array (indices 0 to 24) from the inflated tree and
        // sViewsWithIds before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemFriendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed field, the myProfile LiveData
        // registered as id 0 in executeBindings. Each cast takes a view from a fixed slot, so
        // these slot numbers must agree with sViewsWithIds and the layout.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tag on each view that was placed in slots 0 to 15.
        this.container.setTag(null);
        this.ivFlag.setTag(null);
        this.ivLocation.setTag(null);
        this.ivPhoto.setTag(null);
        this.ivVip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        this.tvAge.setTag(null);
        this.tvDescription.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        this.tvRegion.setTag(null);
        this.tvTime.setTag(null);
        this.viewTitleContainer.setTag(null);
        // Stores this binding on the root view so a later lookup or bind on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 1);
        // Sets bit 0x40 so the first executeBindings runs every block, including the one that
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x40 alone satisfies each of the
                // masks 0x7f, 0x63, 0x42, 0x5a and 0x46.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter; the ids match the ones each setter passes to
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type fails
        // its cast with ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((Friends) variable);
        }
        else if (3 == variableId) {
            setCategory((SortingType) variable);
        }
        else if (17 == variableId) {
            setPos((Integer) variable);
        }
        else if (11 == variableId) {
            setItems((List<Friends>) variable);
        }
        else if (25 == variableId) {
            setViewModel((FriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Friends Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable SortingType Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable List<Friends> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> ViewModelMyProfile, int fieldId) {
        // fieldId 0 covers any change to the observed value; setting 0x1 makes the next pass redo
        // the 0x63 work, which rebuilds bindSameCountry with the new profile's country code.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during binding sets
        // bits for a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every input into a local once, so each value stays the same for the whole pass.
        Friends item = mItem;
        SortingType category = mCategory;
        Integer pos = mPos;
        List<Friends> items = mItems;
        FriendViewModel viewModel = mViewModel;
        boolean isNew = false;
        String countryImageUrl = null;
        int ageColorId = 0;
        Profile itemProfile = null;
        int itemProfilePhotosSize = 0;
        List<Photo> itemProfilePhotos = null;
        int posValue = 0;
        String itemProfileMobileCountryCode = null;
        String itemProfileGender = null;
        String viewModelMyProfileMobileCountryCode = null;
        String itemProfileNickname = null;
        int itemIsNewVisibility = 0;
        long itemProfileVip = 0L;
        MutableLiveData<Profile> viewModelMyProfile = null;
        Profile viewModelMyProfileValue = null;
        Photo itemProfilePhotos0 = null;
        String itemProfilePhotos0Thumb = null;
        boolean hasPhoto = false;
        String photoUrl = null;

        // Example: after setItem alone, dirtyFlags is 0x2, which passes 0x7f, 0x63 and 0x42, so
        // the item's profile fields are read here.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x63L) != 0) {
                if (item != null) {
                    // read item.profile
                    itemProfile = item.getProfile();
                }

                if ((dirtyFlags & 0x42L) != 0) {
                    if (itemProfile != null) {
                        itemProfilePhotos = itemProfile.getPhotos();
                        countryImageUrl = itemProfile.getCountryImageUrl();
                        itemProfileGender = itemProfile.getGender();
                        itemProfileVip = itemProfile.isVip();
                        itemProfileNickname = itemProfile.getNickname();
                        isNew = itemProfile.isNew();
                    }
                    if (isNew) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }

                    // A null photo list counts as 0 photos. With 2 photos, the size is 2, hasPhoto
                    // is true and bit 0x400 is set, so the first thumbnail is read below; with 0
                    // photos, bit 0x200 is set instead and get(0) is never reached.
                    itemProfilePhotosSize = (itemProfilePhotos != null) ? itemProfilePhotos.size() : 0;
                    ageColorId = StringExtensionKt.getAgeColor(itemProfileGender);
                    // GONE, rather than INVISIBLE, removes the new-profile marker from layout when
                    // isNew is false.
                    itemIsNewVisibility = isNew ? View.VISIBLE : View.GONE;
                    hasPhoto = itemProfilePhotosSize > 0;
                    // the first photo is read below only when this flag is set
                    if (hasPhoto) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                if (itemProfile != null) {
                    // read item.profile.mobileCountryCode
                    itemProfileMobileCountryCode = itemProfile.getMobileCountryCode();
                }
            }
        }

        if ((dirtyFlags & 0x5aL) != 0) {
            // safeUnbox turns a null pos into 0, so the bindings below always receive an int.
            posValue = ViewDataBinding.safeUnbox(pos);
        }

        if ((dirtyFlags & 0x63L) != 0) {
            // Example: a myProfile update sets only 0x1, which passes 0x63 but not 0x42, so only
            // the country-code comparison is rebuilt.
            if (viewModel != null) {
                // read viewModel.myProfile
                viewModelMyProfile = viewModel.getMyProfile();
            }
            // Runs on every 0x63 pass even when the LiveData is null: it moves observation of
            // local field 0 to the current LiveData, or drops it, and this is what routes later
            // changes into onFieldChange.
            updateLiveDataRegistration(0, viewModelMyProfile);

            if (viewModelMyProfile != null) {
                // read viewModel.myProfile.getValue()
                viewModelMyProfileValue = viewModelMyProfile.getValue();
            }

            if (viewModelMyProfileValue != null) {
                // read viewModel.myProfile.getValue().mobileCountryCode
                viewModelMyProfileMobileCountryCode = viewModelMyProfileValue.getMobileCountryCode();
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {
            // Bit 0x400 is only set when the list size was above 0, so get(0) always has an
            // element here.
            if (itemProfilePhotos != null) {
                itemProfilePhotos0 = itemProfilePhotos.get(0);
            }
            if (itemProfilePhotos0 != null) {
                itemProfilePhotos0Thumb = itemProfilePhotos0.getThumb();
            }
        }

        if ((dirtyFlags & 0x42L) != 0) {
            // With no photo, a null URL is passed to bindImageView.
            photoUrl = hasPhoto ? itemProfilePhotos0Thumb : null;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // The listener never changes, so it is attached only under bit 0x40, for example on
            // the first pass after construction.
            this.container.setOnClickListener(mCallback22);
        }
        // Everything in this block depends only on the item and its profile, hence the
        // item-or-invalidate mask 0x42.
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapterExtensionsKt.setImageCircle(this.ivFlag, countryImageUrl,
                    AppCompatResources.getDrawable(this.ivFlag.getContext(), R.drawable.friend_ic_flag_noimage), 1,
                    getColorFromResource(this.ivFlag, R.color.white));
            BindingAdapterExtensionsKt.bindFriendLocationMark(this.ivLocation, item);
            BindingAdapterExtensionsKt.bindImageView(this.ivPhoto, photoUrl, 20, EnumApp.CornerType.ALL, false,
                    AppCompatResources.getDrawable(this.ivPhoto.getContext(), R.drawable.friend_img_user_off),
                    AppCompatResources.getDrawable(this.ivPhoto.getContext(), R.drawable.friend_img_user_off), null);
            BindingAdapterExtensionsKt.bindVipUseShow(this.ivVip, itemProfileVip);
            this.mboundView9.setVisibility(itemIsNewVisibility);
            BindingAdapterExtensionsKt.bindHeaderTitle(this.title, item);
            this.tvAge.setTextColor(ageColorId);
            BindingAdapterExtensionsKt.bindAge(this.tvAge, itemProfile);
            BindingAdapterExtensionsKt.bindDesc(this.tvDescription, itemProfile);
            TextViewBindingAdapter.setText(this.tvName, itemProfileNickname);
            BindingAdapterExtensionsKt.bindRegion(this.tvRegion, itemProfile);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // Compares the view model's myProfile country code with the item's, so it sits under
            // 0x63, which covers item, view model and myProfile changes.
            BindingAdapterExtensionsKt.bindSameCountry(this.ivFlag, viewModelMyProfileMobileCountryCode, itemProfileMobileCountryCode);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            // Both bindings need the item's place in the full list, so they re-run when item, pos
            // or items change (mask 0x5a).
            BindingAdapterExtensionsKt.bindFriendEmpty(this.mboundView15, item, posValue, items);
            BindingAdapterExtensionsKt.bindHeaderVisible(this.viewTitleContainer, item, posValue, items);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Distance and last-access text depend on the sorting category as well as the item,
            // hence mask 0x46.
            BindingAdapterExtensionsKt.bindFriendDistance(this.tvDistance, item, category);
            BindingAdapterExtensionsKt.bindFriendLastAccessDate(this.tvTime, item, category);
        }
    }

    /**
     * Runs when the container is clicked; sourceId is not checked because only one callback, id 1,
     * exists. The fields are copied into locals first so another thread's setter cannot swap them
     * mid-call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        kr.co.dalrino.buddy.ui.main.friend.FriendViewModel viewModel = mViewModel;
        // item
        kr.co.dalrino.buddy.models.Friends item = mItem;
        // viewModel.isDropdownVisible().getValue()
        boolean viewModelIsDropdownVisibleGetValue = false;
        // viewModel.isDropdownVisible()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDropdownVisible = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Nothing happens when the view model or its dropdown LiveData is null; otherwise
        // onClickProfile receives the current item, which may be null, along with the dropdown
        // value.
        if (viewModelJavaLangObjectNull) {

            viewModelIsDropdownVisible = viewModel.isDropdownVisible();

            if (viewModelIsDropdownVisible != null) {
                // read viewModel.isDropdownVisible().getValue()
                viewModelIsDropdownVisibleGetValue = viewModelIsDropdownVisible.getValue().booleanValue();

                viewModel.onClickProfile(item, viewModelIsDropdownVisibleGetValue);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
