/*
 * Gives typed access to the views of the fragment_feed layout and holds the three bindable
 * variables its expressions read: the feed fragment, its view model and a single-click listener.
 * Instances come only from the static inflate and bind factories, which hand the layout resource
 * and an optional binding component to the ViewDataBinding base class. The setters are abstract
 * and are supplied by a concrete subclass, while the getters just return the protected fields.
 * Each getter therefore returns whatever the subclass setter last stored, or null before it has
 * run.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.main.feed.FeedFragment;
import kr.co.dalrino.buddy.ui.main.feed.FeedViewModel;

public abstract class FragmentFeedBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clPoint;

    @NonNull
    public final View divider;

    /**
     * A nested binding for an included layout, so its own views are reached through this object
     * rather than directly.
     */
    @NonNull
    public final LayoutViewAdBinding icFeedBanner;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ConstraintLayout layoutEmpty;

    /**
     * Another nested binding for an included loading layout.
     */
    @NonNull
    public final LayoutLoadingBinding loading;

    @NonNull
    public final RecyclerView rvFeed;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshDefaultLayout;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvDisplayType;

    @NonNull
    public final TextView tvEmptyDesc;

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConstraintLayout viewTabContainer;

    @NonNull
    public final ConstraintLayout viewTopContainer;

    @Bindable
    protected FeedFragment mFragment;

    @Bindable
    protected FeedViewModel mVm;

    @Bindable
    protected OnSingleClickListener mListener;

    /**
     * _localFieldCount is passed straight to the base class, which uses it to size its tracking of
     * observed fields; each view argument is stored unchanged in the matching final field.
     */
    protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clPoint, View divider, LayoutViewAdBinding icFeedBanner, ImageView ivEmpty,
        ImageView ivFilter, ImageView ivPlus, ImageView ivStar, ImageView ivVip,
        ConstraintLayout layoutEmpty, LayoutLoadingBinding loading, RecyclerView rvFeed,
        SwipeRefreshLayout swipeRefreshDefaultLayout, TextView tvCountry, TextView tvDisplayType,
        TextView tvEmptyDesc, TextView tvEmptyTitle, TextView tvGender, TextView tvPoint,
        TextView tvTitle, ConstraintLayout viewTabContainer, ConstraintLayout viewTopContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPoint = clPoint;
        this.divider = divider;
        this.icFeedBanner = icFeedBanner;
        this.ivEmpty = ivEmpty;
        this.ivFilter = ivFilter;
        this.ivPlus = ivPlus;
        this.ivStar = ivStar;
        this.ivVip = ivVip;
        this.layoutEmpty = layoutEmpty;
        this.loading = loading;
        this.rvFeed = rvFeed;
        this.swipeRefreshDefaultLayout = swipeRefreshDefaultLayout;
        this.tvCountry = tvCountry;
        this.tvDisplayType = tvDisplayType;
        this.tvEmptyDesc = tvEmptyDesc;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvGender = tvGender;
        this.tvPoint = tvPoint;
        this.tvTitle = tvTitle;
        this.viewTabContainer = viewTabContainer;
        this.viewTopContainer = viewTopContainer;
    }

    /**
     * Abstract so the concrete binding supplies the storage and any rebinding; null is allowed.
     */
    public abstract void setFragment(@Nullable FeedFragment fragment);

    @Nullable
    public FeedFragment getFragment() {
        return mFragment;
    }

    public abstract void setVm(@Nullable FeedViewModel vm);

    @Nullable
    public FeedViewModel getVm() {
        return mVm;
    }

    public abstract void setListener(@Nullable OnSingleClickListener listener);

    @Nullable
    public OnSingleClickListener getListener() {
        return mListener;
    }

    /**
     * Uses the default binding component from DataBindingUtil and defers to the four-argument
     * overload.
     */
    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated hierarchy is added to root; when false, root only
        // provides layout parameters.
        return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated detached and without parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null for the parent and false for attachToRoot, matching the one-argument
        // overload.
        return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one; the view should be the
     * root of the fragment_feed layout.
     */
    public static FragmentFeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for the fragment_feed id, and the cast narrows the
        // result to this type.
        return (FragmentFeedBinding)bind(component, view, R.layout.fragment_feed);
    }
}
