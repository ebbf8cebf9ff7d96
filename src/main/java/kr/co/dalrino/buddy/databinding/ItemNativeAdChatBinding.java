/*
 * Declares the typed face of the item_native_ad_chat layout: seven final view fields, four
 * bindable variables and static factories. The variables are a ChatViewModel, a RoomResponse item,
 * an Integer position and a ChatViewModel.Mode. Getters here read the protected m-fields directly,
 * while the setters are abstract, so storing a new value and deciding whether to rebind is left to
 * a subclass such as ItemNativeAdChatBindingImpl. The factories route through
 * ViewDataBinding.inflateInternal or bind with R.layout.item_native_ad_chat.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse;
import kr.co.dalrino.buddy.ui.main.chat.ChatViewModel;

public abstract class ItemNativeAdChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCallToAction;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * nadView is the NativeAdView that ItemNativeAdChatBindingImpl takes from slot 0, the root of
   * the layout.
   */
  @NonNull
  public final NativeAdView nadView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeadLine;

  /**
   * The backing fields for the bindable variables are protected so the subclass setters can write
   * them. Each one is null until its setter runs.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  @Bindable
  protected RoomResponse mItem;

  @Bindable
  protected Integer mPos;

  @Bindable
  protected ChatViewModel.Mode mMode;

  /**
   * The subclass must pass the views in exactly this order. There are three TextViews and two
   * ImageViews, so a swapped pair would still compile but wire a field to the wrong view.
   */
  protected ItemNativeAdChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCallToAction, CardView cardView, ImageView ivAd, ImageView ivAppIcon,
      NativeAdView nadView, TextView tvBody, TextView tvHeadLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCallToAction = btCallToAction;
    this.cardView = cardView;
    this.ivAd = ivAd;
    this.ivAppIcon = ivAppIcon;
    this.nadView = nadView;
    this.tvBody = tvBody;
    this.tvHeadLine = tvHeadLine;
  }

  /**
   * There is no body here. Whether setting the view model also marks bindings dirty depends
   * entirely on the subclass.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    // Returns whatever was last stored, including null, without triggering any binding work.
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

  /**
   * Mode is nullable like the other variables, so readers of getMode must handle null before any
   * mode has been set.
   */
  public abstract void setMode(@Nullable ChatViewModel.Mode mode);

  @Nullable
  public ChatViewModel.Mode getMode() {
    return mMode;
  }

  @NonNull
  public static ItemNativeAdChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNativeAdChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating path ends here or in the no-parent overload below, both keyed by
    // R.layout.item_native_ad_chat.
    return ViewDataBinding.<ItemNativeAdChatBinding>inflateInternal(inflater, R.layout.item_native_ad_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNativeAdChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNativeAdChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNativeAdChatBinding>inflateInternal(inflater, R.layout.item_native_ad_chat, null, false, component);
  }

  public static ItemNativeAdChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNativeAdChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_native_ad_chat inflation.
    return (ItemNativeAdChatBinding)bind(component, view, R.layout.item_native_ad_chat);
  }
}
