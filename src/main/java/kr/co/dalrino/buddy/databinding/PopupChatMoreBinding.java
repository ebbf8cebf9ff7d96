/*
 * Declares typed handles for the views of the popup_chat_more layout, the dialog variable, and
 * static methods that inflate the layout or bind an existing view. The overloads that take no
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those call inflateInternal or bind with R.layout.popup_chat_more and cast the result to this
 * type. A subclass supplies setDialog, which writes mDialog for getDialog to return.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.dialog.MoreChatDialogFragment;

public abstract class PopupChatMoreBinding extends ViewDataBinding {
    /**
     * Every view handle is final and is assigned once in the constructor from views that the
     * subclass locates in the layout.
     */
    @NonNull
    public final TextView tvBlock;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPin;
    @NonNull
    public final TextView tvProfile;
    @NonNull
    public final TextView tvReport;
    @NonNull
    public final TextView tvSaveChat;
    /**
     * Holds the fragment that the layout's click bindings call. It is protected so the subclass
     * setter can write it, and it stays null until setDialog runs.
     */
    @Bindable
    protected MoreChatDialogFragment mDialog;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The subclass shown
     * here passes 0.
     */
    protected PopupChatMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvBlock
        , TextView tvCancel
        , TextView tvExit
        , TextView tvNickname
        , TextView tvPin
        , TextView tvProfile
        , TextView tvReport
        , TextView tvSaveChat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBlock = tvBlock;
        this.tvCancel = tvCancel;
        this.tvExit = tvExit;
        this.tvNickname = tvNickname;
        this.tvPin = tvPin;
        this.tvProfile = tvProfile;
        this.tvReport = tvReport;
        this.tvSaveChat = tvSaveChat;
    }
    /**
     * The implementation stores the fragment, marks the bindings dirty and schedules a rebind, so
     * the views update later rather than during this call.
     */
    public abstract void setDialog(@Nullable MoreChatDialogFragment dialog);
    @Nullable
    public MoreChatDialogFragment getDialog() {
        return mDialog;
    }
    @NonNull
    public static PopupChatMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding adapters come from the application-wide
        // setting.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupChatMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater's rules: when attachToRoot is false, root
        // only supplies layout parameters.
        return ((PopupChatMoreBinding)inflateInternal(inflater, R.layout.popup_chat_more, root, attachToRoot, component));
    }
    @NonNull
    public static PopupChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent container, so it suits content that is added to a window or
        // dialog later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupChatMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent, so the root view gets no layout parameters from a
        // container.
        return ((PopupChatMoreBinding)inflateInternal(inflater, R.layout.popup_chat_more, null, false, component));
    }
    @NonNull
    public static PopupChatMoreBinding bind(@NonNull View view) {
        // The view must be the root of an already inflated popup_chat_more layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupChatMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that bind produced the binding registered for popup_chat_more.
        return (PopupChatMoreBinding)bind(component, view, R.layout.popup_chat_more);
    }
}
