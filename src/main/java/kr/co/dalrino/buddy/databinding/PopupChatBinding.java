/*
 * Abstract binding for the chat popup. It holds the title, description and message input, the
 * positive and negative buttons with their container, a divider, and a bindable
 * ChatDialogFragment. Views are assigned once in the constructor. The dialog is supplied
 * afterwards through setDialog, which a concrete subclass implements, and read back with
 * getDialog, which is null until set. The static inflate and bind helpers load R.layout.popup_chat
 * through ViewDataBinding, filling in DataBindingUtil's default component where none is passed.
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
import kr.co.dalrino.buddy.ui.components.dialog.ChatDialogFragment;

public abstract class PopupChatBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewButtonContainer;

  @Bindable
  protected ChatDialogFragment mDialog;

  /**
   * Subclasses pass the views in the declared order; all the fields are final and annotated
   * non-null.
   */
  protected PopupChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditText etMessage, TextView tvDescription, TextView tvNegative,
      TextView tvPositive, TextView tvTitle, LinearLayout viewButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etMessage = etMessage;
    this.tvDescription = tvDescription;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.viewButtonContainer = viewButtonContainer;
  }

  public abstract void setDialog(@Nullable ChatDialogFragment dialog);

  @Nullable
  public ChatDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static PopupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated overload with the default component, so both overloads share one
    // inflation path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PopupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PopupChatBinding>inflateInternal(inflater, R.layout.popup_chat, parent, attachToParent, component);
  }

  @NonNull
  public static PopupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PopupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root has no parent layout params until it is attached.
    return ViewDataBinding.<PopupChatBinding>inflateInternal(inflater, R.layout.popup_chat, null, false, component);
  }

  public static PopupChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PopupChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view; the view must come from popup_chat.
    return (PopupChatBinding)bind(component, view, R.layout.popup_chat);
  }
}
