/*
 * Binding base for the item_chat_native_ad layout. It exposes the layout's single FrameLayout and
 * holds four bindable variables: a ChatViewModel, a RoomResponse, a position and a
 * ChatViewModel.Mode. Its static factories inflate the layout or bind an existing view, and each
 * overload delegates to ViewDataBinding with R.layout.item_chat_native_ad.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse;
import kr.co.dalrino.buddy.ui.main.chat.ChatViewModel;

/**
 * The getters return whatever the subclass setter last stored. The abstract setters decide whether
 * a change leads to a rebind.
 */
public abstract class ItemChatNativeAdBinding extends ViewDataBinding {
  /**
   * This is the only view reference, assigned once by the constructor.
   */
  @NonNull
  public final FrameLayout flAdFrame;

  @Bindable
  protected ChatViewModel mViewModel;

  @Bindable
  protected RoomResponse mItem;

  @Bindable
  protected Integer mPos;

  @Bindable
  protected ChatViewModel.Mode mMode;

  protected ItemChatNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdFrame = flAdFrame;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable RoomResponse item);

  @Nullable
  public RoomResponse getItem() {
    return mItem;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setMode(@Nullable ChatViewModel.Mode mode);

  @Nullable
  public ChatViewModel.Mode getMode() {
    return mMode;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot set to true, the inflated frame is
   * added to root immediately.
   */
  @NonNull
  public static ItemChatNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChatNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatNativeAdBinding>inflateInternal(inflater, R.layout.item_chat_native_ad, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the root view.
   */
  @NonNull
  public static ItemChatNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChatNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatNativeAdBinding>inflateInternal(inflater, R.layout.item_chat_native_ad, null, false, component);
  }

  /**
   * Expects a view inflated from item_chat_native_ad, since the delegate casts its result to this
   * type.
   */
  @NonNull
  public static ItemChatNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemChatNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatNativeAdBinding)bind(component, view, R.layout.item_chat_native_ad);
  }
}
