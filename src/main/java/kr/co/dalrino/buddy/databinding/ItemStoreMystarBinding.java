/*
 * Holds references to the R.layout.item_store_mystar row's icon and point container, plus the same
 * three bindable variables as the other store rows. The static inflate and bind overloads all
 * resolve through R.layout.item_store_mystar and return the subclass registered for that layout.
 * The setters are abstract, so what each one marks dirty or redraws is left to that subclass. The
 * getters only return the protected fields.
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

public abstract class ItemStoreMystarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout viewMyPointContainer;

  /**
   * These fields hold whatever a subclass setter last stored, and the getters return them
   * unchanged, including null.
   */
  @Bindable
  protected StoreViewModel mViewModel;

  @Bindable
  protected Product mItem;

  @Bindable
  protected Integer mPos;

  /**
   * Both views are assigned once and stay final for the life of the binding.
   */
  protected ItemStoreMystarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ConstraintLayout viewMyPointContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.viewMyPointContainer = viewMyPointContainer;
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
  public static ItemStoreMystarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this form equals the four-argument one called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreMystarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.item_store_mystar mapping to a subclass of this type. root and
    // attachToRoot keep their LayoutInflater meaning.
    return (ItemStoreMystarBinding)ViewDataBinding.<ItemStoreMystarBinding>inflateInternal(inflater, R.layout.item_store_mystar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreMystarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreMystarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return (ItemStoreMystarBinding)ViewDataBinding.<ItemStoreMystarBinding>inflateInternal(inflater, R.layout.item_store_mystar, null, false, component);
  }

  public static ItemStoreMystarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreMystarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which must come from the item_store_mystar layout.
    return (ItemStoreMystarBinding)bind(component, view, R.layout.item_store_mystar);
  }
}
