/*
 * Describes the selection popup's views and its SelectedDialogFragment variable. Besides the
 * title, buttons and button row, it holds two dividers, a content container and the RecyclerView
 * rvCountry. Static inflate and bind methods return a binding for R.layout.popup_selected. The
 * versions that take no component supply DataBindingUtil's default component and forward to the
 * deprecated versions. Those versions call ViewDataBinding.inflateInternal or cast the binding for
 * an existing view. setDialog is left abstract, so how a dialog is stored and shown is decided by
 * a subclass.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.dialog.SelectedDialogFragment;

public abstract class PopupSelectedBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  /**
   * Nothing in this class configures the list; callers reach it through this public field.
   */
  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewButtonContainer;

  @NonNull
  public final ConstraintLayout viewContentsContainer;

  /**
   * Bindable so listeners can track it; it holds null until setDialog stores a dialog.
   */
  @Bindable
  protected SelectedDialogFragment mDialog;

  /**
   * The eight views are fixed here and stay non-null for the life of the binding; _localFieldCount
   * is handed on to ViewDataBinding.
   */
  protected PopupSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View divider, @NonNull View divider1, @NonNull RecyclerView rvCountry,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewButtonContainer, @NonNull ConstraintLayout viewContentsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider1 = divider1;
    this.rvCountry = rvCountry;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.viewButtonContainer = viewButtonContainer;
    this.viewContentsContainer = viewContentsContainer;
  }

  /**
   * Implemented by a subclass, which stores the dialog and arranges for the views to be rebound.
   */
  public abstract void setDialog(@Nullable SelectedDialogFragment dialog);

  /**
   * Reads the field only, so it returns null before any setDialog call.
   */
  @Nullable
  public SelectedDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static PopupSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; the view is added to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupSelectedBinding>inflateInternal(inflater, R.layout.popup_selected, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the next overload passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupSelectedBinding>inflateInternal(inflater, R.layout.popup_selected, null, false, component);
  }

  public static PopupSelectedBinding bind(@NonNull View view) {
    // The default component is supplied, then the view is bound as the root of popup_selected.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting requires the view to be the root of a popup_selected layout.
    return (PopupSelectedBinding)bind(component, view, R.layout.popup_selected);
  }
}
