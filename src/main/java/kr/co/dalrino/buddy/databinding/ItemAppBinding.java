/*
 * Binds the item_app row layout, exposing its icon, name, description, label, button text, content
 * container and two divider views as final fields. It declares no bindable variables, so callers
 * fill the views directly through these fields. Instances come from the inflate or bind factories,
 * which resolve R.layout.item_app and return a concrete subclass.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public abstract class ItemAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLabel;

  /**
   * vContentLine and vLabelLine are plain Views rather than widgets, so only generic View
   * operations apply to them.
   */
  @NonNull
  public final View vContentLine;

  @NonNull
  public final View vLabelLine;

  /**
   * Views arrive in a fixed positional order. tvAppName, tvButton, tvDescription and tvLabel are
   * all TextViews, so reordering them would compile but attach the wrong views.
   */
  protected ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivIcon, TextView tvAppName, TextView tvButton,
      TextView tvDescription, TextView tvLabel, View vContentLine, View vLabelLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvButton = tvButton;
    this.tvDescription = tvDescription;
    this.tvLabel = tvLabel;
    this.vContentLine = vContentLine;
    this.vLabelLine = vLabelLine;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This forwards using the default DataBindingComponent. Pass a parent with attachToRoot false,
    // as adapters usually do, to keep the XML layout parameters without adding the row yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent drops the layout parameters declared on the root, which matters
    // for rows whose width or height come from XML.
    return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, null, false, component);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppBinding bind(@NonNull View view, @Nullable Object component) {
    // This expects a view already inflated from item_app; the cast assumes that the layout id
    // yields this binding type.
    return (ItemAppBinding)bind(component, view, R.layout.item_app);
  }
}
