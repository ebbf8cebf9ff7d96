/*
 * Declares the binding for a row of the item_sms_search layout, which shows a CountryInfo and
 * passes clicks to an SmsSearchViewModel. It exposes four views and keeps the three bindable
 * values (viewModel, item and pos) in protected fields. Their setters are left to the subclass so
 * it can mark views dirty, while the getters return the stored values. Instances come from the
 * static inflate and bind methods, which fill in the layout id and the default component.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.CountryInfo;
import kr.co.dalrino.buddy.ui.sms.SmsSearchViewModel;

public abstract class ItemSmsSearchBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; the subclass reads it only when the row is clicked.
   */
  @Bindable
  protected SmsSearchViewModel mViewModel;

  /**
   * Source of the row's flag, calling code and name; null until setItem is called.
   */
  @Bindable
  protected CountryInfo mItem;

  /**
   * Stored for the caller; the subclass's binding pass does not read it.
   */
  @Bindable
  protected Integer mPos;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvCallingCode;

  @NonNull
  public final TextView tvFlag;

  protected ItemSmsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ConstraintLayout container, TextView tvCallingCode, TextView tvFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.container = container;
    this.tvCallingCode = tvCallingCode;
    this.tvFlag = tvFlag;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SmsSearchViewModel viewModel);

  @Nullable
  public SmsSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable CountryInfo item);

  @Nullable
  public CountryInfo getItem() {
    return mItem;
  }

  /**
   * The subclass only stores this value and schedules nothing.
   */
  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ItemSmsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSmsSearchBinding>inflateInternal(inflater, R.layout.item_sms_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSmsSearchBinding>inflateInternal(inflater, R.layout.item_sms_search, null, false, component);
  }

  public static ItemSmsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from item_sms_search; the cast assumes the view came from
    // that layout.
    return (ItemSmsSearchBinding)bind(component, view, R.layout.item_sms_search);
  }
}
