/*
 * Declares the binding for the switch box item layout. It exposes the toggle switch and the group
 * title, title and contents text views as public final fields that callers use directly. It
 * declares no bindable variables. The static inflate and bind methods go through ViewDataBinding
 * with R.layout.item_switch_box, using the default component when none is given.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public abstract class ItemSwitchBoxBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat toggle;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already resolved from the subclass's bindings array and are stored without
   * checks.
   */
  protected ItemSwitchBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat toggle, TextView tvContents, TextView tvGroupTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.tvContents = tvContents;
    this.tvGroupTitle = tvGroupTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSwitchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<ItemSwitchBoxBinding>inflateInternal(inflater, R.layout.item_switch_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwitchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root.
    return ViewDataBinding.<ItemSwitchBoxBinding>inflateInternal(inflater, R.layout.item_switch_box, null, false, component);
  }

  public static ItemSwitchBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_switch_box.
    return (ItemSwitchBoxBinding)bind(component, view, R.layout.item_switch_box);
  }
}
