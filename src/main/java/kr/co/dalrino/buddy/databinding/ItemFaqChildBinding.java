/*
 * Provides typed access to the single tvContent text view in the item_faq_child layout, with no
 * binding variables. A row is obtained either by inflating that layout or by binding an already
 * inflated view. Each short overload supplies the default binding component and defers to a
 * deprecated overload that works with this layout id.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public abstract class ItemFaqChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The subclass passes in tvContent after mapping the layout, together with its observed-field
   * count.
   */
  protected ItemFaqChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemFaqChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaqChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false the view is returned without being added to root.
    return ViewDataBinding.<ItemFaqChildBinding>inflateInternal(inflater, R.layout.item_faq_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaqChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaqChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached.
    return ViewDataBinding.<ItemFaqChildBinding>inflateInternal(inflater, R.layout.item_faq_child, null, false, component);
  }

  public static ItemFaqChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaqChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_faq_child, cast to this type.
    return (ItemFaqChildBinding)bind(component, view, R.layout.item_faq_child);
  }
}
