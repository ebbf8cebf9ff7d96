/*
 * Typed holder for the layout_bottom_navigation views: four tab containers, their icons, the bar,
 * an unread label and two dot views, all final and set once in the constructor. Two bindable
 * inputs, a MainViewModel and an Integer unread count, sit in protected fields whose setters are
 * abstract; LayoutBottomNavigationBindingImpl stores them, marks them dirty and asks for a rebind,
 * while the getters here only return the stored value. The inflate and bind factories follow the
 * same pattern as the app bar binding, keyed by R.layout.layout_bottom_navigation.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.main.MainViewModel;

public abstract class LayoutBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNavChat;

  @NonNull
  public final ConstraintLayout clNavFeed;

  @NonNull
  public final ConstraintLayout clNavFriend;

  @NonNull
  public final ConstraintLayout clNavMore;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final AppCompatImageView ivNavFeed;

  @NonNull
  public final AppCompatImageView ivNavFriend;

  @NonNull
  public final AppCompatImageView ivNavMore;

  @NonNull
  public final LinearLayout llNavBottombar;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final View vFeedDot;

  @NonNull
  public final View vFriendDot;

  /**
   * Read both during binding and at click time; while it is null, tab clicks do nothing and the
   * LiveData-driven views fall back to false, which means GONE.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * May be null; the subclass unboxes it with safeUnbox, so null reaches the unread label as 0.
   */
  @Bindable
  protected Integer mUnread;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 3, one for each
   * LiveData it watches.
   */
  protected LayoutBottomNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNavChat, ConstraintLayout clNavFeed,
      ConstraintLayout clNavFriend, ConstraintLayout clNavMore, ImageView ivChat,
      AppCompatImageView ivNavFeed, AppCompatImageView ivNavFriend, AppCompatImageView ivNavMore,
      LinearLayout llNavBottombar, TextView tvUnread, View vFeedDot, View vFriendDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNavChat = clNavChat;
    this.clNavFeed = clNavFeed;
    this.clNavFriend = clNavFriend;
    this.clNavMore = clNavMore;
    this.ivChat = ivChat;
    this.ivNavFeed = ivNavFeed;
    this.ivNavFriend = ivNavFriend;
    this.ivNavMore = ivNavMore;
    this.llNavBottombar = llNavBottombar;
    this.tvUnread = tvUnread;
    this.vFeedDot = vFeedDot;
    this.vFriendDot = vFriendDot;
  }

  /**
   * A new value shows on screen only after the next executeBindings pass, not during this call.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same deferred update as setViewModel, but only the unread label is recomputed.
   */
  public abstract void setUnread(@Nullable Integer unread);

  @Nullable
  public Integer getUnread() {
    return mUnread;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether root receives the inflated
   * view.
   */
  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomNavigationBinding>inflateInternal(inflater, R.layout.layout_bottom_navigation, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomNavigationBinding>inflateInternal(inflater, R.layout.layout_bottom_navigation, null, false, component);
  }

  /**
   * The view must be the root of a layout_bottom_navigation hierarchy.
   */
  public static LayoutBottomNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LayoutBottomNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBottomNavigationBinding)bind(component, view, R.layout.layout_bottom_navigation);
  }
}
