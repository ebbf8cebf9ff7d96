/*
 * Abstract base for the friend search item binding. It holds the fourteen view references from
 * item_friend_search and the three bindable variables, and it offers static factories that inflate
 * or bind that layout. The generated implementation supplies the setters, which store into the
 * protected fields that the getters read back. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart, which calls
 * into ViewDataBinding with R.layout.item_friend_search.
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

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.Profile;
import kr.co.dalrino.buddy.ui.main.friend.FriendSearchViewModel;

abstract public class ItemFriendSearchBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clRegion;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout viewDescriptionContainer;

  /**
   * The bindable fields are written only by the subclass setters; each getter returns the value
   * last set, or null before any set.
   */
  @Bindable
  protected FriendSearchViewModel mViewModel;

  @Bindable
  protected Profile mItem;

  @Bindable
  protected Integer mPos;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register;
   * the views arrive already cast from the mapped bindings array.
   */
  protected ItemFriendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clLocation, ConstraintLayout clRegion,
      ConstraintLayout container, ImageView ivFlag, ImageView ivLocation, ImageView ivPhoto,
      TextView tvAge, TextView tvDescription, TextView tvDistance, TextView tvName,
      TextView tvRegion, TextView tvTime, ConstraintLayout viewDescriptionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clLocation = clLocation;
    this.clRegion = clRegion;
    this.container = container;
    this.ivFlag = ivFlag;
    this.ivLocation = ivLocation;
    this.ivPhoto = ivPhoto;
    this.tvAge = tvAge;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvRegion = tvRegion;
    this.tvTime = tvTime;
    this.viewDescriptionContainer = viewDescriptionContainer;
  }

  /**
   * The setters are abstract so the implementation can mark its own dirty bits and request a
   * rebind when a value changes.
   */
  public abstract void setViewModel(@Nullable FriendSearchViewModel viewModel);

  @Nullable
  public FriendSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable Profile item);

  @Nullable
  public Profile getItem() {
    return mItem;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  /**
   * Inflates with no parent, so no layout params from a parent are applied.
   */
  @NonNull
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument lets the base method return the binding without a cast, unlike the
    // two-argument overload below.
    return ViewDataBinding.<ItemFriendSearchBinding>inflateInternal(inflater, R.layout.item_friend_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemFriendSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_friend_search, null, false, component);
  }

  /**
   * Binds a view of item_friend_search that has already been inflated instead of inflating a new
   * one.
   */
  public static ItemFriendSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFriendSearchBinding)bind(component, view, R.layout.item_friend_search);
  }
}
