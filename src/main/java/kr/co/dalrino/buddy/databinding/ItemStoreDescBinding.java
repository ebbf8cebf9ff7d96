/*
 * Holds the R.layout.item_store_desc row's only referenced view, ivLabel, plus the same three
 * bindable variables as the other store rows, so one adapter can set all of them on any row type.
 * The static inflate and bind overloads all resolve through R.layout.item_store_desc and return
 * the subclass registered for it. Setters are abstract. Getters return the protected fields those
 * setters write.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.Product;
import kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel;

public abstract class ItemStoreDescBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabel;

  /**
   * These fields hold whatever the subclass setters last stored, including null.
   */
  @Bindable
  protected StoreViewModel mViewModel;

  @Bindable
  protected Product mItem;

  @Bindable
  protected Integer mPos;

  /**
   * ivLabel is assigned once and stays final for the life of the binding.
   */
  protected ItemStoreDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
  }

  public abstract void setViewModel(@Nullable StoreViewModel viewModel);

  @Nullable
  public StoreViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable Product item);

  @Nullable
  public Product getItem() {
    return mItem;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ItemStoreDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.item_store_desc mapping to a subclass of this type.
    return (ItemStoreDescBinding)ViewDataBinding.<ItemStoreDescBinding>inflateInternal(inflater, R.layout.item_store_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return (ItemStoreDescBinding)ViewDataBinding.<ItemStoreDescBinding>inflateInternal(inflater, R.layout.item_store_desc, null, false, component);
  }

  public static ItemStoreDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreDescBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which must come from the item_store_desc layout.
    return (ItemStoreDescBinding)bind(component, view, R.layout.item_store_desc);
  }
}
