/*
 * Declares the chat detail layout's bound views, two nested layout bindings and two bindable
 * variables, with static factories that inflate or bind activity_chat_detail. The view fields are
 * final and are filled once by the constructor, which a subclass calls after locating each view.
 * setVm and setListener are abstract, so storing a value and scheduling a rebind happen in that
 * subclass. The getters here only return the stored fields.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView;
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel;

public abstract class ActivityChatDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDirect;

  @NonNull
  public final ConstraintLayout clDirectMessage;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clSend;

  @NonNull
  public final ConstraintLayout clVoiceGuide;

  @NonNull
  public final ConstraintLayout clVoiceRecord;

  @NonNull
  public final ConstraintLayout clVoiceRecordEnd;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final AppCompatImageButton ibAlbum;

  @NonNull
  public final AppCompatImageButton ibDeleteVoice;

  @NonNull
  public final AppCompatImageButton ibGif;

  @NonNull
  public final AppCompatImageButton ibRecordSend;

  @NonNull
  public final AppCompatImageButton ibSend;

  @NonNull
  public final AppCompatImageButton ibVoice;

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
  public final ImageView ivBgView;

  @NonNull
  public final ImageView ivDirect;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayoutCompat llHeader;

  /**
   * Binding of the included loading layout, exposed so callers can reach its views and variables.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final LottieAnimationView lotti;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvChatInfoMsg;

  @NonNull
  public final TextView tvDirectMessage;

  @NonNull
  public final TextView tvDirectNick;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordEnd;

  @NonNull
  public final TextView tvTimezone;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWarningConfirm;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View vRecord;

  @NonNull
  public final ConstraintLayout viewAppBarContainer;

  @NonNull
  public final ConstraintLayout viewKeyboardContainer;

  /**
   * Binding of the included report popup layout rather than a single view; its own views are
   * reached through it.
   */
  @NonNull
  public final PopupChatReportPopupBinding viewReportPopupContainer;

  @NonNull
  public final ConstraintLayout viewSendContainer;

  /**
   * Marked bindable so the subclass setter can notify observers of this property. It stays null
   * until setVm runs.
   */
  @Bindable
  protected ChatDetailViewModel mVm;

  /**
   * Marked bindable for the same reason as mVm. It stays null until setListener runs.
   */
  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * Every view argument is stored unchanged in the field of the same name. _localFieldCount tells
   * ViewDataBinding how many observed slots the subclass uses.
   */
  protected ActivityChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDirect, ConstraintLayout clDirectMessage, ConstraintLayout clMain,
      ConstraintLayout clMessage, ConstraintLayout clSend, ConstraintLayout clVoiceGuide,
      ConstraintLayout clVoiceRecord, ConstraintLayout clVoiceRecordEnd,
      ConstraintLayout clWarning, EditText etMessage, AppCompatImageButton ibAlbum,
      AppCompatImageButton ibDeleteVoice, AppCompatImageButton ibGif,
      AppCompatImageButton ibRecordSend, AppCompatImageButton ibSend, AppCompatImageButton ibVoice,
      ItemDefaultDescriptionView idv1, ItemDefaultDescriptionView idv2,
      ItemDefaultDescriptionView idv3, ItemDefaultDescriptionView idv4,
      ItemDefaultDescriptionView idv5, ImageView ivBgView, ImageView ivDirect, ImageView ivMore,
      ImageView ivTriangle, LinearLayoutCompat llHeader, LayoutLoadingBinding loading,
      LottieAnimationView lotti, RecyclerView rvChat, TextView tvChatInfoMsg,
      TextView tvDirectMessage, TextView tvDirectNick, TextView tvNickname, TextView tvRecord,
      TextView tvRecordEnd, TextView tvTimezone, TextView tvWarning, TextView tvWarningConfirm,
      View vRecord, ConstraintLayout viewAppBarContainer, ConstraintLayout viewKeyboardContainer,
      PopupChatReportPopupBinding viewReportPopupContainer, ConstraintLayout viewSendContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDirect = clDirect;
    this.clDirectMessage = clDirectMessage;
    this.clMain = clMain;
    this.clMessage = clMessage;
    this.clSend = clSend;
    this.clVoiceGuide = clVoiceGuide;
    this.clVoiceRecord = clVoiceRecord;
    this.clVoiceRecordEnd = clVoiceRecordEnd;
    this.clWarning = clWarning;
    this.etMessage = etMessage;
    this.ibAlbum = ibAlbum;
    this.ibDeleteVoice = ibDeleteVoice;
    this.ibGif = ibGif;
    this.ibRecordSend = ibRecordSend;
    this.ibSend = ibSend;
    this.ibVoice = ibVoice;
    this.idv1 = idv1;
    this.idv2 = idv2;
    this.idv3 = idv3;
    this.idv4 = idv4;
    this.idv5 = idv5;
    this.ivBgView = ivBgView;
    this.ivDirect = ivDirect;
    this.ivMore = ivMore;
    this.ivTriangle = ivTriangle;
    this.llHeader = llHeader;
    this.loading = loading;
    this.lotti = lotti;
    this.rvChat = rvChat;
    this.tvChatInfoMsg = tvChatInfoMsg;
    this.tvDirectMessage = tvDirectMessage;
    this.tvDirectNick = tvDirectNick;
    this.tvNickname = tvNickname;
    this.tvRecord = tvRecord;
    this.tvRecordEnd = tvRecordEnd;
    this.tvTimezone = tvTimezone;
    this.tvWarning = tvWarning;
    this.tvWarningConfirm = tvWarningConfirm;
    this.vRecord = vRecord;
    this.viewAppBarContainer = viewAppBarContainer;
    this.viewKeyboardContainer = viewKeyboardContainer;
    this.viewReportPopupContainer = viewReportPopupContainer;
    this.viewSendContainer = viewSendContainer;
  }

  /**
   * The subclass stores the value in mVm and schedules a rebind. Null is accepted.
   */
  public abstract void setVm(@Nullable ChatDetailViewModel vm);

  /**
   * Returns the value last stored in mVm, or null before any setVm call.
   */
  @Nullable
  public ChatDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot true adds the inflated tree to root.
   */
  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply a specific binding component; the three-argument form above ends here.
   */
  @NonNull
  @Deprecated
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatDetailBinding>inflateInternal(inflater, R.layout.activity_chat_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the view themselves.
   */
  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatDetailBinding>inflateInternal(inflater, R.layout.activity_chat_detail, null, false, component);
  }

  /**
   * Binds an already inflated activity_chat_detail view using the default component.
   */
  public static ActivityChatDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_chat_detail, since bind resolves the
    // binding by that layout id.
    return (ActivityChatDetailBinding)bind(component, view, R.layout.activity_chat_detail);
  }
}
