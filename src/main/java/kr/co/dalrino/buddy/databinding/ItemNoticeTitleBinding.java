/*
 * Exposes the toggle ImageView and the date and title TextViews of the item_notice_title layout.
 * It offers static factories that inflate that layout or bind to a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated variants, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.item_notice_title. No bindable variables are declared, so the caller fills the views
 * directly through these fields.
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

public abstract class ItemNoticeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvDate and tvTitle are both TextViews, so swapping those two arguments compiles but points
   * each field at the other view.
   */
  protected ItemNoticeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivToggle, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToggle = ivToggle;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNoticeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating path ends here or in the no-parent overload, both keyed by
    // R.layout.item_notice_title.
    return ViewDataBinding.<ItemNoticeTitleBinding>inflateInternal(inflater, R.layout.item_notice_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, so the caller must add it to a container.
    return ViewDataBinding.<ItemNoticeTitleBinding>inflateInternal(inflater, R.layout.item_notice_title, null, false, component);
  }

  public static ItemNoticeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_notice_title inflation.
    return (ItemNoticeTitleBinding)bind(component, view, R.layout.item_notice_title);
  }
}
