/*
 * Gives typed access to the activity_report_deactivated layout: its button, two text views, the
 * app bar view and the nested binding of the included loading layout. It also holds a
 * BlockViewModel and an OnSingleClickListener as bindable variables. The static inflate and bind
 * methods create or wrap an instance, and the simpler overloads fill in DataBindingUtil's default
 * component. ActivityReportDeactivatedBindingImpl implements setVm and setListener, turning each
 * assignment into a dirty flag and a rebind.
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
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.block.BlockViewModel;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;

/**
 * Abstract: the assignments in setVm and setListener are implemented by
 * ActivityReportDeactivatedBindingImpl.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityReportDeactivatedBinding extends ViewDataBinding {

  @NonNull
  public final ItemButtonView button;

  /**
   * Nested binding of the included loading layout; its show and listener values are driven from
   * this binding's vm and listener.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the custom DefaultAppBarView rather than a ConstraintLayout, unlike the profile
   * layout's field of the same name.
   */
  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  /**
   * Null until setVm runs; the Impl reads it on each binding pass and again when the button is
   * clicked.
   */
  @Bindable
  protected BlockViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * Arguments are positional; the Impl passes them from its mapped view array in this order, so
   * tvDate and tvTitle, both TextViews, could be swapped without a compile error.
   */
  protected ActivityReportDeactivatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemButtonView button, LayoutLoadingBinding loading, TextView tvDate,
      TextView tvTitle, DefaultAppBarView viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.loading = loading;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setVm(@Nullable BlockViewModel vm);

  @Nullable
  public BlockViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityReportDeactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDeactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_report_deactivated under root, attaching only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityReportDeactivatedBinding>inflateInternal(inflater, R.layout.activity_report_deactivated, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportDeactivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDeactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportDeactivatedBinding>inflateInternal(inflater, R.layout.activity_report_deactivated, null, false, component);
  }

  public static ActivityReportDeactivatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportDeactivatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is activity_report_deactivated.
    return (ActivityReportDeactivatedBinding)bind(component, view, R.layout.activity_report_deactivated);
  }
}
