package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

/**
 * Base binding for R.layout.layout_view_ad; flAds is the only exposed view.
 */
public abstract class LayoutViewAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAds;

  protected LayoutViewAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAds = flAds;
  }

  @NonNull
  public static LayoutViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, null if the app never set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches to parent only when attachToParent is true; otherwise parent just shapes layout
    // params.
    return ViewDataBinding.<LayoutViewAdBinding>inflateInternal(inflater, R.layout.layout_view_ad, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutViewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<LayoutViewAdBinding>inflateInternal(inflater, R.layout.layout_view_ad, null, false, component);
  }

  public static LayoutViewAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutViewAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of layout_view_ad; the binding is cast to this type.
    return (LayoutViewAdBinding)bind(component, view, R.layout.layout_view_ad);
  }
}
