/*
 * Declares a binding for the activity_store layout. It exposes the loading include, the store
 * RecyclerView and the app bar view, and keeps a bindable view model and click listener that
 * concrete subclasses push into those views through the abstract setters. Static inflate overloads
 * create the views from R.layout.activity_store. Static bind overloads attach to a view that was
 * already inflated from that layout.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel;

public abstract class ActivityStoreBinding extends ViewDataBinding {
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  /**
   * The getters return these fields directly; a subclass setter changes them and requests a
   * rebind.
   */
  @Bindable
  protected StoreViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * _localFieldCount is how many observable slots the subclass tracks through onFieldChange.
   */
  protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoadingBinding loading, RecyclerView rvStore, DefaultAppBarView viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rvStore = rvStore;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setVm(@Nullable StoreViewModel vm);

  @Nullable
  public StoreViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * Falls back to the default component from DataBindingUtil; with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the result to anything.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, null, false, component);
  }

  /**
   * The view must come from activity_store; the library's result is cast to this type.
   */
  public static ActivityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreBinding)bind(component, view, R.layout.activity_store);
  }
}
