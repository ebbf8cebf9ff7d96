/*
 * Exposes the views of the activity_sms_search layout as final fields, including a RecyclerView
 * and an included loading binding, plus two bindable variables: a SmsSearchViewModel and an
 * OnSingleClickListener. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or the library's bind with R.layout.activity_sms_search, and
 * DataBindingUtil's default component is used when none is given. The constructor only stores view
 * references that a subclass has already located and cast. setVm and setListener are abstract, so
 * that subclass can record the change and schedule a rebind.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.sms.SmsSearchViewModel;

public abstract class ActivitySmsSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final EditText etCallCode;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  /**
   * This is the binding of an included layout, not a plain view, so its variables and lifecycle
   * are handled through it.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  /**
   * Only a subclass's setVm writes this field; getVm returns it unchanged.
   */
  @Bindable
  protected SmsSearchViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * _localFieldCount goes straight to the base class, which sizes its change tracking for the
   * subclass's observed fields.
   */
  protected ActivitySmsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEdit, EditText etCallCode, ConstraintLayout layoutEmpty,
      LayoutLoadingBinding loading, RecyclerView rvMain, TextView tvEmptyTitle,
      DefaultAppBarView viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEdit = clEdit;
    this.etCallCode = etCallCode;
    this.layoutEmpty = layoutEmpty;
    this.loading = loading;
    this.rvMain = rvMain;
    this.tvEmptyTitle = tvEmptyTitle;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setVm(@Nullable SmsSearchViewModel vm);

  @Nullable
  public SmsSearchViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters and the inflated view
   * is not added to it.
   */
  @NonNull
  public static ActivitySmsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmsSearchBinding>inflateInternal(inflater, R.layout.activity_sms_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivitySmsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmsSearchBinding>inflateInternal(inflater, R.layout.activity_sms_search, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_sms_search, casting the library's result
   * for that layout id.
   */
  public static ActivitySmsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmsSearchBinding)bind(component, view, R.layout.activity_sms_search);
  }
}
