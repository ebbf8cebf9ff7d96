/*
 * Declares the base binding for the friend list row layout (R.layout.item_friend_list). It keeps
 * one final reference per view in that layout, plus five bindable inputs: view model, sorting
 * category, the row's Friends item, the full list and the row position. Callers get an instance
 * through inflate or bind, which pass the layout id to ViewDataBinding. A subclass must implement
 * the five setters, and each getter returns whatever its setter stored, so it returns null until
 * that setter has run.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.Friends;
import kr.co.dalrino.buddy.models.enums.SortingType;
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel;

/**
 * Abstract because the setters are left to a subclass; the static factories are still declared to
 * return this type.
 */
public abstract class ItemFriendListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clRegion;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout viewDescriptionContainer;

  @NonNull
  public final ConstraintLayout viewEmptyContainer;

  @NonNull
  public final ConstraintLayout viewTitleContainer;

  /**
   * The bindable inputs are protected so subclass setters can write them; each stays null until
   * its setter is called.
   */
  @Bindable
  protected FriendViewModel mViewModel;

  @Bindable
  protected SortingType mCategory;

  @Bindable
  protected Friends mItem;

  @Bindable
  protected List<Friends> mItems;

  /**
   * Boxed Integer, so an unset position is null rather than 0.
   */
  @Bindable
  protected Integer mPos;

  /**
   * Receives every view already resolved from the layout and stores it as given; _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass may register.
   */
  protected ItemFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clLocation, ConstraintLayout clRegion,
      ConstraintLayout container, ImageView ivEmpty, ImageView ivFlag, ImageView ivLocation,
      ImageView ivPhoto, ImageView ivVip, TextView title, View titleDivider, TextView tvAge,
      TextView tvDescription, TextView tvDistance, TextView tvEmptyTitle, TextView tvName,
      TextView tvRegion, TextView tvTime, View vLine, ConstraintLayout viewDescriptionContainer,
      ConstraintLayout viewEmptyContainer, ConstraintLayout viewTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clLocation = clLocation;
    this.clRegion = clRegion;
    this.container = container;
    this.ivEmpty = ivEmpty;
    this.ivFlag = ivFlag;
    this.ivLocation = ivLocation;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.title = title;
    this.titleDivider = titleDivider;
    this.tvAge = tvAge;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvName = tvName;
    this.tvRegion = tvRegion;
    this.tvTime = tvTime;
    this.vLine = vLine;
    this.viewDescriptionContainer = viewDescriptionContainer;
    this.viewEmptyContainer = viewEmptyContainer;
    this.viewTitleContainer = viewTitleContainer;
  }

  /**
   * Abstract: the implementation stores the value in mViewModel and decides how the new value
   * reaches the views; setCategory, setItem, setItems and setPos follow the same pattern.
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

  public abstract void setItems(@Nullable List<Friends> items);

  @Nullable
  public List<Friends> getItems() {
    return mItems;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_friend_list; with attachToRoot false the parent only supplies layout
    // parameters, and the caller must add the view itself.
    return ViewDataBinding.<ItemFriendListBinding>inflateInternal(inflater, R.layout.item_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent LayoutParams are applied to the
    // root.
    return ViewDataBinding.<ItemFriendListBinding>inflateInternal(inflater, R.layout.item_friend_list, null, false, component);
  }

  public static ItemFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding picks the binding for this layout, then casts the
    // result to this type.
    return (ItemFriendListBinding)bind(component, view, R.layout.item_friend_list);
  }
}
