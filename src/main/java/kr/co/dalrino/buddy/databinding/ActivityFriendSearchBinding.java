/*
 * Declares typed handles for the friend search layout: a search field, a result list, an
 * empty-state group, a find-by-id section, the included loading binding and the app bar. It also
 * holds a bindable FriendSearchViewModel and a bindable listener. A subclass fills the final view
 * fields through the protected constructor and implements the setters. The static inflate and bind
 * methods resolve activity_friend_search through ViewDataBinding and fall back to the default
 * component. Values should go through setVm and setListener, since the getters only return what
 * those setters stored.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.main.friend.FriendSearchViewModel;

public abstract class ActivityFriendSearchBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clEdit;
    @NonNull
    public final ConstraintLayout clFindUserId;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ConstraintLayout layoutEmpty;
    @NonNull
    public final LayoutLoadingBinding loading;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView tvEmptyTitle;
    @NonNull
    public final TextView tvUserIdDesc;
    @NonNull
    public final TextView tvUserIdTitle;
    @NonNull
    public final DefaultAppBarView viewAppBarContainer;
    @Bindable
    protected FriendSearchViewModel mVm;
    @Bindable
    protected OnSingleClickListener mListener;

    /**
     * The eleven view arguments arrive in the same order as the fields and are stored unchanged;
     * the base constructor records the root and how many observables the subclass will watch.
     */
    protected ActivityFriendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clEdit, ConstraintLayout clFindUserId, EditText etSearch, ImageView ivEmpty,
        ConstraintLayout layoutEmpty, LayoutLoadingBinding loading, RecyclerView rvMain,
        TextView tvEmptyTitle, TextView tvUserIdDesc, TextView tvUserIdTitle,
        DefaultAppBarView viewAppBarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEdit = clEdit;
        this.clFindUserId = clFindUserId;
        this.etSearch = etSearch;
        this.ivEmpty = ivEmpty;
        this.layoutEmpty = layoutEmpty;
        this.loading = loading;
        this.rvMain = rvMain;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvUserIdDesc = tvUserIdDesc;
        this.tvUserIdTitle = tvUserIdTitle;
        this.viewAppBarContainer = viewAppBarContainer;
    }
    /**
     * Abstract so the subclass can flag the change and schedule a rebind along with storing it.
     */
    public abstract void setVm(@Nullable FriendSearchViewModel vm);
    @Nullable
    public FriendSearchViewModel getVm() {
        return mVm;
    }
    public abstract void setListener(@Nullable OnSingleClickListener listener);
    @Nullable
    public OnSingleClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFriendSearchBinding>inflateInternal(inflater, kr.co.dalrino.buddy.R.layout.activity_friend_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root comes back unattached.
        return ViewDataBinding.<ActivityFriendSearchBinding>inflateInternal(inflater, kr.co.dalrino.buddy.R.layout.activity_friend_search, null, false, component);
    }
    public static ActivityFriendSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFriendSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from activity_friend_search.
        return (ActivityFriendSearchBinding)bind(component, view, kr.co.dalrino.buddy.R.layout.activity_friend_search);
    }
}
