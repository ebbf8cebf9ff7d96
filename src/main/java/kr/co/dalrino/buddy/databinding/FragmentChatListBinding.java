/*
 * Holds the views and variables of the chat list screen's layout. The layout's views with ids
 * become public final fields, which the constructor fills once. The three bindable variables
 * (fragment, view model and click listener) are stored here, but they are set through abstract
 * setters that a subclass implements. The static inflate and bind methods create an instance for
 * R.layout.fragment_chat_list, or attach one to an existing view, and use the default binding
 * component unless a caller passes one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;
import kr.co.dalrino.buddy.ui.main.chat.ChatListFragment;
import kr.co.dalrino.buddy.ui.main.chat.ChatViewModel;

public abstract class FragmentChatListBinding extends ViewDataBinding {

  @NonNull
  public final ItemButtonView button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView ivBack;

  /**
   * Backing value for getFragment; it is written only by the subclass's setFragment, so it stays
   * null until that is called.
   */
  @Bindable
  protected ChatListFragment mFragment;

  @Bindable
  protected OnSingleClickListener mListener;

  @Bindable
  protected ChatViewModel mVm;

  /**
   * This is the binding of the included loading layout, not a plain view, so its own variables
   * (show, message, listener) are set through that binding.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDefaultLayout;

  @NonNull
  public final ConstraintLayout viewAppBarContainer;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; every view field is
   * assigned here once and never reassigned.
   */
  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemButtonView button, ConstraintLayout container, TextView count, TextView edit,
      ImageView ivBack, LayoutLoadingBinding loading, RecyclerView rvChat,
      SwipeRefreshLayout swipeRefreshDefaultLayout, ConstraintLayout viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.count = count;
    this.edit = edit;
    this.ivBack = ivBack;
    this.loading = loading;
    this.rvChat = rvChat;
    this.swipeRefreshDefaultLayout = swipeRefreshDefaultLayout;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setFragment(@Nullable ChatListFragment fragment);

  @Nullable
  public ChatListFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable ChatViewModel vm);

  @Nullable
  public ChatViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * params, and a null root gives none.
   */
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_chat_list; passing a view from another
   * layout makes the cast in the overload below fail.
   */
  public static FragmentChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
  }
}
