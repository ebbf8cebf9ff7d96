/*
 * Gives typed access to the four text views of the popup_more layout and to the MoreDialogFragment
 * bound to it, plus static inflate and bind factories. The short inflate overloads fetch
 * DataBindingUtil's default component and delegate to the deprecated ones, which inflate
 * R.layout.popup_more through inflateInternal. bind wraps a view that is already inflated.
 * setDialog is abstract, so a concrete subclass decides how the fragment is stored and applied.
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
import kr.co.dalrino.buddy.ui.components.dialog.MoreDialogFragment;

public abstract class PopupMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReport;

  /**
   * Null until setDialog runs; getDialog returns this field unchanged.
   */
  @Bindable
  protected MoreDialogFragment mDialog;

  protected PopupMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBlock, TextView tvCancel, TextView tvNickname, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBlock = tvBlock;
    this.tvCancel = tvCancel;
    this.tvNickname = tvNickname;
    this.tvReport = tvReport;
  }

  public abstract void setDialog(@Nullable MoreDialogFragment dialog);

  @Nullable
  public MoreDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; with a null root the view comes back
    // unattached.
    return ViewDataBinding.<PopupMoreBinding>inflateInternal(inflater, R.layout.popup_more, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupMoreBinding>inflateInternal(inflater, R.layout.popup_more, null, false, component);
  }

  public static PopupMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a popup_more layout.
    return (PopupMoreBinding)bind(component, view, R.layout.popup_more);
  }
}
