/*
 * Holds typed references to the icon, toggle image and name text views of the item_faq_parent
 * layout, and produces them either by inflating that layout or by attaching to a view already
 * inflated from it. Each short factory method supplies the default binding component and forwards
 * to a deprecated overload that takes the component explicitly.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public abstract class ItemFaqParentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivToggle;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The three views come in already found in the layout; the super call records the component,
   * root view and count of observed local fields before the final fields are set.
   */
  protected ItemFaqParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatImageView ivToggle, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivToggle = ivToggle;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFaqParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the returned binding's root
    // is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaqParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFaqParentBinding>inflateInternal(inflater, R.layout.item_faq_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaqParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a parent until a
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaqParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFaqParentBinding>inflateInternal(inflater, R.layout.item_faq_parent, null, false, component);
  }

  public static ItemFaqParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaqParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only sound when the view came from item_faq_parent, since the layout id decides
    // which binding type the library builds.
    return (ItemFaqParentBinding)bind(component, view, R.layout.item_faq_parent);
  }
}
