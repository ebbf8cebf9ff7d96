/*
 * Abstract binding for the banner popup. It exposes the checkbox, card container, banner image,
 * the checked and close texts, and a bindable BannerDialogFragment. Callers inflate or bind
 * through the static methods, then hand over the dialog with setDialog. The concrete subclass
 * implements setDialog to store the value and request a rebind. getDialog returns the value stored
 * last, or null before any call.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.dialog.BannerDialogFragment;

public abstract class PopupBannerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvChecked;

  @NonNull
  public final TextView tvClose;

  @Bindable
  protected BannerDialogFragment mDialog;

  protected PopupBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, CardView container, ImageView ivBanner, TextView tvChecked,
      TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.container = container;
    this.ivBanner = ivBanner;
    this.tvChecked = tvChecked;
    this.tvClose = tvClose;
  }

  /**
   * Implemented by the generated subclass, so setting the dialog also marks the binding dirty.
   */
  public abstract void setDialog(@Nullable BannerDialogFragment dialog);

  @Nullable
  public BannerDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static PopupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Shares one inflation path with the deprecated overload by supplying the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PopupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; otherwise parent only
    // provides layout params.
    return ViewDataBinding.<PopupBannerBinding>inflateInternal(inflater, R.layout.popup_banner, parent, attachToParent, component);
  }

  @NonNull
  public static PopupBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PopupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupBannerBinding>inflateInternal(inflater, R.layout.popup_banner, null, false, component);
  }

  public static PopupBannerBinding bind(@NonNull View view) {
    // Uses the app-wide default component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PopupBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from popup_banner; the found binding is cast to this type.
    return (PopupBannerBinding)bind(component, view, R.layout.popup_banner);
  }
}
