/*
 * Declares typed view handles and an IntroductionDialogFragment variable for the
 * popup_introduction layout, along with static methods that inflate the layout or bind to an
 * existing view. The public overloads fill in DataBindingUtil's default component and call the
 * deprecated overloads. Those call inflateInternal or bind with R.layout.popup_introduction and
 * cast the result. The subclass supplies setDialog, which assigns mDialog for getDialog to read.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.dialog.IntroductionDialogFragment;

public abstract class PopupIntroductionBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    /**
     * An editable text field, unlike the text-only message views of the other popups. Like every
     * handle here, it is final and set once in the constructor.
     */
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final TextView tvNegative;
    @NonNull
    public final TextView tvPositive;
    @NonNull
    public final TextView tvTitle;
    /**
     * The row that contains the negative and positive buttons.
     */
    @NonNull
    public final LinearLayout viewButtonContainer;
    /**
     * Null until setDialog is called, and protected so the subclass setter can assign it.
     */
    @Bindable
    protected IntroductionDialogFragment mDialog;

    /**
     * Views are assigned by position, so a subclass must pass them in this declared order.
     */
    protected PopupIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , EditText etMessage
        , TextView tvNegative
        , TextView tvPositive
        , TextView tvTitle
        , LinearLayout viewButtonContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.etMessage = etMessage;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
        this.viewButtonContainer = viewButtonContainer;
    }
    /**
     * An implementation stores the fragment and schedules a rebind; the views change on the next
     * binding pass.
     */
    public abstract void setDialog(@Nullable IntroductionDialogFragment dialog);
    @Nullable
    public IntroductionDialogFragment getDialog() {
        return mDialog;
    }
    @NonNull
    public static PopupIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on the caller's behalf.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater's rules. With attachToRoot false, root only
        // supplies layout parameters.
        return ((PopupIntroductionBinding)inflateInternal(inflater, R.layout.popup_introduction, root, attachToRoot, component));
    }
    @NonNull
    public static PopupIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // For use when the popup has no parent container at inflation time.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent, so the root gets no container layout parameters.
        return ((PopupIntroductionBinding)inflateInternal(inflater, R.layout.popup_introduction, null, false, component));
    }
    @NonNull
    public static PopupIntroductionBinding bind(@NonNull View view) {
        // The view must be the root of an inflated popup_introduction layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that bind mapped this layout to this binding type.
        return (PopupIntroductionBinding)bind(component, view, R.layout.popup_introduction);
    }
}
