/*
 * Gives typed access to the block-friends screen's views, including the included loading layout's
 * own binding. It also declares two bindable variables, a BlockFriendsViewModel and an
 * OnSingleClickListener. Static inflate and bind factories resolve the activity_block_friends
 * layout and delegate to ViewDataBinding, which builds the concrete subclass that fills these
 * fields and implements both setters. Set both variables after inflation so bound expressions can
 * reach them.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsViewModel;

public abstract class ActivityBlockFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a nested binding rather than a view, because the loading layout is included with its
   * own binding class; its views are reached through this object.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDefaultLayout;

  @NonNull
  public final TextView tvFriendLabel;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  /**
   * Both variables stay null until their setters run; the getters return whatever was last set.
   */
  @Bindable
  protected BlockFriendsViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * Stores the views and nested binding that the subclass extracts when mapping the layout.
   */
  protected ActivityBlockFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout container, LayoutLoadingBinding loading,
      RecyclerView rvChat, SwipeRefreshLayout swipeRefreshDefaultLayout, TextView tvFriendLabel,
      DefaultAppBarView viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.container = container;
    this.loading = loading;
    this.rvChat = rvChat;
    this.swipeRefreshDefaultLayout = swipeRefreshDefaultLayout;
    this.tvFriendLabel = tvFriendLabel;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setVm(@Nullable BlockFriendsViewModel vm);

  @Nullable
  public BlockFriendsViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract like setVm, so the concrete binding decides how a new listener reaches the views.
   */
  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * This three-argument form uses the default component and attaches the inflated view to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBlockFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlockFriendsBinding>inflateInternal(inflater, R.layout.activity_block_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlockFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, returning a detached view tree.
    return ViewDataBinding.<ActivityBlockFriendsBinding>inflateInternal(inflater, R.layout.activity_block_friends, null, false, component);
  }

  /**
   * Wraps an existing view already inflated from activity_block_friends instead of inflating a new
   * one.
   */
  public static ActivityBlockFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlockFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic binding for the layout id, so it is cast to this type.
    return (ActivityBlockFriendsBinding)bind(component, view, R.layout.activity_block_friends);
  }
}
