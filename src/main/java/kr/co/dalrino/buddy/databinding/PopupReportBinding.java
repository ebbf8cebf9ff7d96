/*
 * Exposes the report popup's views, a message EditText, two buttons, a title, a divider and a
 * button row, along with its ReportDialogFragment variable. Static inflate and bind methods
 * produce a binding for R.layout.popup_report. The overloads that take no component supply
 * DataBindingUtil's default component and delegate to the deprecated component-taking forms, which
 * call inflateInternal or cast the result of ViewDataBinding.bind. setDialog is abstract, so
 * storing the dialog and scheduling the rebind are left to the subclass.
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
import kr.co.dalrino.buddy.ui.components.dialog.ReportDialogFragment;

public abstract class PopupReportBinding extends ViewDataBinding {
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

  /**
   * Bindable, so listeners can observe changes by property id; the subclass writes it in
   * setDialog.
   */
  @Bindable
  protected ReportDialogFragment mDialog;

  /**
   * Receives views already resolved by the subclass and keeps them in fixed, non-null fields;
   * _localFieldCount is handed on unchanged.
   */
  protected PopupReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View divider, @NonNull EditText etMessage, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etMessage = etMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.viewButtonContainer = viewButtonContainer;
  }

  public abstract void setDialog(@Nullable ReportDialogFragment dialog);

  /**
   * Plain read of the field: null until setDialog has stored a dialog.
   */
  @Nullable
  public ReportDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static PopupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the view joins the parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupReportBinding>inflateInternal(inflater, R.layout.popup_report, root, attachToRoot, component);
  }

  @NonNull
  public static PopupReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the overload below inflates with a null root and attachToRoot false, so
    // the caller must add the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupReportBinding>inflateInternal(inflater, R.layout.popup_report, null, false, component);
  }

  public static PopupReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when the view is the root of a popup_report layout, because the result is cast to
    // PopupReportBinding.
    return (PopupReportBinding)bind(component, view, R.layout.popup_report);
  }
}
