/*
 * Declares the typed view handles and bindable variables for the free store event layout. The
 * concrete behaviour comes from a subclass. inflate and bind pick the activity_free_store_event
 * resource and go through ViewDataBinding, using the default binding component when none is given.
 * The returned object exposes the included loading binding, the app list and the app bar as final
 * fields. The view model and listener sit in protected fields that the getters read and that are
 * written only through the abstract setters.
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

import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreViewModel;

public abstract class ActivityFreeStoreEventBinding extends ViewDataBinding {
    @NonNull
    public final LayoutLoadingBinding loading;
    @NonNull
    public final RecyclerView rvApp;
    @NonNull
    public final DefaultAppBarView viewAppBarContainer;
    @Bindable
    protected FreeStoreViewModel mVm;
    @Bindable
    protected OnSingleClickListener mListener;

    /**
     * _localFieldCount is the number of observables the subclass watches; the view references come
     * from the slot array built during mapping.
     */
    protected ActivityFreeStoreEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutLoadingBinding loading, RecyclerView rvApp, DefaultAppBarView viewAppBarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.rvApp = rvApp;
        this.viewAppBarContainer = viewAppBarContainer;
    }
    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind, not just store the
     * value.
     */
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

    @NonNull
    public static ActivityFreeStoreEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFreeStoreEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFreeStoreEventBinding>inflateInternal(inflater, kr.co.dalrino.buddy.R.layout.activity_free_store_event, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFreeStoreEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFreeStoreEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is returned unattached.
        return ViewDataBinding.<ActivityFreeStoreEventBinding>inflateInternal(inflater, kr.co.dalrino.buddy.R.layout.activity_free_store_event, null, false, component);
    }
    public static ActivityFreeStoreEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFreeStoreEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from activity_free_store_event.
        return (ActivityFreeStoreEventBinding)bind(component, view, kr.co.dalrino.buddy.R.layout.activity_free_store_event);
    }
}
