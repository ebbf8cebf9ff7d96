/*
 * Declares the view references and the bindable inputs for the activity_edit_location layout, plus
 * the static factory methods that inflate it or bind an existing root view. Inflating and binding
 * both resolve to R.layout.activity_edit_location through ViewDataBinding.inflateInternal or bind,
 * and the shorter overloads supply DataBindingUtil.getDefaultComponent(). The view model and
 * listener live in @Bindable fields that only a subclass's setVm and setListener write, and the
 * getters read them back.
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
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;
import kr.co.dalrino.buddy.ui.components.ItemJoinView;
import kr.co.dalrino.buddy.ui.editmyprofile.EditLocationViewModel;

public abstract class ActivityEditLocationBinding extends ViewDataBinding {
  @NonNull
  public final ItemButtonView btnSetting;

  @NonNull
  public final ItemJoinView country;

  /**
   * This is the included loading layout's own binding, so its inputs are set through it rather
   * than on a view.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ItemJoinView region;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @Bindable
  protected EditLocationViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * The base constructor receives the observed-field count, and the view arguments arrive already
   * located and cast by the subclass.
   */
  protected ActivityEditLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemButtonView btnSetting, ItemJoinView country, LayoutLoadingBinding loading,
      ItemJoinView region, DefaultAppBarView viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.country = country;
    this.loading = loading;
    this.region = region;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  /**
   * A subclass stores vm in mVm and schedules a rebind; the value may be null.
   */
  public abstract void setVm(@Nullable EditLocationViewModel vm);

  @Nullable
  public EditLocationViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditLocationBinding>inflateInternal(inflater, R.layout.activity_edit_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent's layout parameters.
    return ViewDataBinding.<ActivityEditLocationBinding>inflateInternal(inflater, R.layout.activity_edit_location, null, false, component);
  }

  /**
   * Wraps an already inflated activity_edit_location root view using the default component.
   */
  public static ActivityEditLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditLocationBinding)bind(component, view, R.layout.activity_edit_location);
  }
}
