/*
 * Holds typed references to the views of the R.layout.item_store row, plus the three bindable
 * variables (view model, product, position) that a concrete subclass turns into view state. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_store, so the caller receives the concrete subclass registered for that layout.
 * The setters are abstract so the subclass can record what changed and schedule a rebind. The
 * getters only return the protected fields that those setters write.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.Product;
import kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel;

public abstract class ItemStoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEventEndTIme;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTimeSale;

  /**
   * Written only by the subclass setters, so the getter returns whatever was last set, including
   * null.
   */
  @Bindable
  protected StoreViewModel mViewModel;

  @Bindable
  protected Product mItem;

  @Bindable
  protected Integer mPos;

  /**
   * Receives views that the subclass has already looked up. Each field is assigned once and is
   * final, so view references never change for the life of the binding.
   */
  protected ItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBonus, ConstraintLayout clMain, LinearLayout container,
      ImageView ivBonus, ImageView ivIcon, TextView tvBonus, TextView tvDescription,
      TextView tvEventEndTIme, TextView tvPay, TextView tvTitle, View vTimeSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBonus = clBonus;
    this.clMain = clMain;
    this.container = container;
    this.ivBonus = ivBonus;
    this.ivIcon = ivIcon;
    this.tvBonus = tvBonus;
    this.tvDescription = tvDescription;
    this.tvEventEndTIme = tvEventEndTIme;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.vTimeSale = vTimeSale;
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
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which makes this form equal to the four-argument
    // form called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the framework mapping R.layout.item_store to a subclass of this type.
    // root and attachToRoot keep their usual LayoutInflater meaning.
    return (ItemStoreBinding)ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent-derived layout params are
    // applied to the row.
    return (ItemStoreBinding)ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, null, false, component);
  }

  public static ItemStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating a new one, so the view must come
    // from the item_store layout.
    return (ItemStoreBinding)bind(component, view, R.layout.item_store);
  }
}
