/*
 * Declares a binding for the activity_term layout with one app bar view and a bindable
 * ServiceViewModel; it has no listener variable. Static overloads either inflate
 * R.layout.activity_term through ViewDataBinding.inflateInternal or bind an existing view from
 * that layout, taking the default component from DataBindingUtil when none is given.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel;

public abstract class ActivityTermBinding extends ViewDataBinding {
  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  /**
   * getVm returns this field; the abstract setVm stores the model in a subclass.
   */
  @Bindable
  protected ServiceViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass watches.
   */
  protected ActivityTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultAppBarView viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setVm(@Nullable ServiceViewModel vm);

  @Nullable
  public ServiceViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermBinding>inflateInternal(inflater, R.layout.activity_term, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the root view.
   */
  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTermBinding>inflateInternal(inflater, R.layout.activity_term, null, false, component);
  }

  /**
   * The view must have been inflated from activity_term.
   */
  public static ActivityTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTermBinding)bind(component, view, R.layout.activity_term);
  }
}
