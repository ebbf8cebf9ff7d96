/*
 * Base binding for the activity_multi_message layout. It holds typed references to the layout's
 * views and its included loading binding, plus two bindable variables, a MessageViewModel and a
 * single-click listener, whose setters a subclass implements. The static inflate and bind methods
 * create an instance or attach one to an existing view through the DataBindingUtil default
 * component or an explicit one.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;
import kr.co.dalrino.buddy.ui.components.ItemJoinView;

public abstract class ActivityMultiMessageBinding extends ViewDataBinding {

    @NonNull
    public final ItemButtonView button;
    @NonNull
    public final ConstraintLayout clUseCount;
    @NonNull
    public final ItemJoinView country;
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final ItemJoinView gender;
    @NonNull
    public final ItemJoinView ijvSendCount;
    @NonNull
    public final ItemJoinView ijvSendOrder;
    @NonNull
    public final LayoutLoadingBinding loading;
    @NonNull
    public final ItemJoinView region;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvTopDescription;
    @NonNull
    public final TextView tvUseCount;
    @NonNull
    public final TextView tvUseCountDesc;
    @NonNull
    public final DefaultAppBarView viewAppBarContainer;
    /**
     * Both variables are null until their setter runs; the subclass setters assign them, and the
     * getters return whatever is current.
     */
    @Bindable
    protected kr.co.dalrino.buddy.ui.message.MessageViewModel mVm;
    @Bindable
    protected kr.co.dalrino.buddy.extensions.OnSingleClickListener mListener;

    /**
     * _localFieldCount is the number of observable slots the implementing subclass tracks, and it
     * is passed straight to the base class.
     */
    protected ActivityMultiMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemButtonView button
        , ConstraintLayout clUseCount
        , ItemJoinView country
        , EditText etMessage
        , ItemJoinView gender
        , ItemJoinView ijvSendCount
        , ItemJoinView ijvSendOrder
        , LayoutLoadingBinding loading
        , ItemJoinView region
        , TextView title
        , TextView tvTopDescription
        , TextView tvUseCount
        , TextView tvUseCountDesc
        , DefaultAppBarView viewAppBarContainer
    ) {
        // Each view reference is assigned once here and is final, so it stays fixed for the life
        // of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.clUseCount = clUseCount;
        this.country = country;
        this.etMessage = etMessage;
        this.gender = gender;
        this.ijvSendCount = ijvSendCount;
        this.ijvSendOrder = ijvSendOrder;
        this.loading = loading;
        this.region = region;
        this.title = title;
        this.tvTopDescription = tvTopDescription;
        this.tvUseCount = tvUseCount;
        this.tvUseCountDesc = tvUseCountDesc;
        this.viewAppBarContainer = viewAppBarContainer;
    }
    public abstract void setVm(@Nullable kr.co.dalrino.buddy.ui.message.MessageViewModel Vm);
    @Nullable
    public kr.co.dalrino.buddy.ui.message.MessageViewModel getVm() {
        return mVm;
    }
    public abstract void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener);
    @Nullable
    public kr.co.dalrino.buddy.extensions.OnSingleClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static ActivityMultiMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is whatever the app last set there and
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMultiMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_multi_message into a new instance; with attachToRoot true the
        // inflated view is added to root.
        return (ActivityMultiMessageBinding)inflateInternal(inflater, R.layout.activity_multi_message, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMultiMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMultiMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches the result.
        return (ActivityMultiMessageBinding)inflateInternal(inflater, R.layout.activity_multi_message, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_multi_message instead of inflating a new one.
     */
    public static ActivityMultiMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMultiMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base bind with this layout id and the given component.
        return (ActivityMultiMessageBinding)bind(component, view, R.layout.activity_multi_message);
    }
}
