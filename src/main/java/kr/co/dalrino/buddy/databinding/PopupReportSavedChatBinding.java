/*
 * Describes the saved-chat report popup's views: two message text views, a title, positive and
 * negative buttons, a divider and the button row, plus its ReportSavedChatDialogFragment variable.
 * Callers get a binding for R.layout.popup_report_saved_chat either by inflating or by binding an
 * existing view. The overloads that take no component add DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads delegate to ViewDataBinding.inflateInternal
 * or cast the result of ViewDataBinding.bind. How setDialog updates mDialog and the views is left
 * to a subclass.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.dialog.ReportSavedChatDialogFragment;

public abstract class PopupReportSavedChatBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewButtonContainer;

  /**
   * Bindable, so property listeners can watch it; null until a subclass's setDialog writes it.
   */
  @Bindable
  protected ReportSavedChatDialogFragment mDialog;

  /**
   * Each view is captured once into a final, non-null field; _localFieldCount passes through to
   * ViewDataBinding unchanged.
   */
  protected PopupReportSavedChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull View divider, @NonNull TextView tvMessage1,
      @NonNull TextView tvMessage2, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.viewButtonContainer = viewButtonContainer;
  }

  /**
   * Subclasses implement this to store the dialog and schedule the rebind that updates the views.
   */
  public abstract void setDialog(@Nullable ReportSavedChatDialogFragment dialog);

  /**
   * Returns whatever setDialog last stored, or null if it was never called.
   */
  @Nullable
  public ReportSavedChatDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static PopupReportSavedChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; attachToRoot decides whether the view joins the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupReportSavedChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupReportSavedChatBinding>inflateInternal(inflater, R.layout.popup_report_saved_chat, root, attachToRoot, component);
  }

  @NonNull
  public static PopupReportSavedChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied here, so the overload below inflates with a null root and never
    // attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupReportSavedChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root means the view is returned unattached.
    return ViewDataBinding.<PopupReportSavedChatBinding>inflateInternal(inflater, R.layout.popup_report_saved_chat, null, false, component);
  }

  public static PopupReportSavedChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupReportSavedChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of popup_report_saved_chat.
    return (PopupReportSavedChatBinding)bind(component, view, R.layout.popup_report_saved_chat);
  }
}
