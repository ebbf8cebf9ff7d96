/*
 * Abstract binding for the item_icon layout, which holds its icon image and title text views and
 * declares no bindable variables. The static inflate overloads without a component pass
 * DataBindingUtil's default component on to deprecated overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.item_icon. bind does the same for an already
 * inflated view.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

abstract public class ItemIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView title;

  /**
   * The generated subclass passes in the views it found in the layout; _localFieldCount is
   * forwarded to the base class unchanged.
   */
  protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.title = title;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through; when root is null, no parent layout
    // params apply.
    return ViewDataBinding.<ItemIconBinding>inflateInternal(inflater, R.layout.item_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and does not attach the view.
    return (ItemIconBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_icon, null, false, component);
  }

  public static ItemIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against R.layout.item_icon instead of inflating a new one.
    return (ItemIconBinding)bind(component, view, R.layout.item_icon);
  }
}
