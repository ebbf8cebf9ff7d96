/*
 * Abstract binding for the item_input_box layout, exposing its single text entry field as
 * etContents with no bindable variables. The inflate overloads without a component hand
 * DataBindingUtil's default component to deprecated overloads that inflate R.layout.item_input_box
 * through ViewDataBinding, and bind wraps an already inflated view the same way.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

abstract public class ItemInputBoxBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContents;

  /**
   * The subclass supplies the mapped EditText; _localFieldCount goes to the base class unchanged.
   */
  protected ItemInputBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContents = etContents;
  }

  @NonNull
  public static ItemInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; when root is null, no parent layout params
    // apply.
    return ViewDataBinding.<ItemInputBoxBinding>inflateInternal(inflater, R.layout.item_input_box, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and does not attach the view.
    return (ItemInputBoxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_input_box, null, false, component);
  }

  public static ItemInputBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against R.layout.item_input_box instead of inflating a new one.
    return (ItemInputBoxBinding)bind(component, view, R.layout.item_input_box);
  }
}
