/*
 * Declares the typed binding for the row_free_store layout: six view references, three bindable
 * variables (view model, item, unread count) whose setters a subclass supplies, and static inflate
 * and bind entry points. The overloads without a component argument pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads hand R.layout.row_free_store to
 * ViewDataBinding.inflateInternal or bind. The getters only read the protected fields, so a value
 * shows up there only after a subclass setter has stored it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.Free;
import kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreViewModel;

public abstract class RowFreeStoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setViewModel; the getter returns null until a view model has
   * been set.
   */
  @Bindable
  protected FreeStoreViewModel mViewModel;

  @Bindable
  protected Free mItem;

  @Bindable
  protected Integer mUnread;

  /**
   * Receives views the subclass has already resolved from the inflated layout; _localFieldCount
   * goes straight to ViewDataBinding as the number of observed fields.
   */
  protected RowFreeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivIcon, ImageView ivNew, ImageView ivNext,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivIcon = ivIcon;
    this.ivNew = ivNew;
    this.ivNext = ivNext;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable FreeStoreViewModel viewModel);

  @Nullable
  public FreeStoreViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable Free item);

  @Nullable
  public Free getItem() {
    return mItem;
  }

  public abstract void setUnread(@Nullable Integer unread);

  @Nullable
  public Integer getUnread() {
    return mUnread;
  }

  @NonNull
  public static RowFreeStoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFreeStoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFreeStoreBinding>inflateInternal(inflater, R.layout.row_free_store, root, attachToRoot, component);
  }

  @NonNull
  public static RowFreeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFreeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the row detached, so no parent layout params are generated
    // for its root.
    return ViewDataBinding.<RowFreeStoreBinding>inflateInternal(inflater, R.layout.row_free_store, null, false, component);
  }

  @NonNull
  public static RowFreeStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFreeStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here ties the view to row_free_store, and the result is cast to this
    // binding type.
    return (RowFreeStoreBinding)bind(component, view, R.layout.row_free_store);
  }
}
