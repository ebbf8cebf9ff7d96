/*
 * Binds one feed entry to a card layout. It takes a Feed item, a SortingType category and a
 * FeedViewModel, and pushes the post text, the translation, up to three photo thumbnails and the
 * author's profile details into the views. Each setter stores its variable, sets a dirty bit and
 * requests a rebind; executeBindings later takes and clears those bits under a lock and updates
 * only the views whose inputs changed. The view model's myProfile LiveData is observed through
 * slot 0, so a change to the viewer's own profile sets bit 0x1 and reruns only the parts that
 * compare the author with the viewer. Clicks on the card, the more button, the translate toggle
 * and the three photos come back through _internalCallbackOnClick, which forwards them to the view
 * model.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

/**
 * Implements the callback Listener so that each generated click listener created with this object
 * routes its clicks back to _internalCallbackOnClick.
 */
public class ItemFeedBindingImpl extends ItemFeedBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that have ids but no binding expressions to slots 21 and 22 of the
     * bindings array, so mapBindings can find them and the superclass receives them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Runs once per class load; the two slots match the casts of bindings[21] and bindings[22]
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 21);
        sViewsWithIds.put(R.id.viewDescriptionContainer, 22);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener is built with a source id from 1 to 6; that id comes back as sourceId in
     * _internalCallbackOnClick. The pairs are: mCallback6 id 1 on the card, mCallback8 id 2 on
     * ivMore, mCallback9 id 3 on the translate toggle, and mCallback3, mCallback10 and mCallback11
     * ids 4 to 6 on the three photos.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Collects the layout's 23 bound views (slots 0 to 22) into an array, then hands it to the
     * private constructor.
     */
    public ItemFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Wires the views, clears their tags, creates the listeners and schedules the first full bind;
     * the order matters because invalidateAll must come after every field it touches is set.
     */
    private ItemFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields and matches the single slot 0 that executeBindings
        // registers for myProfile. Each array index must line up with the view type cast here, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (kr.co.dalrino.buddy.ui.components.ExpandableTextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so they do not
        // linger on the views.
        this.clPhoto.setTag(null);
        this.clTranslate.setTag(null);
        this.container.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.ivFlag.setTag(null);
        this.ivLocation.setTag(null);
        this.ivMore.setTag(null);
        this.ivPapago.setTag(null);
        this.ivPhoto.setTag(null);
        this.ivVip.setTag(null);
        // Slot 6 is the only bound view kept in this class rather than in the superclass; it is
        // the new-profile marker whose visibility is set in executeBindings.
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvAge.setTag(null);
        this.tvContent.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        this.tvRegion.setTag(null);
        this.tvTime.setTag(null);
        this.tvTranslateDescription.setTag(null);
        this.tvTranslateShow.setTag(null);
        // Stores this binding on the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback3 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        // Source ids are not in field-name order: mCallback10 carries id 5, for the second photo.
        mCallback10 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        mCallback8 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        mCallback6 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mCallback11 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 6);
        mCallback9 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        // The field initializer has already run, so this call replaces its all-ones value with
        // 0x20 and requests the first bind.
        invalidateAll();
    }

    /**
     * Forces every binding to run again on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings (0x37, 0x33, 0x22, 0x20) includes bit 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, which means a setter, a LiveData change or
     * invalidateAll has happened since the last executeBindings cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by numeric variable ids: 10 maps to item, 3 to category, 17 to pos
     * and 25 to viewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((kr.co.dalrino.buddy.models.Feed) variable);
        }
        else if (3 == variableId) {
            setCategory((kr.co.dalrino.buddy.models.enums.SortingType) variable);
        }
        else if (17 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.feed.FeedViewModel) variable);
        }
        else {
            // An unknown id, or a value of the wrong type (which would throw ClassCastException at
            // the cast), does not fall back silently; only an unknown id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, which drives every item-derived view, then notifies property observers and
     * requests a rebind.
     */
    @Override
    public void setItem(@Nullable kr.co.dalrino.buddy.models.Feed Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4. In executeBindings that bit appears only in the 0x37 masks, so a
     * category-only change reruns just the distance text.
     */
    @Override
    public void setCategory(@Nullable kr.co.dalrino.buddy.models.enums.SortingType Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stores pos without setting a dirty bit or requesting a rebind, so setting it alone updates
     * no view.
     */
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
    }
    /**
     * Marks bit 0x10. That bit is in masks 0x37 and 0x33 but not in 0x22, so a new view model
     * reruns the LiveData registration and the viewer comparisons but not the item views.
     */
    @Override
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.feed.FeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Called when an observed field changes. Slot 0 is the only registered slot, and it holds the
     * myProfile LiveData; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the LiveData value itself changed; it sets bit 0x1 and returns true so
     * that a rebind follows.
     */
    private boolean onChangeViewModelMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> ViewModelMyProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the bindings selected by the dirty bits. Bits 0x1, 0x2, 0x4, 0x10 and 0x20 come from
     * myProfile, item, category, viewModel and invalidateAll. Extra bits are OR-ed into the local
     * copy during this pass to record which branch of a size or flag test was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under one lock means a setter that runs during this
        // pass leaves fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass works on one consistent set of
        // inputs even if a setter runs meanwhile.
        kr.co.dalrino.buddy.models.Feed item = mItem;
        kr.co.dalrino.buddy.models.enums.SortingType category = mCategory;
        kr.co.dalrino.buddy.ui.main.feed.FeedViewModel viewModel = mViewModel;
        java.util.ArrayList<kr.co.dalrino.buddy.models.Photo> itemFeedPhotos = null;
        boolean itemFeedIsTransShow = false;
        boolean itemFeedPapago = false;
        boolean itemFeedGoogle = false;
        java.lang.String itemFeedContent = null;
        java.lang.String itemFeedTranslateContent = null;
        int itemFeedIsTransShowViewVISIBLEViewGONE = 0;
        boolean itemFeedPhotosSizeInt0 = false;
        boolean itemFeedPhotosSizeInt1 = false;
        boolean itemFeedPhotosSizeInt2 = false;
        int itemFeedPhotosSizeInt0ViewVISIBLEViewGONE = 0;
        int itemFeedPhotosSizeInt1ViewVISIBLEViewINVISIBLE = 0;
        int itemFeedPhotosSizeInt2ViewVISIBLEViewINVISIBLE = 0;
        kr.co.dalrino.buddy.models.Profile itemProfile = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> viewModelMyProfile = null;
        kr.co.dalrino.buddy.models.Profile viewModelMyProfileGetValue = null;
        java.lang.String itemProfileCountryImageUrl = null;
        java.lang.String itemProfileNickname = null;
        long itemProfileVip = 0L;
        java.util.List<kr.co.dalrino.buddy.models.Photo> itemProfilePhotos = null;
        boolean itemProfilePhotosSizeInt0 = false;
        int itemProfileNewViewVISIBLEViewGONE = 0;
        int colorAgeItemProfileGender = 0;
        java.lang.String formatAgeItemProfileAge = null;
        int itemProfileIndex = 0;
        java.lang.String itemProfileMobileCountryCode = null;
        java.lang.String viewModelMyProfileGetValueMobileCountryCode = null;
        java.lang.String itemFeedPhotosGet0Small = null;
        java.lang.String itemFeedPhotosGet1Small = null;
        java.lang.String itemFeedPhotosGet2Small = null;
        java.lang.String itemProfilePhotosGet0Thumb = null;
        java.lang.String itemFeedPhotosSizeInt0ItemFeedPhotosGet0Small = null;
        java.lang.String itemFeedPhotosSizeInt1ItemFeedPhotosGet1Small = null;
        java.lang.String itemFeedPhotosSizeInt2ItemFeedPhotosGet2Small = null;
        java.lang.String itemProfilePhotosSizeInt0ItemProfilePhotosGet0Thumb = null;

        // Inputs are read only when at least one of the five input bits is set.
        if ((dirtyFlags & 0x37L) != 0) {

            // Feed-level values are read only when the item changed or everything was invalidated.
            // A null item or a null feed leaves them false or null, and null photos count as zero
            // photos.
            if ((dirtyFlags & 0x22L) != 0) {
                kr.co.dalrino.buddy.models.FeedX itemFeed = null;
                if (item != null) {
                    itemFeed = item.getFeed();
                }
                if (itemFeed != null) {
                    itemFeedIsTransShow = itemFeed.isTransShow();
                    itemFeedPapago = itemFeed.isPapago();
                    itemFeedGoogle = itemFeed.isGoogle();
                    itemFeedContent = itemFeed.getContent();
                    itemFeedTranslateContent = itemFeed.getTranslateContent();
                    itemFeedPhotos = itemFeed.getPhotos();
                }
                dirtyFlags |= itemFeedIsTransShow ? 0x80000L : 0x40000L;
                itemFeedIsTransShowViewVISIBLEViewGONE = itemFeedIsTransShow ? android.view.View.VISIBLE : android.view.View.GONE;

                int itemFeedPhotosSize = 0;
                if (itemFeedPhotos != null) {
                    itemFeedPhotosSize = itemFeedPhotos.size();
                }
                // For example, with two photos: size is 2, so the size>0 and size>1 tests are true
                // and size>2 is false. That makes clPhoto and imageView1 VISIBLE, imageView2
                // VISIBLE and imageView3 INVISIBLE, and later only get(0) and get(1) are looked
                // up.
                itemFeedPhotosSizeInt2 = itemFeedPhotosSize > 2;
                itemFeedPhotosSizeInt0 = itemFeedPhotosSize > 0;
                itemFeedPhotosSizeInt1 = itemFeedPhotosSize > 1;
                // these bits decide below which photo urls are looked up
                dirtyFlags |= itemFeedPhotosSizeInt2 ? 0xa00000L : 0x500000L;
                // Bit 0x800 is set only when there is at least one photo, so the get(0) lookup
                // below never runs on an empty list.
                dirtyFlags |= itemFeedPhotosSizeInt0 ? 0xa00L : 0x500L;
                dirtyFlags |= itemFeedPhotosSizeInt1 ? 0x28000L : 0x14000L;
                itemFeedPhotosSizeInt2ViewVISIBLEViewINVISIBLE = itemFeedPhotosSizeInt2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // With no photos the whole photo container collapses (GONE), while the second and
                // third slots use INVISIBLE so that they keep their space beside the first.
                itemFeedPhotosSizeInt0ViewVISIBLEViewGONE = itemFeedPhotosSizeInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                itemFeedPhotosSizeInt1ViewVISIBLEViewINVISIBLE = itemFeedPhotosSizeInt1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // The author's profile is read whenever any input bit is set, because the index and
            // the country code below are also needed for view-model and category changes.
            if (item != null) {
                itemProfile = item.getProfile();
            }
            if (viewModel != null) {
                viewModelMyProfile = viewModel.getMyProfile();
            }
            // Runs on every pass with an input bit set, so the observer follows whichever
            // myProfile the current view model returns; with no view model, slot 0 receives null.
            updateLiveDataRegistration(0, viewModelMyProfile);
            // Profile display values are derived only for item changes or a full invalidation;
            // without a profile, the gender is null and the age is 0 when passed on.
            if ((dirtyFlags & 0x22L) != 0) {
                java.lang.String itemProfileGender = null;
                int itemProfileAge = 0;
                boolean itemProfileNew = false;
                if (itemProfile != null) {
                    itemProfileCountryImageUrl = itemProfile.getCountryImageUrl();
                    itemProfileGender = itemProfile.getGender();
                    itemProfileAge = itemProfile.getAge();
                    itemProfileVip = itemProfile.isVip();
                    itemProfilePhotos = itemProfile.getPhotos();
                    itemProfileNickname = itemProfile.getNickname();
                    itemProfileNew = itemProfile.isNew();
                }
                dirtyFlags |= itemProfileNew ? 0x80L : 0x40L;
                colorAgeItemProfileGender = kr.co.dalrino.buddy.extensions.StringExtensionKt.getAgeColor(itemProfileGender);
                // Formats the age through the my_profile_age string resource of tvAge's resources;
                // with no profile this formats 0.
                formatAgeItemProfileAge = tvAge.getResources().getString(R.string.my_profile_age, itemProfileAge);
                itemProfileNewViewVISIBLEViewGONE = itemProfileNew ? android.view.View.VISIBLE : android.view.View.GONE;
                // A null photo list counts as zero, so the thumbnail lookup flag at bit 0x2000 is
                // set only when the author has at least one photo.
                itemProfilePhotosSizeInt0 = (itemProfilePhotos != null ? itemProfilePhotos.size() : 0) > 0;
                dirtyFlags |= itemProfilePhotosSizeInt0 ? 0x2000L : 0x1000L;
            }
            // The index defaults to 0 when there is no profile; it feeds the more-button and
            // distance bindings below.
            if (itemProfile != null) {
                itemProfileIndex = itemProfile.getIndex();
            }
            // Reads the current value of the viewer's profile, which may still be null before the
            // LiveData has a value.
            if (viewModelMyProfile != null) {
                viewModelMyProfileGetValue = viewModelMyProfile.getValue();
            }
            // Country codes are compared for every input change except a category-only change.
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModelMyProfileGetValue != null) {
                    viewModelMyProfileGetValueMobileCountryCode = viewModelMyProfileGetValue.getMobileCountryCode();
                }
                if (itemProfile != null) {
                    itemProfileMobileCountryCode = itemProfile.getMobileCountryCode();
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Reached only when the size>0 test above set bit 0x800 in this pass, so index 0
            // exists.
            kr.co.dalrino.buddy.models.Photo photo = itemFeedPhotos != null ? itemFeedPhotos.get(0) : null;
            if (photo != null) {
                itemFeedPhotosGet0Small = photo.getSmall();
            }
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            // Reached only when the size exceeds 2, through bit 0x800000.
            kr.co.dalrino.buddy.models.Photo photo = itemFeedPhotos != null ? itemFeedPhotos.get(2) : null;
            if (photo != null) {
                itemFeedPhotosGet2Small = photo.getSmall();
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Reached only when the author has at least one photo, through bit 0x2000.
            kr.co.dalrino.buddy.models.Photo photo = itemProfilePhotos != null ? itemProfilePhotos.get(0) : null;
            if (photo != null) {
                itemProfilePhotosGet0Thumb = photo.getThumb();
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Reached only when the size exceeds 1, through bit 0x8000.
            kr.co.dalrino.buddy.models.Photo photo = itemFeedPhotos != null ? itemFeedPhotos.get(1) : null;
            if (photo != null) {
                itemFeedPhotosGet1Small = photo.getSmall();
            }
        }
        // Each slot's url is passed on only when its size test held; otherwise null goes to the
        // image binder, so a stale url is never reused for a missing photo.
        if ((dirtyFlags & 0x22L) != 0) {
            itemFeedPhotosSizeInt0ItemFeedPhotosGet0Small = itemFeedPhotosSizeInt0 ? itemFeedPhotosGet0Small : null;
            itemProfilePhotosSizeInt0ItemProfilePhotosGet0Thumb = itemProfilePhotosSizeInt0 ? itemProfilePhotosGet0Thumb : null;
            itemFeedPhotosSizeInt2ItemFeedPhotosGet2Small = itemFeedPhotosSizeInt2 ? itemFeedPhotosGet2Small : null;
            itemFeedPhotosSizeInt1ItemFeedPhotosGet1Small = itemFeedPhotosSizeInt1 ? itemFeedPhotosGet1Small : null;
        }
        // Pushes every item-derived value into the views. This runs for item changes and full
        // invalidations only, so category or view-model changes leave these views untouched.
        if ((dirtyFlags & 0x22L) != 0) {
            this.clPhoto.setVisibility(itemFeedPhotosSizeInt0ViewVISIBLEViewGONE);
            this.clTranslate.setVisibility(itemFeedIsTransShowViewVISIBLEViewGONE);
            this.imageView1.setVisibility(itemFeedPhotosSizeInt0ViewVISIBLEViewGONE);
            // Each feed thumbnail gets its url or null, with the same friend_img_user_off drawable
            // passed in two argument positions.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.imageView1, itemFeedPhotosSizeInt0ItemFeedPhotosGet0Small, 16, kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView1.getContext(), R.drawable.friend_img_user_off), androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView1.getContext(), R.drawable.friend_img_user_off), null);
            this.imageView2.setVisibility(itemFeedPhotosSizeInt1ViewVISIBLEViewINVISIBLE);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.imageView2, itemFeedPhotosSizeInt1ItemFeedPhotosGet1Small, 16, kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView2.getContext(), R.drawable.friend_img_user_off), androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView2.getContext(), R.drawable.friend_img_user_off), null);
            this.imageView3.setVisibility(itemFeedPhotosSizeInt2ViewVISIBLEViewINVISIBLE);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.imageView3, itemFeedPhotosSizeInt2ItemFeedPhotosGet2Small, 16, kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView3.getContext(), R.drawable.friend_img_user_off), androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView3.getContext(), R.drawable.friend_img_user_off), null);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.setImageCircle(this.ivFlag, itemProfileCountryImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivFlag.getContext(), R.drawable.friend_ic_flag_noimage), 1, getColorFromResource(ivFlag, R.color.white));
            // The translate badge is chosen from the feed's Papago and Google flags with the FEED
            // translate type.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTranslateImg(this.ivPapago, kr.co.dalrino.buddy.core.EnumApp.TranslateType.FEED, itemFeedPapago, itemFeedGoogle);
            // The author's avatar uses the first photo's thumb url, or null when the author has no
            // photos.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.ivPhoto, itemProfilePhotosSizeInt0ItemProfilePhotosGet0Thumb, 20, kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPhoto.getContext(), R.drawable.friend_img_user_off), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPhoto.getContext(), R.drawable.friend_img_user_off), null);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindVipUseShow(this.ivVip, itemProfileVip);
            this.mboundView6.setVisibility(itemProfileNewViewVISIBLEViewGONE);
            this.tvAge.setTextColor(colorAgeItemProfileGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, formatAgeItemProfileAge);
            // The post body goes through the expandable view's setOriginalText instead of setText.
            this.tvContent.setOriginalText(itemFeedContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemProfileNickname);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindRegion(this.tvRegion, itemProfile);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindFeedLastAccessDate(this.tvTime, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTranslateDescription, itemFeedTranslateContent);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTranslateShow(this.tvTranslateShow, itemFeedIsTransShow);
            // Two adapters act on the same toggle view, one driven by the show flag and one by the
            // content, applied in this order.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTranslateCheck(this.tvTranslateShow, itemFeedContent);
        }
        // Bit 0x20 is set only by invalidateAll, so listeners and static backgrounds are attached
        // once per full invalidation rather than on every item change.
        if ((dirtyFlags & 0x20L) != 0) {

            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clTranslate, null, getColorFromResource(clTranslate, R.color.light_white), 8, null, null, null, null, null, null, null, null, null);
            // The whole card opens the profile (source id 1), while the three photos, the more
            // button and the translate toggle have their own listeners.
            this.container.setOnClickListener(mCallback6);
            this.imageView1.setOnClickListener(mCallback3);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.imageView1, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(imageView1, R.color.ripple_effect));
            this.imageView2.setOnClickListener(mCallback10);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.imageView2, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(imageView2, R.color.ripple_effect));
            this.imageView3.setOnClickListener(mCallback11);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.imageView3, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(imageView3, R.color.ripple_effect));
            this.ivMore.setOnClickListener(mCallback8);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ivMore, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(ivMore, R.color.ripple_effect));
            this.tvTranslateShow.setOnClickListener(mCallback9);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvTranslateShow, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(tvTranslateShow, R.color.ripple_effect));

        }
        // Runs after the flag image was set above in the same pass, so the same-country adapter
        // acts on ivFlag last. These three bindings rerun when the viewer's profile, the view
        // model or the item changes.
        if ((dirtyFlags & 0x33L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindSameCountry(this.ivFlag, viewModelMyProfileGetValueMobileCountryCode, itemProfileMobileCountryCode);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindFeedLocationMark(this.ivLocation, item, viewModelMyProfileGetValue);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindMoreVisible(this.ivMore, itemProfileIndex, viewModelMyProfileGetValue);

        }
        // The distance text depends on the item, the category, the author index and the viewer
        // profile, so it reruns for any input bit.
        if ((dirtyFlags & 0x37L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindFeedDistance(this.tvDistance, item, category, itemProfileIndex, viewModelMyProfileGetValue);

        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given to each listener in the constructor. Every case reads
        // the fields into locals first and does nothing when there is no view model.
        switch(sourceId) {
            // First photo: opens the feed image at index 0 with the current item, which may be
            // null.
            case 4: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel viewModel = mViewModel;
                // item
                kr.co.dalrino.buddy.models.Feed item = mItem;

                if(viewModel != null) {
                    viewModel.onClickFeedImage(item, 0);
                }
                break;
            }
            // Second photo: index 1.
            case 5: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel viewModel = mViewModel;
                // item
                kr.co.dalrino.buddy.models.Feed item = mItem;

                if(viewModel != null) {
                    viewModel.onClickFeedImage(item, 1);
                }
                break;
            }
            // Third photo: index 2.
            case 6: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel viewModel = mViewModel;
                // item
                kr.co.dalrino.buddy.models.Feed item = mItem;

                if(viewModel != null) {
                    viewModel.onClickFeedImage(item, 2);
                }
                break;
            }
            // Card tap: asks the view model to open the author's profile for the current item.
            case 1: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // item
                kr.co.dalrino.buddy.models.Feed item = mItem;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {




                    viewModel.onClickProfile(item);
                }
                break;
            }
            // Translate toggle: needs both the item and its feed. It passes the model's current
            // isTransShow value, and the decision to flip it is left to the view model.
            case 3: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel viewModel = mViewModel;
                // item
                kr.co.dalrino.buddy.models.Feed item = mItem;

                if(viewModel != null && item != null) {
                    // item.getFeed()
                    kr.co.dalrino.buddy.models.FeedX itemFeed = item.getFeed();
                    if(itemFeed != null) {
                        viewModel.onClickTrans(item, itemFeed.isTransShow());
                    }
                }
                break;
            }
            // More button: forwards the current item to the view model's more action.
            case 2: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.feed.FeedViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // item
                kr.co.dalrino.buddy.models.Feed item = mItem;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {




                    viewModel.onClickMore(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
