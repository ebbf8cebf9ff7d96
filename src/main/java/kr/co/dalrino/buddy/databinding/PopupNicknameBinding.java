/*
 * Holds typed references to the nickname popup's views (divider, message field, two buttons, title
 * and button row) and the NicknameDialogFragment bound to it, with static factories to inflate or
 * attach the binding. Overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated versions, which call inflateInternal with R.layout.popup_nickname.
 * bind wraps an existing view. setDialog is abstract, so storing the fragment and scheduling a
 * rebind fall to a concrete subclass.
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
import kr.co.dalrino.buddy.ui.components.dialog.NicknameDialogFragment;

public abstract class PopupNicknameBinding extends ViewDataBinding {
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
  protected NicknameDialogFragment mDialog;

  /**
   * The view arguments are stored in declaration order; the local field count sizes the base
   * class's tracking of observable fields.
   */
  protected PopupNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setDialog(@Nullable NicknameDialogFragment dialog);

  @Nullable
  public NicknameDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static PopupNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupNicknameBinding>inflateInternal(inflater, R.layout.popup_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static PopupNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<PopupNicknameBinding>inflateInternal(inflater, R.layout.popup_nickname, null, false, component);
  }

  public static PopupNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a popup_nickname layout.
    return (PopupNicknameBinding)bind(component, view, R.layout.popup_nickname);
  }
}
