/*
 * Declares the view fields and four bindable variables (item, position, viewModel and unread) for
 * the row_block_friends layout, with static factories that inflate or bind it. The getters return
 * the protected fields, and the abstract setters in the subclass write them. Inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overload that
 * calls ViewDataBinding.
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

import kr.co.dalrino.buddy.R;

public abstract class RowBlockFriendsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.cardview.widget.CardView cvImage;
    @NonNull
    public final android.widget.TextView tvUnBlock;
    /**
     * Set through setItem; the implementation shows it in the row and hands it to the view model
     * on an unblock click.
     */
    @Bindable
    protected kr.co.dalrino.buddy.models.Profile mItem;
    /**
     * Only returned by getPosition; the implementation's setter stores it without a rebind.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsViewModel mViewModel;
    /**
     * Like mPosition, it is stored by the setter and read only through getUnread.
     */
    @Bindable
    protected Integer mUnread;

    /**
     * Stores the views as found by the subclass; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected RowBlockFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.cardview.widget.CardView cvImage
        , android.widget.TextView tvUnBlock
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cvImage = cvImage;
        this.tvUnBlock = tvUnBlock;
    }
    public abstract void setItem(@Nullable kr.co.dalrino.buddy.models.Profile Item);
    @Nullable
    public kr.co.dalrino.buddy.models.Profile getItem() {
        return mItem;
    }
    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public abstract void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsViewModel ViewModel);
    @Nullable
    public kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setUnread(@Nullable Integer Unread);
    @Nullable
    public Integer getUnread() {
        return mUnread;
    }
    @NonNull
    public static RowBlockFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowBlockFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root may be null, in which case the row is inflated without a parent and
        // attachToRoot has no effect.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_block_friends, root, attachToRoot, component);
    }
    @NonNull
    public static RowBlockFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowBlockFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RowBlockFriendsBinding>inflateInternal(inflater, R.layout.row_block_friends, null, false, component);
    }
    @NonNull
    public static RowBlockFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowBlockFriendsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating one.
        return (RowBlockFriendsBinding)bind(component, view, R.layout.row_block_friends);
    }
}
