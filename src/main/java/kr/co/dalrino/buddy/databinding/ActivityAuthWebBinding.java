/*
 * Declares the binding for the activity_auth_web layout. It exposes the included loading binding,
 * the app bar and the WebView as final fields, each set once by the constructor. It also holds two
 * bindable variables, a WebViewModel and a click listener, and leaves their setters to a subclass.
 * Every inflate and bind factory ends in ViewDataBinding's inflateInternal or bind for
 * R.layout.activity_auth_web, using DataBindingUtil's default component when the caller passes
 * none.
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

public abstract class ActivityAuthWebBinding extends ViewDataBinding {
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  protected ActivityAuthWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoadingBinding loading, DefaultAppBarView viewAppBarContainer, WebView webView) {
    // _localFieldCount is handed to ViewDataBinding, which uses it to size the slots for observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.viewAppBarContainer = viewAppBarContainer;
    this.webView = webView;
  }

  /**
   * Implementations store the value in mVm and schedule a rebind, and getVm only reads that field
   * back.
   */
  public abstract void setVm(@Nullable WebViewModel vm);

  @Nullable
  public WebViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityAuthWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument variant with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthWebBinding>inflateInternal(inflater, R.layout.activity_auth_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is returned unattached.
    return ViewDataBinding.<ActivityAuthWebBinding>inflateInternal(inflater, R.layout.activity_auth_web, null, false, component);
  }

  public static ActivityAuthWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_auth_web.
    return (ActivityAuthWebBinding)bind(component, view, R.layout.activity_auth_web);
  }
}
