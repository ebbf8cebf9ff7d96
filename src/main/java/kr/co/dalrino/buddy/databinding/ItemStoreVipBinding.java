/*
 * Declares the binding for the VIP store item layout. It holds the root ConstraintLayout and the
 * main image, and keeps the view model, product and position as bindable state. The setters are
 * left to the generated subclass. The static inflate and bind methods all go through
 * ViewDataBinding with R.layout.item_store_vip, using the default component when none is passed.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.Product;
import kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel;

public abstract class ItemStoreVipBinding extends ViewDataBinding {
  /**
   * Root container of the layout; the subclass attaches the click listener to it.
   */
  public final ConstraintLayout clVipUse;
  public final ImageView ivMain;
  /**
   * Read by the subclass's click handler to reach the profile.
   */
  @Bindable
  protected StoreViewModel mViewModel;
  @Bindable
  protected Product mItem;
  @Bindable
  protected Integer mPos;

  protected ItemStoreVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVipUse, ImageView ivMain) {
    // The local field count is passed through unchanged; the subclass passes 0 since it observes
    // no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clVipUse = clVipUse;
    this.ivMain = ivMain;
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
  public static ItemStoreVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ItemStoreVipBinding>inflateInternal(inflater, R.layout.item_store_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemStoreVipBinding>inflateInternal(inflater, R.layout.item_store_vip, null, false, component);
  }

  public static ItemStoreVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast assumes the view came from item_store_vip.
    return (ItemStoreVipBinding)bind(component, view, R.layout.item_store_vip);
  }
}
