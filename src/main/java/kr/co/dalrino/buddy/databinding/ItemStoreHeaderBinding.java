/*
 * Holds the R.layout.item_store_header row's views, a title and a divider, plus the same three
 * bindable variables as the other store rows. The static inflate and bind overloads all resolve
 * through R.layout.item_store_header and return the subclass registered for it. Setters are
 * abstract so the subclass decides which ones trigger a rebind. Getters return the protected
 * fields.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.Product;
import kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel;

public abstract class ItemStoreHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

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
   * Both views are assigned once and stay final for the life of the binding.
   */
  protected ItemStoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.vLine = vLine;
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
  public static ItemStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.item_store_header mapping to a subclass of this type.
    return (ItemStoreHeaderBinding)ViewDataBinding.<ItemStoreHeaderBinding>inflateInternal(inflater, R.layout.item_store_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (ItemStoreHeaderBinding)ViewDataBinding.<ItemStoreHeaderBinding>inflateInternal(inflater, R.layout.item_store_header, null, false, component);
  }

  public static ItemStoreHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which must come from the item_store_header layout.
    return (ItemStoreHeaderBinding)bind(component, view, R.layout.item_store_header);
  }
}
