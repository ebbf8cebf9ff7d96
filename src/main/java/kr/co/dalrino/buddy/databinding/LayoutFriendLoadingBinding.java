/*
 * Declares the binding for layout_friend_loading: an animated image, a message text, and three
 * variables for a click listener, a show flag and the message. The setters are abstract; the
 * implementing class records each change as a dirty bit and applies it on the next binding pass.
 * The getters here just return the stored fields. Static factories inflate the layout or bind an
 * existing view, using the default component when none is supplied.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;

public abstract class LayoutFriendLoadingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final TextView tvMsg;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * The implementation reads a null show flag as false.
   */
  @Bindable
  protected Boolean mShow;

  /**
   * A null or empty message hides the message text in the implementation.
   */
  @Bindable
  protected String mMessage;

  /**
   * Only the image and the text are passed up; the implementation keeps the root ConstraintLayout
   * itself.
   */
  protected LayoutFriendLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loading, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.tvMsg = tvMsg;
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

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutFriendLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFriendLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFriendLoadingBinding>inflateInternal(inflater, R.layout.layout_friend_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFriendLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFriendLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has to be attached by the caller.
    return ViewDataBinding.<LayoutFriendLoadingBinding>inflateInternal(inflater, R.layout.layout_friend_loading, null, false, component);
  }

  @NonNull
  public static LayoutFriendLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFriendLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_friend_loading.
    return (LayoutFriendLoadingBinding)bind(component, view, R.layout.layout_friend_loading);
  }
}
