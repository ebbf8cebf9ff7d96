/*
 * Declares the binding type for the dialog_exit layout. It holds the close button, the event image
 * and two layouts, plus the ExitDialogFragment variable that the implementing subclass binds.
 * Every static inflate and bind method routes to ViewDataBinding with R.layout.dialog_exit. The
 * overloads without a component use DataBindingUtil's default component.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.dialog.ExitDialogFragment;

public abstract class DialogExitBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Written by setDialog in the implementation and read back by getDialog. It is null until a
   * dialog is set.
   */
  @Bindable
  protected ExitDialogFragment mDialog;

  /**
   * The implementation passes in the views after locating them. _localFieldCount is the number of
   * observed fields it declares.
   */
  protected DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivClose, ImageView ivEvent, LinearLayout llBtn, LinearLayout llMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivEvent = ivEvent;
    this.llBtn = llBtn;
    this.llMain = llMain;
  }

  public abstract void setDialog(@Nullable ExitDialogFragment dialog);

  @Nullable
  public ExitDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, null, false, component);
  }

  public static DialogExitBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_exit, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExitBinding)bind(component, view, R.layout.dialog_exit);
  }
}
