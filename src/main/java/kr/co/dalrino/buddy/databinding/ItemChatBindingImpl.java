/*
 * Locates the item_chat row's views and records pending input changes as bits in mDirtyFlags. On
 * executeBindings it applies the RoomResponse's notification flag, first-photo thumbnail, nickname
 * and unread data to those views. Bit 0x1 marks an item change and 0x8 a full redraw. Bits 0x10
 * and 0x20 exist only in the local copy inside executeBindings, where they record whether the user
 * has photos.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.core.EnumApp;
import kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt;
import kr.co.dalrino.buddy.extensions.ViewExtensionKt;
import kr.co.dalrino.buddy.ui.main.chat.ChatListFragment;

public class ItemChatBindingImpl extends ItemChatBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * This maps view ids to slots in the bindings array, filling slots 4 through 9. Slots 0 through
   * 3 are views found without an entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.checkbox, 4);
    sViewsWithIds.put(R.id.cardView, 5);
    sViewsWithIds.put(R.id.tvName, 6);
    sViewsWithIds.put(R.id.ivPin, 7);
    sViewsWithIds.put(R.id.tvDescription, 8);
    sViewsWithIds.put(R.id.tvTime, 9);
  }

  // state tracking
  private long mDirtyFlags = -1L;
  public ItemChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 10-slot array: slot 0 is container, 1 ivPhoto, 2 ivNoti and 3 tvUnread,
    // and slots 4 to 9 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The zero means no observable fields are tracked, which is why onFieldChange always returns
    // false. Each cast takes the slot its view was mapped to; for example, cardView is slot 5
    // because R.id.cardView was put at 5.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[5]
      , (android.widget.CheckBox) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[3]
      );
    // This clears the tags that mapBindings used to locate these four views, and setRootTag then
    // ties the root view to this binding.
    this.container.setTag(null);
    this.ivNoti.setTag(null);
    this.ivPhoto.setTag(null);
    this.tvUnread.setTag(null);
    setRootTag(root);
    // The initial full invalidation sets 0x8, so the first pass also applies the item-independent
    // drawables.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here because the 0x9 mask used in executeBindings includes
        // 0x8. For example, setItem followed by invalidateAll leaves 0x8, and the item still
        // rebinds.
        mDirtyFlags = 0x8L;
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
    // Ids 10, 16 and 25 route to setItem, setMode and setViewModel. Any other id returns false so
    // the caller knows the variable does not belong to this layout.
    if (10 == variableId) {
      setItem((kr.co.dalrino.buddy.models.responses.chat.RoomResponse) variable);
    }
    else if (16 == variableId) {
      setMode((kr.co.dalrino.buddy.ui.main.chat.ChatViewModel.Mode) variable);
    }
    else if (25 == variableId) {
      setViewModel((kr.co.dalrino.buddy.ui.main.chat.ChatViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable kr.co.dalrino.buddy.models.responses.chat.RoomResponse Item) {
    this.mItem = Item;
    synchronized(this) {
      // The OR adds the item bit to any pending bits without erasing them.
      mDirtyFlags |= 0x1L;
    }
    // This uses the same id as the setVariable branch for item. requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setMode(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatViewModel.Mode Mode) {
    // This stores the value only; no bit is set and no rebind is requested, so a new mode alone
    // does not change any view.
    this.mMode = Mode;
  }
  @Override
  public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, change reports are ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are snapshotted and cleared under the lock, so a setItem arriving mid-pass sets
      // a fresh bit for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    boolean itemNoti = false;
    java.util.List<kr.co.dalrino.buddy.models.Photo> itemUserPhotos = null;
    int itemUserPhotosSize = 0;
    boolean itemUserPhotosSizeInt0Boolean = false;
    kr.co.dalrino.buddy.models.Profile itemUser = null;
    java.lang.String itemUserNickname = null;
    java.lang.String photoThumb = null;
    kr.co.dalrino.buddy.models.responses.chat.RoomResponse item = mItem;
    kr.co.dalrino.buddy.models.Photo itemUserPhotosInt0 = null;
    java.lang.String itemThumb = null;

    // This block runs on an item change or a full redraw. A null item yields no user, so photos
    // stay null, the size is 0, noti is false and the nickname is null.
    if ((dirtyFlags & 0x9L) != 0) {
      if (item != null) {
        // read item.user
        itemUser = item.getUser();
        // read item.noti
        itemNoti = item.getNoti();
      }

      if (itemUser != null) {
        // read item.user.photos
        itemUserPhotos = itemUser.getPhotos();
        // read item.user.nickname
        itemUserNickname = itemUser.getNickname();
      }

      if (itemUserPhotos != null) {
        // read item.user.photos.size()
        itemUserPhotosSize = itemUserPhotos.size();
      }

      // read item.user.photos.size() > 0
      itemUserPhotosSizeInt0Boolean = (itemUserPhotosSize) > (0);
      // The branch taken is recorded in the local dirtyFlags only: 0x20 when the user has photos
      // and 0x10 when not. mDirtyFlags is left untouched.
      if ((dirtyFlags & 0x9L) != 0) {
        if (itemUserPhotosSizeInt0Boolean) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
    }

    // the first photo is only read when the user has any photos
    if ((dirtyFlags & 0x20L) != 0) {
      if (itemUserPhotos != null) {
        // read item.user.photos[0]
        itemUserPhotosInt0 = itemUserPhotos.get(0);
      }
      // A null first element leaves photoThumb null rather than failing.
      if (itemUserPhotosInt0 != null) {
        // read item.user.photos[0].thumb
        photoThumb = itemUserPhotosInt0.getThumb();
      }
    }

    // With three photos, itemThumb is photos[0].thumb; with an empty or missing list it is null.
    if ((dirtyFlags & 0x9L) != 0) {
      // read item.user.photos.size() > 0 ? item.user.photos[0].thumb : null
      itemThumb = itemUserPhotosSizeInt0Boolean ? photoThumb : null;
    }

    // These drawables do not depend on the item, so they are reapplied only on a full
    // invalidation, not after setItem alone.
    if ((dirtyFlags & 0x8L) != 0) {
      ViewExtensionKt.bindSetDrawable(this.container, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(container, R.color.ripple_effect));
      ViewExtensionKt.bindSetDrawable(this.tvUnread, null, getColorFromResource(tvUnread, R.color.red_orange), 16, null, null, null, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        ChatListFragment.showNoti(this.ivNoti, itemNoti);
        // When itemThumb is null (no item or no photos), bindImageView receives null, with
        // friend_img_user_off supplied for both of its drawable arguments.
        BindingAdapterExtensionsKt.bindImageView(this.ivPhoto, itemThumb, 20, EnumApp.CornerType.ALL, false, AppCompatResources.getDrawable(ivPhoto.getContext(), R.drawable.friend_img_user_off), AppCompatResources.getDrawable(ivPhoto.getContext(), R.drawable.friend_img_user_off), itemUserNickname);
        // The whole item is passed, and it may be null.
        ChatListFragment.bindUnread(this.tvUnread, item);
    }
  }
}
