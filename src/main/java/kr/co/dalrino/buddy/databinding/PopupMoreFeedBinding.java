/*
 * Exposes the five text views of the popup_more_feed layout (block, cancel, nickname, profile,
 * report) and the MoreFeedDialogFragment bound to them, along with static factories. Inflate
 * overloads without a component look up DataBindingUtil's default component and forward to
 * deprecated overloads that call inflateInternal with R.layout.popup_more_feed. bind attaches to a
 * view that is already inflated. setDialog is left abstract for a concrete subclass.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.dialog.MoreFeedDialogFragment;

public abstract class PopupMoreFeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvReport;

  @Bindable
  protected MoreFeedDialogFragment mDialog;

  /**
   * View arguments are assigned in this exact order, so callers must pass them alphabetically as
   * declared.
   */
  protected PopupMoreFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBlock, TextView tvCancel, TextView tvNickname, TextView tvProfile,
      TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBlock = tvBlock;
    this.tvCancel = tvCancel;
    this.tvNickname = tvNickname;
    this.tvProfile = tvProfile;
    this.tvReport = tvReport;
  }

  public abstract void setDialog(@Nullable MoreFeedDialogFragment dialog);

  @Nullable
  public MoreFeedDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static PopupMoreFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMoreFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMoreFeedBinding>inflateInternal(inflater, R.layout.popup_more_feed, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMoreFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMoreFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout params.
    return ViewDataBinding.<PopupMoreFeedBinding>inflateInternal(inflater, R.layout.popup_more_feed, null, false, component);
  }

  public static PopupMoreFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMoreFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a popup_more_feed layout.
    return (PopupMoreFeedBinding)bind(component, view, R.layout.popup_more_feed);
  }
}
