/*
 * Exposes the TextView tvContents from the item_notice_contents layout and provides static
 * factories for the binding, either by inflating that layout or by binding to a view already
 * inflated from it. Each convenience overload supplies DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated variant. That variant calls ViewDataBinding.inflateInternal or bind
 * with R.layout.item_notice_contents.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public abstract class ItemNoticeContentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContents;

  protected ItemNoticeContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContents) {
    super(_bindingComponent, _root, _localFieldCount);
    // tvContents is final and set once, after the super constructor has registered the root view.
    this.tvContents = tvContents;
  }

  @NonNull
  public static ItemNoticeContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout params. With attachToRoot true, the inflated root is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeContentsBinding>inflateInternal(inflater, R.layout.item_notice_contents, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached anywhere yet.
    return ViewDataBinding.<ItemNoticeContentsBinding>inflateInternal(inflater, R.layout.item_notice_contents, null, false, component);
  }

  public static ItemNoticeContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_notice_contents. Any other view does not
    // yield this binding type.
    return (ItemNoticeContentsBinding)bind(component, view, R.layout.item_notice_contents);
  }
}
