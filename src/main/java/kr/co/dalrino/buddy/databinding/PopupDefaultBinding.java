/*
 * Declares typed view handles and a DefaultDialogFragment variable for the popup_default layout,
 * along with static methods to inflate the layout or bind an existing view. Each overload without
 * a component adds DataBindingUtil's default component and forwards to its deprecated counterpart.
 * That counterpart calls inflateInternal or bind with R.layout.popup_default and casts the result.
 * A subclass implements setDialog to fill mDialog, which getDialog returns.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.dialog.DefaultDialogFragment;

public abstract class PopupDefaultBinding extends ViewDataBinding {
    /**
     * The divider is typed as a plain View because only its presence and layout matter to callers.
     * Every handle is final and set once.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvNegative;
    @NonNull
    public final TextView tvPositive;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the button row, which contains the negative and positive text views.
     */
    @NonNull
    public final LinearLayout viewButtonContainer;
    /**
     * Null until setDialog runs. It is protected so the implementing subclass can assign it.
     */
    @Bindable
    protected DefaultDialogFragment mDialog;

    /**
     * The arguments are assigned by position, so a subclass must pass views in exactly this order.
     */
    protected PopupDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView tvMessage
        , TextView tvNegative
        , TextView tvPositive
        , TextView tvTitle
        , LinearLayout viewButtonContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tvMessage = tvMessage;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
        this.viewButtonContainer = viewButtonContainer;
    }
    /**
     * An implementation stores the fragment and schedules a rebind, so the views update on the
     * next binding pass.
     */
    public abstract void setDialog(@Nullable DefaultDialogFragment dialog);
    @Nullable
    public DefaultDialogFragment getDialog() {
        return mDialog;
    }
    @NonNull
    public static PopupDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater. When attachToRoot is false, root only
        // provides layout parameters.
        return ((PopupDefaultBinding)inflateInternal(inflater, R.layout.popup_default, root, attachToRoot, component));
    }
    @NonNull
    public static PopupDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Suitable when the view is placed into a dialog window later rather than into a known
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent, so no container layout parameters are applied.
        return ((PopupDefaultBinding)inflateInternal(inflater, R.layout.popup_default, null, false, component));
    }
    @NonNull
    public static PopupDefaultBinding bind(@NonNull View view) {
        // The view must be the root of an inflated popup_default layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupDefaultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if bind resolved the view to a popup_default binding.
        return (PopupDefaultBinding)bind(component, view, R.layout.popup_default);
    }
}
