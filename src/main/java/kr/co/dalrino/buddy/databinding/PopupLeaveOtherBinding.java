/*
 * Holds typed references to the views of the popup_leave_other layout and to the
 * LeaveOtherDialogFragment bound to it, and offers static factories that create or attach such a
 * binding. The inflate overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which call inflateInternal with R.layout.popup_leave_other.
 * bind wraps a view that is already inflated. setDialog is abstract, so a concrete subclass
 * decides how the fragment is stored and applied.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.dialog.LeaveOtherDialogFragment;

public abstract class PopupLeaveOtherBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewButtonContainer;

  @Bindable
  protected LeaveOtherDialogFragment mDialog;

  /**
   * The six view arguments must arrive in this order; the local field count tells the base class
   * how many observable fields to track.
   */
  protected PopupLeaveOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditText etMessage, TextView tvNegative, TextView tvPositive,
      TextView tvTitle, LinearLayout viewButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etMessage = etMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.viewButtonContainer = viewButtonContainer;
  }

  public abstract void setDialog(@Nullable LeaveOtherDialogFragment dialog);

  @Nullable
  public LeaveOtherDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static PopupLeaveOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLeaveOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLeaveOtherBinding>inflateInternal(inflater, R.layout.popup_leave_other, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLeaveOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLeaveOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and no parent layout
    // params are applied to its root.
    return ViewDataBinding.<PopupLeaveOtherBinding>inflateInternal(inflater, R.layout.popup_leave_other, null, false, component);
  }

  public static PopupLeaveOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLeaveOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a popup_leave_other layout.
    return (PopupLeaveOtherBinding)bind(component, view, R.layout.popup_leave_other);
  }
}
