/*
 * Binds one friend search result. It fills the name, age, description, distance, region, last
 * access time, flag, photo and new marker from a Profile item, and it draws the location mark from
 * that item together with the view model's myProfile LiveData. The setters and LiveData changes
 * set dirty bits; executeBindings takes and clears those bits under the lock, then recomputes only
 * the views whose bits are set. myProfile is registered as local field 0, so its changes return
 * through onFieldChange. A click on the container goes through callback id 1 to the view model's
 * onClickProfile with the current item.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.generated.callback.OnClickListener;

public class ItemFriendSearchBindingImpl extends ItemFriendSearchBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids mapped to slots 11 to 14 belong to views that no expression binds; slots 0 to 10
        // come from the layout's bound views, which gives the 15 slots passed to mapBindings.
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.clRegion, 12);
        sViewsWithIds.put(R.id.clLocation, 13);
        sViewsWithIds.put(R.id.viewDescriptionContainer, 14);
    }
    /**
     * Bit meanings: 0x1 is myProfile LiveData, 0x2 is the item, 0x8 is the view model and 0x10 is
     * full invalidation; executeBindings adds 0x20/0x40 and 0x80/0x100 locally for branch results.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slot 5 has no view id, so it is kept here rather than as a public field; it shows or hides
     * the new marker.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    private final android.view.View.OnClickListener mCallback48;

    public ItemFriendSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemFriendSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the myProfile LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        this.container.setTag(null);
        this.ivFlag.setTag(null);
        this.ivLocation.setTag(null);
        this.ivPhoto.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAge.setTag(null);
        this.tvDescription.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        this.tvRegion.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        mCallback48 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both the 0x1b and 0x12 masks, so a full invalidation recomputes
                // every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (10 == variableId) {
                setItem((kr.co.dalrino.buddy.models.Profile) variable);
            }
            else if (17 == variableId) {
                setPos((java.lang.Integer) variable);
            }
            else if (25 == variableId) {
                setViewModel((kr.co.dalrino.buddy.ui.main.friend.FriendSearchViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.dalrino.buddy.models.Profile Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 together with 0x10 forms mask 0x12, which gates every item-derived view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        // Stored only, with no dirty bit or rebind.
        this.mPos = Pos;
    }
    @Override
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.friend.FriendSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in mask 0x1b but not in 0x12, so a new view model re-reads myProfile and
            // redraws only the location mark.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the myProfile LiveData; no other id is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> ViewModelMyProfile, int fieldId) {
        // fieldId 0 signals that the whole value changed; setting 0x1 and returning true requests
        // a rebind that redraws only the location mark, because 0x1 is in 0x1b but not in 0x12.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> viewModelMyProfile = null;
        kr.co.dalrino.buddy.models.Profile viewModelMyProfileGetValue = null;
        java.util.List<kr.co.dalrino.buddy.models.Photo> itemPhotos = null;
        kr.co.dalrino.buddy.models.Photo itemPhotos0 = null;
        java.lang.String itemPhotos0Thumb = null;
        java.lang.String ivPhotoImageUrl = null;
        int ageColor = 0;
        java.lang.String gender = null;
        // The item and view model are read once into locals so the whole pass uses one consistent
        // pair.
        kr.co.dalrino.buddy.models.Profile item = mItem;
        kr.co.dalrino.buddy.ui.main.friend.FriendSearchViewModel viewModel = mViewModel;
        java.lang.String itemCountryImageUrl = null;
        java.lang.String itemNickname = null;
        boolean itemIsNew = false;
        boolean itemPhotosSizeGreaterThan0 = false;
        int viewIsNewViewVISIBLEViewGONE = 0;

        // 0x1b is 0x1|0x2|0x8|0x10, so any of these bits refreshes myProfile and the location
        // mark.
        if ((dirtyFlags & 0x1bL) != 0) {
            // With a null item the reads are skipped, so the views receive null text, isNew false
            // and an empty photo count.
            if ((dirtyFlags & 0x12L) != 0) {
                if (item != null) {
                    // read item.isNew()
                    itemIsNew = item.isNew();
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.countryImageUrl
                    itemCountryImageUrl = item.getCountryImageUrl();
                    // read item.gender
                    gender = item.getGender();
                    // read item.photos
                    itemPhotos = item.getPhotos();
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if(itemIsNew) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Example: a new profile makes the marker VISIBLE; otherwise it is GONE and takes
                // no space.
                if (itemIsNew) {
                    viewIsNewViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    viewIsNewViewVISIBLEViewGONE = View.GONE;
                }
                // read StringExtensionKt.getAgeColor(gender)
                ageColor = kr.co.dalrino.buddy.extensions.StringExtensionKt.getAgeColor(gender);
                // read item.photos.size() > 0
                itemPhotosSizeGreaterThan0 = (itemPhotos != null ? itemPhotos.size() : 0) > 0;
                // 0x100 records a non-empty photo list and gates the get(0) read below, so index 0
                // is read only when at least one photo exists.
                if ((dirtyFlags & 0x12L) != 0) {
                    if(itemPhotosSizeGreaterThan0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // With no view model, null is registered for field 0, which stops observing any
            // LiveData registered before.
            if (viewModel != null) {
                // read viewModel.myProfile
                viewModelMyProfile = viewModel.getMyProfile();
            }
            // Registering on every pass through this block moves the observer to the new LiveData
            // when the view model changes.
            updateLiveDataRegistration(0, viewModelMyProfile);

            if (viewModelMyProfile != null) {
                // read viewModel.myProfile.getValue()
                viewModelMyProfileGetValue = viewModelMyProfile.getValue();
            }
        }

        // Example: an item with three photos sets 0x100 above, so the first photo's thumb is read;
        // with zero photos 0x80 is set instead and this block is skipped.
        if ((dirtyFlags & 0x100L) != 0) {
            if (itemPhotos != null) {
                // read item.photos.get(0)
                itemPhotos0 = itemPhotos.get(0);
            }
            if (itemPhotos0 != null) {
                // read item.photos.get(0).thumb
                itemPhotos0Thumb = itemPhotos0.getThumb();
            }
        }

        // first photo's thumbnail, or none when the item has no photos
        if ((dirtyFlags & 0x12L) != 0 && itemPhotosSizeGreaterThan0) {
            ivPhotoImageUrl = itemPhotos0Thumb;
        }

        // Only invalidateAll sets 0x10, so the listener is attached on full passes only.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mCallback48);
        }
        // When only 0x1 or 0x8 changed, these views keep their previous content.
        if ((dirtyFlags & 0x12L) != 0) {
                // A missing country image URL falls back to friend_ic_flag_noimage; the other
                // arguments are fixed.
                kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.setImageCircle(this.ivFlag, itemCountryImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivFlag.getContext(), R.drawable.friend_ic_flag_noimage), 1, getColorFromResource(this.ivFlag, R.color.white));
                // friend_img_user_off is passed for both drawable arguments, and the URL is null
                // when the item has no photos.
                kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.ivPhoto, ivPhotoImageUrl, 20, kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto.getContext(), R.drawable.friend_img_user_off), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto.getContext(), R.drawable.friend_img_user_off), null);
            this.mboundView5.setVisibility(viewIsNewViewVISIBLEViewGONE);
            this.tvAge.setTextColor(ageColor);
                // These adapters take the whole item rather than single fields, and receive null
                // when no item is set.
                kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindAge(this.tvAge, item);
                kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindDesc(this.tvDescription, item);
                kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindSearchFriendDistance(this.tvDistance, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemNickname);
                kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindRegion(this.tvRegion, item);
                kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindSearchFriendLastAccessDate(this.tvTime, item);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // viewModelMyProfileGetValue stays null when there is no view model, no LiveData or no
            // value yet.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindFriendSearchLocationMark(this.ivLocation, item, viewModelMyProfileGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kr.co.dalrino.buddy.models.Profile item = mItem;
        kr.co.dalrino.buddy.ui.main.friend.FriendSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Unlike the photo item, this click needs only a view model; the item is forwarded even
        // when null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickProfile(item);
        }
    }
}
