/*
 * Holds a layout's bound views, including an included loading layout binding, with a
 * BlockViewModel and a click listener as bindable variables. A subclass fills the final view
 * fields through the constructor and implements the abstract setters. The static inflate and bind
 * methods reach activity_deactivated through the data binding runtime, using the default component
 * unless one is passed.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.block.BlockViewModel;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;

public abstract class ActivityDeactivatedBinding extends ViewDataBinding {
  @NonNull
  public final ItemButtonView button;

  /**
   * Nested binding for the included loading layout rather than a plain view.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @NonNull
  public final LinearLayout viewDescriptionContainer;

  /**
   * Read back through getVm. Both bindable fields stay null until the subclass setters run.
   */
  @Bindable
  protected BlockViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  protected ActivityDeactivatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemButtonView button, LayoutLoadingBinding loading, TextView tvDate, TextView tvTitle,
      DefaultAppBarView viewAppBarContainer, LinearLayout viewDescriptionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.loading = loading;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.viewAppBarContainer = viewAppBarContainer;
    this.viewDescriptionContainer = viewDescriptionContainer;
  }

  /**
   * Abstract: the subclass stores the value and schedules a rebind.
   */
  public abstract void setVm(@Nullable BlockViewModel vm);

  @Nullable
  public BlockViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract like setVm; getListener returns the stored value.
   */
  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityDeactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeactivatedBinding>inflateInternal(inflater, R.layout.activity_deactivated, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeactivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, with attachToRoot fixed to false.
   */
  @NonNull
  @Deprecated
  public static ActivityDeactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeactivatedBinding>inflateInternal(inflater, R.layout.activity_deactivated, null, false, component);
  }

  public static ActivityDeactivatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. The cast expects a view inflated from activity_deactivated.
   */
  @Deprecated
  public static ActivityDeactivatedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeactivatedBinding)bind(component, view, R.layout.activity_deactivated);
  }
}
