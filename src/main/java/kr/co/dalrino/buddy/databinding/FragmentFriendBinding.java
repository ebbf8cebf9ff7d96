/*
 * Holds typed references to the views of the fragment_friend layout, plus three bindable variables
 * that its layout expressions can read: a FriendFragment, a FriendViewModel and an
 * OnSingleClickListener. Callers get an instance only through the static inflate or bind
 * factories, which pass R.layout.fragment_friend to ViewDataBinding and return a concrete
 * subclass, since this class is abstract. That subclass hands each located view to the protected
 * constructor and implements the abstract setters. The getters read back the protected fields
 * those setters fill.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.main.friend.FriendFragment;
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel;

public abstract class FragmentFriendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clPoint;

  @NonNull
  public final View divider;

  /**
   * Unlike most fields, this one may be null, as may icFriendBanner, icSearch,
   * llDropdownContainer, loading, tvCountry, tvGender and vViewTypeMargin. Null-check these eight
   * before touching them.
   */
  @Nullable
  public final LayoutDropdownBinding icFilter;

  @Nullable
  public final LayoutViewAdBinding icFriendBanner;

  /**
   * This has the same binding type as icFilter, so both expose identical view fields; make sure a
   * change targets the intended instance.
   */
  @Nullable
  public final LayoutDropdownBinding icSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMethod;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivVip;

  @Nullable
  public final LinearLayoutCompat llDropdownContainer;

  /**
   * This is a different binding type from loadingDefault and, unlike it, may be null, so the two
   * loading views cannot be used interchangeably.
   */
  @Nullable
  public final LayoutFriendLoadingBinding loading;

  @NonNull
  public final LayoutLoadingBinding loadingDefault;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final RecyclerView rvPhotoFriend;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDefaultLayout;

  @Nullable
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDisplayType;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  @Nullable
  public final TextView tvGender;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  @Nullable
  public final View vViewTypeMargin;

  @NonNull
  public final TextView viewAdContainer;

  @NonNull
  public final ConstraintLayout viewEmptyContainer;

  @NonNull
  public final ConstraintLayout viewTabContainer;

  @NonNull
  public final ConstraintLayout viewTopContainer;

  /**
   * These three fields are written by the subclass setters and stay null until a value is set.
   */
  @Bindable
  protected FriendFragment mFragment;

  @Bindable
  protected FriendViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * The view arguments are positional and several share a type, such as the many TextViews.
   * Swapping two of them would still compile but would wire the wrong views, so the subclass must
   * pass them in exactly this order.
   */
  protected FragmentFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ConstraintLayout clPoint, View divider,
      LayoutDropdownBinding icFilter, LayoutViewAdBinding icFriendBanner,
      LayoutDropdownBinding icSearch, ImageView ivEmpty, ImageView ivFilter, ImageView ivMethod,
      ImageView ivPlus, ImageView ivStar, ImageView ivVip,
      LinearLayoutCompat llDropdownContainer, LayoutFriendLoadingBinding loading,
      LayoutLoadingBinding loadingDefault, RecyclerView rvFriend, RecyclerView rvPhotoFriend,
      SwipeRefreshLayout swipeRefreshDefaultLayout, TextView tvCountry, TextView tvDisplayType,
      TextView tvEmptyDesc, TextView tvEmptyTitle, TextView tvGender, TextView tvPoint,
      TextView tvTitle, View vViewTypeMargin, TextView viewAdContainer,
      ConstraintLayout viewEmptyContainer, ConstraintLayout viewTabContainer,
      ConstraintLayout viewTopContainer) {
    // _localFieldCount tells the base class how many observable fields it tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.clPoint = clPoint;
    this.divider = divider;
    // Nested binding objects like this one give access to the views of the included layout through
    // their own fields.
    this.icFilter = icFilter;
    this.icFriendBanner = icFriendBanner;
    this.icSearch = icSearch;
    this.ivEmpty = ivEmpty;
    this.ivFilter = ivFilter;
    this.ivMethod = ivMethod;
    this.ivPlus = ivPlus;
    this.ivStar = ivStar;
    this.ivVip = ivVip;
    this.llDropdownContainer = llDropdownContainer;
    this.loading = loading;
    this.loadingDefault = loadingDefault;
    this.rvFriend = rvFriend;
    this.rvPhotoFriend = rvPhotoFriend;
    this.swipeRefreshDefaultLayout = swipeRefreshDefaultLayout;
    this.tvCountry = tvCountry;
    this.tvDisplayType = tvDisplayType;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvGender = tvGender;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
    this.vViewTypeMargin = vViewTypeMargin;
    this.viewAdContainer = viewAdContainer;
    this.viewEmptyContainer = viewEmptyContainer;
    this.viewTabContainer = viewTabContainer;
    this.viewTopContainer = viewTopContainer;
  }

  /**
   * This setter is abstract, so whether assigning a value also refreshes the views depends on the
   * subclass. Passing null clears the variable.
   */
  public abstract void setFragment(@Nullable FriendFragment fragment);

  /**
   * This returns whatever the subclass setter last stored, or null if setFragment was never
   * called.
   */
  public FriendFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable FriendViewModel vm);

  public FriendViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  public OnSingleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload is the same as the four-argument one, using the process-wide default
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root is
    // used only to build the view's layout parameters.
    return ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, R.layout.fragment_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot create layout parameters for the root view, so those
    // declared on it in XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This returns a detached view tree; the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, R.layout.fragment_friend, null, false, component);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of an inflated fragment_friend layout, because
    // the layout id is what selects the binding class that gets cast here.
    return (FragmentFriendBinding)bind(component, view, R.layout.fragment_friend);
  }
}
