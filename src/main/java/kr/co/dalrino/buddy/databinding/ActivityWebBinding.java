/*
 * Gives typed access to the activity_web layout: an included loading layout, an app bar and a
 * WebView. It also holds two bindable values, the WebViewModel and an OnSingleClickListener, each
 * with its own abstract setter and a plain getter. The static inflate and bind methods all pass
 * R.layout.activity_web to the base class, with the default binding component unless a caller
 * supplies one. The view fields are final and fixed at construction.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.web.WebViewModel;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewModel mVm;

  /**
   * Second bindable value; it is kept apart from mVm so the listener can be set or replaced
   * without touching the view model.
   */
  @Bindable
  protected OnSingleClickListener mListener;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoadingBinding loading, DefaultAppBarView viewAppBarContainer, WebView webView) {
    // The base constructor runs first; then the nested binding and both views are stored in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.viewAppBarContainer = viewAppBarContainer;
    this.webView = webView;
  }

  public abstract void setVm(@Nullable WebViewModel vm);

  @Nullable
  public WebViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract like setVm, so a concrete subclass decides how a new listener reaches the views;
   * getListener returns only what is stored in mListener.
   */
  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every parented inflate form ends here with the activity_web layout id.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null root and no attach, leaving the caller to place the root
    // view.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated, using this layout id, and casts
    // the result.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
