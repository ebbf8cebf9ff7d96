/*
 * Binding base for the item_chat_received layout. It holds typed references to the layout's views,
 * four bindable variables and static factories that inflate the layout or bind an existing view.
 * Its variables have the same names and types as those in ItemChatLoseBinding, so code that fills
 * one item can fill the other with the same setter calls. It repeats that binding's view set
 * (clWarning, llHeader, idv1 to idv5, tvOverTime, tvWarning, tvWarningConfirm) and adds many more
 * text, image, card and waveform views. Every factory overload ends in ViewDataBinding with
 * R.layout.item_chat_received.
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
 * The abstract setters are implemented in a subclass, which decides which variables trigger a
 * rebind. The getters here only return the stored fields.
 */
public abstract class ItemChatReceivedBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a reference stays valid for
   * the life of this binding.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clTranslate;

  @NonNull
  public final ConstraintLayout clTranslateImg;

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
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivTrans;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final LinearLayoutCompat llHeader;

  /**
   * Declared as AppCompatImageView rather than ImageView, so AppCompat-specific methods can be
   * called without a cast.
   */
  @NonNull
  public final AppCompatImageView loading;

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
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransMessage;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWarningConfirm;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View vTrans;

  @NonNull
  public final ConstraintLayout viewContentsContainer;

  @NonNull
  public final ConstraintLayout viewMessageContainer;

  @NonNull
  public final CardView viewPhotoContainer;

  @NonNull
  public final LinearLayout viewPointContainer;

  /**
   * Typed as the waveform seek bar from the imported com.masoudss library, so a change to that
   * dependency affects this class.
   */
  @NonNull
  public final WaveformSeekBar wfsbVoice;

  @Bindable
  protected Boolean mUnregister;

  @Bindable
  protected ChatDetailViewModel mViewModel;

  @Bindable
  protected ClientMessage mItem;

  @Bindable
  protected Integer mPos;

  /**
   * Arguments arrive ordered by view name, matching the field order. A subclass that swapped two
   * arguments of the same type, such as two TextViews, would still compile but would wire the
   * wrong view to a field.
   */
  protected ItemChatReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clMessage, ConstraintLayout clTranslate,
      ConstraintLayout clTranslateImg, ConstraintLayout clVoice, ConstraintLayout clWarning,
      ItemDefaultDescriptionView idv1, ItemDefaultDescriptionView idv2,
      ItemDefaultDescriptionView idv3, ItemDefaultDescriptionView idv4,
      ItemDefaultDescriptionView idv5, ImageView ivBlurIcon, ImageView ivChatGif,
      ImageView ivChatPhoto, ImageView ivIcon, ImageView ivPhoto, ImageView ivTrans,
      ImageView ivTranslate, ImageView ivVoicePlay, LinearLayoutCompat llHeader,
      AppCompatImageView loading, TextView tvBlurMessage, TextView tvDate, TextView tvDescription,
      TextView tvExit, TextView tvGifLabel, TextView tvMessage, TextView tvNickname,
      TextView tvOverTime, TextView tvRemainingTime, TextView tvTime, TextView tvTransMessage,
      TextView tvWarning, TextView tvWarningConfirm, View vTrans,
      ConstraintLayout viewContentsContainer, ConstraintLayout viewMessageContainer,
      CardView viewPhotoContainer, LinearLayout viewPointContainer, WaveformSeekBar wfsbVoice) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clMessage = clMessage;
    this.clTranslate = clTranslate;
    this.clTranslateImg = clTranslateImg;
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
    this.ivPhoto = ivPhoto;
    this.ivTrans = ivTrans;
    this.ivTranslate = ivTranslate;
    this.ivVoicePlay = ivVoicePlay;
    this.llHeader = llHeader;
    this.loading = loading;
    this.tvBlurMessage = tvBlurMessage;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvExit = tvExit;
    this.tvGifLabel = tvGifLabel;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvOverTime = tvOverTime;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTime = tvTime;
    this.tvTransMessage = tvTransMessage;
    this.tvWarning = tvWarning;
    this.tvWarningConfirm = tvWarningConfirm;
    this.vTrans = vTrans;
    this.viewContentsContainer = viewContentsContainer;
    this.viewMessageContainer = viewMessageContainer;
    this.viewPhotoContainer = viewPhotoContainer;
    this.viewPointContainer = viewPointContainer;
    this.wfsbVoice = wfsbVoice;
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
   * Uses the default DataBindingComponent. attachToRoot follows LayoutInflater, adding the
   * inflated root to root when it is true.
   */
  @NonNull
  public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_chat_received through data binding and returns the
    // matching subclass, which is why the result can be typed as this class.
    return ViewDataBinding.<ItemChatReceivedBinding>inflateInternal(inflater, R.layout.item_chat_received, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatReceivedBinding>inflateInternal(inflater, R.layout.item_chat_received, null, false, component);
  }

  /**
   * The view must have been inflated from item_chat_received, because the delegate casts the
   * binding it finds or creates to this type.
   */
  @NonNull
  public static ItemChatReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemChatReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatReceivedBinding)bind(component, view, R.layout.item_chat_received);
  }
}
