/*
 * Holds the four text views and the dialog variable for the photo popup layout. It offers static
 * entry points that produce a binding for R.layout.popup_photo. The overloads without a component
 * pass DataBindingUtil's default component on to the deprecated overloads. Those do the work
 * through ViewDataBinding.inflateInternal, or cast the binding created for an existing view.
 * Subclasses supply setDialog, which decides how a new dialog reaches mDialog and the views.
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
import kr.co.dalrino.buddy.ui.components.dialog.PhotoDialogFragment;

public abstract class PopupPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Marked bindable so property listeners can observe it; it stays null until a subclass's
   * setDialog stores a value.
   */
  @Bindable
  protected PhotoDialogFragment mDialog;

  /**
   * The view fields are assigned once here and never change; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected PopupPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView tvAlbum, @NonNull TextView tvCamera, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable PhotoDialogFragment dialog);

  /**
   * Returns the stored field without side effects, so it is null before any setDialog call.
   */
  @Nullable
  public PhotoDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static PopupPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates popup_photo under the given parent, attaching it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPhotoBinding>inflateInternal(inflater, R.layout.popup_photo, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached: the overload below passes a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPhotoBinding>inflateInternal(inflater, R.layout.popup_photo, null, false, component);
  }

  public static PopupPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_photo layout for this cast to hold.
    return (PopupPhotoBinding)bind(component, view, R.layout.popup_photo);
  }
}
