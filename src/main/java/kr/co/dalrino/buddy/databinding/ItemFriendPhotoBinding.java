/*
 * Holds the views of the friend photo tile layout (R.layout.item_friend_photo): an aspect-ratio
 * container, a location icon, the photo, a time label and a distance container. It also holds four
 * bindable inputs: view model, sorting category, Friends item and position. Unlike the list row it
 * has no items list, so a subclass implements four setters. Each getter returns what its setter
 * stored, or null until it is set. inflate and bind go through ViewDataBinding with this layout
 * id.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.Friends;
import kr.co.dalrino.buddy.models.enums.SortingType;
import kr.co.dalrino.buddy.ui.components.AspectRatioMaterialConstraintLayout;
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel;

public abstract class ItemFriendPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioMaterialConstraintLayout container;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout viewDistanceContainer;

  /**
   * Protected so subclass setters can write these inputs directly.
   */
  @Bindable
  protected FriendViewModel mViewModel;

  @Bindable
  protected SortingType mCategory;

  @Bindable
  protected Friends mItem;

  @Bindable
  protected Integer mPos;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its table of observed
   * fields; the five views are stored as given.
   */
  protected ItemFriendPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioMaterialConstraintLayout container, ImageView ivLocation, ImageView ivPhoto,
      TextView tvTime, ConstraintLayout viewDistanceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLocation = ivLocation;
    this.ivPhoto = ivPhoto;
    this.tvTime = tvTime;
    this.viewDistanceContainer = viewDistanceContainer;
  }

  /**
   * Abstract; the subclass decides how a new value reaches the views, and getViewModel only
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable FriendViewModel viewModel);

  @Nullable
  public FriendViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCategory(@Nullable SortingType category);

  @Nullable
  public SortingType getCategory() {
    return mCategory;
  }

  public abstract void setItem(@Nullable Friends item);

  @Nullable
  public Friends getItem() {
    return mItem;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ItemFriendPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; when attachToRoot is false, the caller must
    // add the view to its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFriendPhotoBinding>inflateInternal(inflater, R.layout.item_friend_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent LayoutParams are applied to the root.
    return ViewDataBinding.<ItemFriendPhotoBinding>inflateInternal(inflater, R.layout.item_friend_photo, null, false, component);
  }

  public static ItemFriendPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding picks the binding for item_friend_photo, then casts
    // the result to this type.
    return (ItemFriendPhotoBinding)bind(component, view, R.layout.item_friend_photo);
  }
}
