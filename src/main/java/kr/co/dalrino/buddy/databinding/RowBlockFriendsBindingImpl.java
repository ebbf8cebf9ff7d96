/*
 * Fills a list row from a Profile: the first photo's thumbnail goes into an image view, with a
 * fallback drawable, and the nickname goes into a text view. A click on tvUnBlock calls the view
 * model's onClickUnBlock with the current profile. Setters for item and viewModel set dirty bits
 * and request a rebind, while position and unread are only stored. executeBindings takes and
 * clears the bits under the lock and works out whether the profile has photos. It refreshes the
 * image and text when the item changed or everything was invalidated, and attaches the click
 * callback only on a full invalidate.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class RowBlockFriendsBindingImpl extends RowBlockFriendsBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only container and cvImage are found by id; the root and slots 1 to 3 (image, nickname
        // text, unblock text) are found by layout tag.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.cvImage, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Made once in the constructor with source id 1 and routed to _internalCallbackOnClick; it
     * never needs replacing because that method reads the current item and view model at click
     * time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // 0x1L: item, 0x4L: viewModel, 0x10L: invalidate all,
    // 0x20L / 0x40L: item has no photos / has photos
    private long mDirtyFlags = -1L;

    public RowBlockFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowBlockFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvUnBlock.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Everything starts dirty so the first bind fills the row and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four variable ids are accepted; any other id returns false.
        if (10 == variableId) {
            setItem((kr.co.dalrino.buddy.models.Profile) variable);
        }
        else if (18 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsViewModel) variable);
        }
        else if (22 == variableId) {
            setUnread((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable kr.co.dalrino.buddy.models.Profile Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Only stores the value, with no dirty bit or rebind; executeBindings never reads the
     * position.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    /**
     * The view model is read when the unblock text is clicked, not during binding.
     */
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setUnread(@Nullable Integer Unread) {
        this.mUnread = Unread;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.models.Profile item = mItem;
        java.util.List<kr.co.dalrino.buddy.models.Photo> itemPhotos = null;
        boolean itemPhotosSizeGreaterThan0 = false;
        java.lang.String itemPhotos0Thumb = null;
        java.lang.String itemNickname = null;

        // 0x11 is item (0x1) or invalidate all (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
                if (item != null) {
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.photos
                    itemPhotos = item.getPhotos();
                }
                // read item.photos.size() > 0
                itemPhotosSizeGreaterThan0 = (itemPhotos != null ? itemPhotos.size() : 0) > 0;
            // Records the photo branch as extra bits in the local copy only: 0x40 when there are
            // photos, 0x20 when not. For example, an item with 2 photos sets 0x40, while a null
            // item, null list or empty list sets 0x20.
            if((dirtyFlags & 0x11L) != 0) {
                if(itemPhotosSizeGreaterThan0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x40 is set only when itemPhotos was non-null with a size above 0 in this pass, so
        // get(0) is in range; a null first entry leaves the thumb null.
        if ((dirtyFlags & 0x40L) != 0 && itemPhotos.get(0) != null) {
                // read item.photos.get(0).thumb
                itemPhotos0Thumb = itemPhotos.get(0).getThumb();
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // itemPhotos0Thumb is null when the item is null, has no photos or its first photo is
            // null; the same friend_img_user_off drawable is passed for both drawable parameters.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.mboundView1, itemPhotos0Thumb, null, null, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.friend_img_user_off), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.friend_img_user_off), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNickname);
        }
        // The callback object never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvUnBlock.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kr.co.dalrino.buddy.models.Profile item = mItem;
        kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsViewModel viewModel = mViewModel;

        // A null view model drops the click; the item may be null and is passed as it is.
        if ((viewModel) != (null)) {
            viewModel.onClickUnBlock(item);
        }
    }
}
