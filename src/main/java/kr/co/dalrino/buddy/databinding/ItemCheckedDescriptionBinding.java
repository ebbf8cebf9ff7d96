/*
 * Holds the two views of the item_checked_description layout, ivChecked and tvDescription, and
 * declares no binding variables. Each static inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload with a component, which does
 * the work with this layout's id.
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

public abstract class ItemCheckedDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvDescription;

  /**
   * The view arguments come from the subclass after it has mapped the layout, and _localFieldCount
   * is the number of observable fields it watches.
   */
  protected ItemCheckedDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChecked, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ItemCheckedDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckedDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckedDescriptionBinding>inflateInternal(inflater, R.layout.item_checked_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckedDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckedDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ItemCheckedDescriptionBinding>inflateInternal(inflater, R.layout.item_checked_description, null, false, component);
  }

  public static ItemCheckedDescriptionBinding bind(@NonNull View view) {
    // The view passed in should be the root of item_checked_description, since the lookup uses
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckedDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view being this type.
    return (ItemCheckedDescriptionBinding)bind(component, view, R.layout.item_checked_description);
  }
}
