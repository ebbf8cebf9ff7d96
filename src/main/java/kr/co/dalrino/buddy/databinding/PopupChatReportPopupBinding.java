/*
 * Declares typed view handles and a dialog variable for the popup_chat_report_popup layout, along
 * with static entry points that inflate or bind it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those call inflateInternal or
 * bind with this layout's resource and cast the result. The abstract setDialog is where a subclass
 * writes mDialog, which getDialog then returns.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.dialog.ReportChatDialogFragment;

public abstract class PopupChatReportPopupBinding extends ViewDataBinding {
    /**
     * Each handle is final and assigned once in the constructor, so it cannot be swapped after the
     * binding is built.
     */
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvPositive;
    @NonNull
    public final TextView tvReport;
    @NonNull
    public final TextView tvTitle;
    /**
     * Stays null until setDialog runs. Subclasses write it directly, which is why it is protected.
     */
    @Bindable
    protected ReportChatDialogFragment mDialog;

    /**
     * The view arguments must arrive in this declared order, because the constructor assigns them
     * by position.
     */
    protected PopupChatReportPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , TextView tvMessage
        , TextView tvPositive
        , TextView tvReport
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvPositive = tvPositive;
        this.tvReport = tvReport;
        this.tvTitle = tvTitle;
    }
    /**
     * An implementation is expected to store the fragment and schedule a rebind, not to change the
     * views immediately.
     */
    public abstract void setDialog(@Nullable ReportChatDialogFragment dialog);
    @Nullable
    public ReportChatDialogFragment getDialog() {
        return mDialog;
    }
    @NonNull
    public static PopupChatReportPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so that callers do not have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupChatReportPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater's rules. With attachToRoot false, root only
        // supplies layout parameters.
        return ((PopupChatReportPopupBinding)inflateInternal(inflater, R.layout.popup_chat_report_popup, root, attachToRoot, component));
    }
    @NonNull
    public static PopupChatReportPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // For use when no parent container exists yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupChatReportPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent, so the root gets no layout parameters from a container.
        return ((PopupChatReportPopupBinding)inflateInternal(inflater, R.layout.popup_chat_report_popup, null, false, component));
    }
    @NonNull
    public static PopupChatReportPopupBinding bind(@NonNull View view) {
        // The view must be the root of an inflated popup_chat_report_popup layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupChatReportPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that bind resolved this layout to this binding type.
        return (PopupChatReportPopupBinding)bind(component, view, R.layout.popup_chat_report_popup);
    }
}
