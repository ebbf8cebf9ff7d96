/*
 * Holds the ivDot and tvDescription views of the item_default_description layout and has no
 * variables to bind. Callers either inflate the layout fresh or bind an existing view. The short
 * overloads fill in the default binding component and pass to the deprecated ones, which call
 * inflateInternal or bind with this layout id.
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

public abstract class ItemDefaultDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvDescription;

  /**
   * Called by a concrete subclass once it has found ivDot and tvDescription in the layout.
   */
  protected ItemDefaultDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDot, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDot = ivDot;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ItemDefaultDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view becomes a child of root, and otherwise root only
    // shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDefaultDescriptionBinding>inflateInternal(inflater, R.layout.item_default_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDefaultDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemDefaultDescriptionBinding>inflateInternal(inflater, R.layout.item_default_description, null, false, component);
  }

  public static ItemDefaultDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDefaultDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from item_default_description, then
    // casts it to this type.
    return (ItemDefaultDescriptionBinding)bind(component, view, R.layout.item_default_description);
  }
}
