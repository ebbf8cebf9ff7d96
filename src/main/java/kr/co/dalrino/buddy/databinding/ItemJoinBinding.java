/*
 * Abstract binding for the item_join layout. It holds the container, divider, next-arrow image and
 * the title and content text views, and it declares no bindable variables. The static inflate
 * overloads without a component pass DataBindingUtil's default component to deprecated overloads,
 * which inflate R.layout.item_join through ViewDataBinding.inflateInternal. bind wraps a view that
 * has already been inflated in the same way.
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

abstract public class ItemJoinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a plain View because the divider needs no widget-specific methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The generated subclass passes in the five views it mapped from the layout; _localFieldCount is
   * forwarded to the base class unchanged.
   */
  protected ItemJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View divider, ImageView ivNext, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.ivNext = ivNext;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through; when root is null, no parent layout
    // params apply.
    return ViewDataBinding.<ItemJoinBinding>inflateInternal(inflater, R.layout.item_join, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and does not attach the view.
    return (ItemJoinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_join, null, false, component);
  }

  public static ItemJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against R.layout.item_join instead of inflating a new one.
    return (ItemJoinBinding)bind(component, view, R.layout.item_join);
  }
}
