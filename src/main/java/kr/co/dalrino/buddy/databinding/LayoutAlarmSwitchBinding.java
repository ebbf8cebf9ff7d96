/*
 * Declares the binding for the alarm switch layout: a toggle, a title text view and a contents
 * text view. It also holds bindable contents, label, checked and line-gone values. The subclass
 * implements the setters that store these values and schedule rebinding; the getters here just
 * return the stored fields, which are null until set. The static inflate and bind methods resolve
 * to R.layout.layout_alarm_switch through ViewDataBinding.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public abstract class LayoutAlarmSwitchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat toggle;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mContents;

  @Bindable
  protected Boolean mIsChecked;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Boolean mLineGone;

  protected LayoutAlarmSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat toggle, TextView tvContents, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.tvContents = tvContents;
    this.tvTitle = tvTitle;
  }

  public abstract void setContents(@Nullable String contents);

  @Nullable
  public String getContents() {
    return mContents;
  }

  /**
   * Implementations must mark the checked flag and request a rebind for the toggle to update.
   */
  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setLineGone(@Nullable Boolean lineGone);

  @Nullable
  public Boolean getLineGone() {
    return mLineGone;
  }

  @NonNull
  public static LayoutAlarmSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlarmSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<LayoutAlarmSwitchBinding>inflateInternal(inflater, R.layout.layout_alarm_switch, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlarmSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlarmSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given; the caller attaches the returned root.
    return ViewDataBinding.<LayoutAlarmSwitchBinding>inflateInternal(inflater, R.layout.layout_alarm_switch, null, false, component);
  }

  public static LayoutAlarmSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlarmSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_alarm_switch.
    return (LayoutAlarmSwitchBinding)bind(component, view, R.layout.layout_alarm_switch);
  }
}
