/*
 * Declares the view references and bindable variables for the activity_feed_write layout, plus
 * static factories that inflate that layout or bind an existing view. The constructor only stores
 * the views handed to it, and the getters return whatever the subclass's setters last stored. The
 * subclass implements the four abstract setters and decides which of them trigger a rebind.
 * Callers obtain an instance through inflate or bind, then set the view model, activity, listener
 * and show value.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;
import kr.co.dalrino.buddy.ui.main.feed.FeedWriteActivity;
import kr.co.dalrino.buddy.ui.main.feed.FeedWriteViewModel;

public abstract class ActivityFeedWriteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btAddPhoto;

  @NonNull
  public final ItemButtonView button;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clWriteInfoMsg;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final HorizontalScrollView hsvPhoto;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete1;

  @NonNull
  public final AppCompatImageView ivDelete2;

  @NonNull
  public final AppCompatImageView ivDelete3;

  @NonNull
  public final AppCompatImageView ivPhoto1;

  @NonNull
  public final AppCompatImageView ivPhoto2;

  @NonNull
  public final AppCompatImageView ivPhoto3;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final TextView tvChatInfoMsg;

  @NonNull
  public final View vGradient;

  @NonNull
  public final View vMargin;

  @NonNull
  public final ConstraintLayout viewAppBarContainer;

  /**
   * These variables are written only through the subclass's setters. The getters below return them
   * as stored, null until set.
   */
  @Bindable
  protected FeedWriteActivity mActivity;

  @Bindable
  protected FeedWriteViewModel mViewModel;

  @Bindable
  protected OnSingleClickListener mListener;

  @Bindable
  protected Boolean mShow;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Every view argument
   * comes from the mapped layout and must match the annotated non-null field it fills.
   */
  protected ActivityFeedWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btAddPhoto, ItemButtonView button, ConstraintLayout clBottom,
      ConstraintLayout clMain, ConstraintLayout clPhoto, ConstraintLayout clWriteInfoMsg,
      AppCompatEditText etContent, HorizontalScrollView hsvPhoto, ImageView ivClose,
      AppCompatImageView ivDelete1, AppCompatImageView ivDelete2, AppCompatImageView ivDelete3,
      AppCompatImageView ivPhoto1, AppCompatImageView ivPhoto2, AppCompatImageView ivPhoto3,
      ImageView ivTriangle, TextView nickname, NestedScrollView nsvContent,
      NestedScrollView nsvMain, TextView tvChatInfoMsg, View vGradient, View vMargin,
      ConstraintLayout viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddPhoto = btAddPhoto;
    this.button = button;
    this.clBottom = clBottom;
    this.clMain = clMain;
    this.clPhoto = clPhoto;
    this.clWriteInfoMsg = clWriteInfoMsg;
    this.etContent = etContent;
    this.hsvPhoto = hsvPhoto;
    this.ivClose = ivClose;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivTriangle = ivTriangle;
    this.nickname = nickname;
    this.nsvContent = nsvContent;
    this.nsvMain = nsvMain;
    this.tvChatInfoMsg = tvChatInfoMsg;
    this.vGradient = vGradient;
    this.vMargin = vMargin;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  /**
   * Abstract so that the subclass decides whether storing the activity also marks bindings dirty.
   */
  public abstract void setActivity(@Nullable FeedWriteActivity activity);

  @Nullable
  public FeedWriteActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable FeedWriteViewModel viewModel);

  @Nullable
  public FeedWriteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  @NonNull
  public static ActivityFeedWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. As with LayoutInflater, the new root view is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_feed_write and builds the binding in a single call.
    return ViewDataBinding.<ActivityFeedWriteBinding>inflateInternal(inflater, R.layout.activity_feed_write, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is not attached anywhere and the caller must add its root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedWriteBinding>inflateInternal(inflater, R.layout.activity_feed_write, null, false, component);
  }

  @NonNull
  public static ActivityFeedWriteBinding bind(@NonNull View view) {
    // Expects the root of an already inflated activity_feed_write layout, for example one set
    // through setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedWriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id given here producing a binding of this class.
    return (ActivityFeedWriteBinding)bind(component, view, R.layout.activity_feed_write);
  }
}
