/*
 * Binding base for the item_chat_lose layout. It exposes typed references to ten of the layout's
 * views and holds four bindable variables: an unregister flag, a ChatDetailViewModel, a
 * ClientMessage and a position. Its static factories either inflate the layout or bind an existing
 * view, and every overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.item_chat_lose, which returns the concrete subclass. Callers then push variables
 * through the abstract setters, and the subclass decides which of them cause a rebind.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.ClientMessage;
import kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView;
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel;

/**
 * Subclasses must implement the four setters. The getters only return the last stored field, so a
 * getter reflects a setter call at once, even before the views have been rebound.
 */
public abstract class ItemChatLoseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final ItemDefaultDescriptionView idv1;

  @NonNull
  public final ItemDefaultDescriptionView idv2;

  @NonNull
  public final ItemDefaultDescriptionView idv3;

  @NonNull
  public final ItemDefaultDescriptionView idv4;

  @NonNull
  public final ItemDefaultDescriptionView idv5;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWarningConfirm;

  @Bindable
  protected Boolean mUnregister;

  @Bindable
  protected ChatDetailViewModel mViewModel;

  @Bindable
  protected ClientMessage mItem;

  @Bindable
  protected Integer mPos;

  /**
   * Receives views the subclass has already located and stores each one once. _localFieldCount is
   * passed through to ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected ItemChatLoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWarning, ItemDefaultDescriptionView idv1, ItemDefaultDescriptionView idv2,
      ItemDefaultDescriptionView idv3, ItemDefaultDescriptionView idv4,
      ItemDefaultDescriptionView idv5, LinearLayoutCompat llHeader, TextView tvOverTime,
      TextView tvWarning, TextView tvWarningConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWarning = clWarning;
    this.idv1 = idv1;
    this.idv2 = idv2;
    this.idv3 = idv3;
    this.idv4 = idv4;
    this.idv5 = idv5;
    this.llHeader = llHeader;
    this.tvOverTime = tvOverTime;
    this.tvWarning = tvWarning;
    this.tvWarningConfirm = tvWarningConfirm;
  }

  public abstract void setUnregister(@Nullable Boolean unregister);

  @Nullable
  public Boolean getUnregister() {
    return mUnregister;
  }

  public abstract void setViewModel(@Nullable ChatDetailViewModel viewModel);

  @Nullable
  public ChatDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable ClientMessage item);

  @Nullable
  public ClientMessage getItem() {
    return mItem;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  /**
   * Uses the process-wide default DataBindingComponent. attachToRoot follows LayoutInflater
   * semantics, so with true the inflated root is added to root immediately.
   */
  @NonNull
  public static ItemChatLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChatLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatLoseBinding>inflateInternal(inflater, R.layout.item_chat_lose, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ItemChatLoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChatLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatLoseBinding>inflateInternal(inflater, R.layout.item_chat_lose, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_chat_lose, and the delegate casts the result to
   * this type. The view must therefore come from that layout.
   */
  @NonNull
  public static ItemChatLoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemChatLoseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatLoseBinding)bind(component, view, R.layout.item_chat_lose);
  }
}
