/*
 * Exposes the views of the activity_sms layout as final fields, plus two bindable variables: a
 * SmsViewModel and an OnSingleClickListener. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the library's bind with R.layout.activity_sms, and
 * DataBindingUtil's default component is used unless a component is passed. The constructor only
 * stores view references that a subclass has already located and cast. setVm and setListener are
 * abstract, so the subclass can record the change and schedule a rebind.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;
import kr.co.dalrino.buddy.ui.sms.SmsViewModel;

public abstract class ActivitySmsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCountryCode;

  @NonNull
  public final ConstraintLayout clMobliePhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivCountryCode;

  /**
   * loading is the binding object of an included layout rather than a plain view, so its own
   * variables are set through it and not through this class.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ItemButtonView next;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @NonNull
  public final LinearLayout viewBottomContainer;

  @NonNull
  public final LinearLayout viewCodeContainer;

  @NonNull
  public final LinearLayout viewContentsContainer;

  @NonNull
  public final ConstraintLayout viewRequestContainer;

  /**
   * Only a subclass's setVm writes this field. getVm returns it as stored, and the subclass reads
   * it when it executes bindings and dispatches clicks.
   */
  @Bindable
  protected SmsViewModel mVm;

  /**
   * Written by a subclass's setListener and returned unchanged by getListener.
   */
  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * _localFieldCount goes straight to the base class, which sizes its change tracking for the
   * observable fields the subclass will register.
   */
  protected ActivitySmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCountryCode, ConstraintLayout clMobliePhone, EditText etCode,
      EditText etNumber, ImageView ivCountryCode, LayoutLoadingBinding loading,
      ItemButtonView next, TextView tvCount, TextView tvCountryCode, TextView tvEmail,
      TextView tvMobileLabel, TextView tvRequest, DefaultAppBarView viewAppBarContainer,
      LinearLayout viewBottomContainer, LinearLayout viewCodeContainer,
      LinearLayout viewContentsContainer, ConstraintLayout viewRequestContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCountryCode = clCountryCode;
    this.clMobliePhone = clMobliePhone;
    this.etCode = etCode;
    this.etNumber = etNumber;
    this.ivCountryCode = ivCountryCode;
    this.loading = loading;
    this.next = next;
    this.tvCount = tvCount;
    this.tvCountryCode = tvCountryCode;
    this.tvEmail = tvEmail;
    this.tvMobileLabel = tvMobileLabel;
    this.tvRequest = tvRequest;
    this.viewAppBarContainer = viewAppBarContainer;
    this.viewBottomContainer = viewBottomContainer;
    this.viewCodeContainer = viewCodeContainer;
    this.viewContentsContainer = viewContentsContainer;
    this.viewRequestContainer = viewRequestContainer;
  }

  /**
   * The shown subclass stores the value in mVm, sets its dirty bit and requests a rebind. Bound
   * views therefore update on the next binding pass, not inside this call.
   */
  public abstract void setVm(@Nullable SmsViewModel vm);

  @Nullable
  public SmsViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * Delegates with the default component. When attachToRoot is false, the root only supplies
   * layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmsBinding>inflateInternal(inflater, R.layout.activity_sms, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmsBinding>inflateInternal(inflater, R.layout.activity_sms, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_sms. The result of the library's bind for
   * that layout id is cast to this type.
   */
  public static ActivitySmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmsBinding)bind(component, view, R.layout.activity_sms);
  }
}
