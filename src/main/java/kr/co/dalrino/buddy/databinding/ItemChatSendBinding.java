/*
 * Declares the typed binding for the sent-chat row layout. It holds one final field per view the
 * layout exposes, plus four bindable variables: unregister, viewModel, item and pos. A subclass
 * supplies the setters, and the getters here return whatever those setters stored. The static
 * inflate and bind helpers get an instance in one of two ways: by inflating item_chat_send, or by
 * attaching to a view already inflated from it. They use the default binding component unless one
 * is passed in.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.masoudss.lib.WaveformSeekBar;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.ClientMessage;
import kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView;
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel;

/**
 * Each view field is final and assigned once in the constructor, so callers reach the row's views
 * through these fields instead of looking them up by id.
 */
public abstract class ItemChatSendBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clVoice;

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
  public final ImageView ivBlurIcon;

  @NonNull
  public final ImageView ivChatGif;

  @NonNull
  public final ImageView ivChatPhoto;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final TextView tvBlurMessage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGifLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWarningConfirm;

  @NonNull
  public final ConstraintLayout viewContentsContainer;

  @NonNull
  public final ConstraintLayout viewMessageContainer;

  @NonNull
  public final LinearLayout viewPointContainer;

  @NonNull
  public final WaveformSeekBar wfsbVoice;

  /**
   * The four m-prefixed fields hold the bindable values. They start as null and are written by the
   * subclass setters.
   */
  @Bindable
  protected Boolean mUnregister;

  @Bindable
  protected ChatDetailViewModel mViewModel;

  @Bindable
  protected ClientMessage mItem;

  @Bindable
  protected Integer mPos;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it for the number of observable
   * fields it tracks. Each view argument is stored in the field of the same name.
   */
  protected ItemChatSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clVoice, ConstraintLayout clWarning,
      ItemDefaultDescriptionView idv1, ItemDefaultDescriptionView idv2,
      ItemDefaultDescriptionView idv3, ItemDefaultDescriptionView idv4,
      ItemDefaultDescriptionView idv5, ImageView ivBlurIcon, ImageView ivChatGif,
      ImageView ivChatPhoto, ImageView ivIcon, ImageView ivRead, ImageView ivVoicePlay,
      LinearLayoutCompat llHeader, TextView tvBlurMessage, TextView tvDate, TextView tvDescription,
      TextView tvExit, TextView tvGifLabel, TextView tvMessage, TextView tvOverTime,
      TextView tvRemainingTime, TextView tvTime, TextView tvWarning, TextView tvWarningConfirm,
      ConstraintLayout viewContentsContainer, ConstraintLayout viewMessageContainer,
      LinearLayout viewPointContainer, WaveformSeekBar wfsbVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clVoice = clVoice;
    this.clWarning = clWarning;
    this.idv1 = idv1;
    this.idv2 = idv2;
    this.idv3 = idv3;
    this.idv4 = idv4;
    this.idv5 = idv5;
    this.ivBlurIcon = ivBlurIcon;
    this.ivChatGif = ivChatGif;
    this.ivChatPhoto = ivChatPhoto;
    this.ivIcon = ivIcon;
    this.ivRead = ivRead;
    this.ivVoicePlay = ivVoicePlay;
    this.llHeader = llHeader;
    this.tvBlurMessage = tvBlurMessage;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvExit = tvExit;
    this.tvGifLabel = tvGifLabel;
    this.tvMessage = tvMessage;
    this.tvOverTime = tvOverTime;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTime = tvTime;
    this.tvWarning = tvWarning;
    this.tvWarningConfirm = tvWarningConfirm;
    this.viewContentsContainer = viewContentsContainer;
    this.viewMessageContainer = viewMessageContainer;
    this.viewPointContainer = viewPointContainer;
    this.wfsbVoice = wfsbVoice;
  }

  /**
   * Declared here and implemented by the subclass, which decides whether storing the value also
   * marks the binding dirty and schedules a rebind.
   */
  public abstract void setUnregister(@Nullable Boolean Unregister);

  @Nullable
  public Boolean getUnregister() {
    return mUnregister;
  }

  public abstract void setViewModel(@Nullable ChatDetailViewModel ViewModel);

  @Nullable
  public ChatDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable ClientMessage Item);

  @Nullable
  public ClientMessage getItem() {
    return mItem;
  }

  public abstract void setPos(@Nullable Integer Pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  /**
   * Uses the default binding component. When attachToParent is true, the inflated root is added to
   * parent.
   */
  @NonNull
  public static ItemChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.item_chat_send and returns the binding instance created
    // for that layout.
    return ViewDataBinding.<ItemChatSendBinding>inflateInternal(inflater, R.layout.item_chat_send, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any parent.
   */
  @NonNull
  public static ItemChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, matching the two-argument overload above but
    // with a caller-chosen component.
    return ViewDataBinding.<ItemChatSendBinding>inflateInternal(inflater, R.layout.item_chat_send, null, false, component);
  }

  /**
   * For a view that was already inflated from item_chat_send; uses the default binding component.
   */
  public static ItemChatSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to create for the view, and
    // the cast relies on that layout being item_chat_send.
    return (ItemChatSendBinding)bind(component, view, R.layout.item_chat_send);
  }
}
