/*
 * Gives typed access to the views of the layout_app_bar_default layout: a back icon, an end label,
 * a title label and the enclosing ConstraintLayout, all held in final fields that the constructor
 * sets once. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id, and the overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutAppBarDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewTabContainer;

  /**
   * Receives views the subclass has already looked up; _localFieldCount tells ViewDataBinding how
   * many observable slots to track, and LayoutAppBarDefaultBindingImpl passes 0.
   */
  protected LayoutAppBarDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvEnd, TextView tvTitle, ConstraintLayout viewTabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvEnd = tvEnd;
    this.tvTitle = tvTitle;
    this.viewTabContainer = viewTabContainer;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutAppBarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutAppBarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppBarDefaultBinding>inflateInternal(inflater, R.layout.layout_app_bar_default, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static LayoutAppBarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutAppBarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAppBarDefaultBinding>inflateInternal(inflater, R.layout.layout_app_bar_default, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_app_bar_default hierarchy, because the result
   * is cast to this type.
   */
  public static LayoutAppBarDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LayoutAppBarDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAppBarDefaultBinding)bind(component, view, R.layout.layout_app_bar_default);
  }
}
