/*
 * Declares the binding for the free-store screen, holding the included loading layout, a
 * RecyclerView and an app bar view, plus two bindable variables: a view model and a click
 * listener. Subclasses supply setVm and setListener, while the getters just return the stored
 * fields. The static inflate and bind methods create or attach an instance for the
 * activity_free_store layout, and the shorter overloads fill in DataBindingUtil's default
 * component.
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
import kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreViewModel;

public abstract class ActivityFreeStoreBinding extends ViewDataBinding {
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView rvFree;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @Bindable
  protected FreeStoreViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks; the three views arrive
   * already resolved from the inflated layout.
   */
  protected ActivityFreeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoadingBinding loading, RecyclerView rvFree, DefaultAppBarView viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rvFree = rvFree;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setVm(@Nullable FreeStoreViewModel vm);

  @Nullable
  public FreeStoreViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated layout is added to root, which may be null.
   */
  @NonNull
  public static ActivityFreeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeStoreBinding>inflateInternal(inflater, R.layout.activity_free_store, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, as the four-argument inflate does with a null
   * root.
   */
  @NonNull
  public static ActivityFreeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeStoreBinding>inflateInternal(inflater, R.layout.activity_free_store, null, false, component);
  }

  public static ActivityFreeStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the cast assumes the view was inflated from
    // activity_free_store.
    return (ActivityFreeStoreBinding)bind(component, view, R.layout.activity_free_store);
  }
}
