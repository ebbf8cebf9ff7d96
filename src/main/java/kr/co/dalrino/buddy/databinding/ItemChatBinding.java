/*
 * Declares the view references of the item_chat row and its three bindable inputs: a
 * ChatViewModel, the RoomResponse the row displays, and a ChatViewModel.Mode. The setters are
 * abstract; in ItemChatBindingImpl, setItem is the only one that marks the row dirty and requests
 * a rebind, while the other two just store their value. Instances come from the static factories,
 * which resolve R.layout.item_chat and return a concrete subclass.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse;
import kr.co.dalrino.buddy.ui.main.chat.ChatViewModel;

public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivNoti;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  /**
   * These fields are written by the subclass setters and are null until set.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  @Bindable
  protected RoomResponse mItem;

  @Bindable
  protected ChatViewModel.Mode mMode;

  /**
   * Arguments are positional. ivNoti, ivPhoto and ivPin share a type, as do the four TextViews, so
   * any reordering compiles but swaps views.
   */
  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CheckBox checkbox, ConstraintLayout container, ImageView ivNoti,
      ImageView ivPhoto, ImageView ivPin, TextView tvDescription, TextView tvName, TextView tvTime,
      TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.checkbox = checkbox;
    this.container = container;
    this.ivNoti = ivNoti;
    this.ivPhoto = ivPhoto;
    this.ivPin = ivPin;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  /**
   * In ItemChatBindingImpl this only stores the value and does not refresh any view.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Setting an item is what drives the row's photo, notification icon and unread badge in
   * ItemChatBindingImpl. Null is accepted and leaves those views in their empty state.
   */
  public abstract void setItem(@Nullable RoomResponse item);

  public RoomResponse getItem() {
    return mItem;
  }

  /**
   * Like setViewModel, this stores the value in ItemChatBindingImpl without marking anything
   * dirty.
   */
  public abstract void setMode(@Nullable ChatViewModel.Mode mode);

  public ChatViewModel.Mode getMode() {
    return mMode;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent supplies layout parameters but the row is not added to
    // it, which is what list adapters need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates detached and without the root's XML layout parameters.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_chat root, because the layout id chooses the binding that is cast
    // here.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
