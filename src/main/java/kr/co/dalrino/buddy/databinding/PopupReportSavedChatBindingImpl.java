/*
 * Connects a popup layout to a ReportSavedChatDialogFragment. Seven id'd views plus the root are
 * pulled from the inflated tree once and handed to the base class. On each rebind caused by
 * setDialog or invalidateAll, executeBindings gives only tvNegative and tvPositive a shared
 * listener that sends clicks to the dialog's onClick. The divider, message texts, title and button
 * container get no binding here, and mDirtyFlags, guarded by this object's lock, holds the
 * pending-rebind bits.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class PopupReportSavedChatBindingImpl extends PopupReportSavedChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tvMessage1, 2);
        sViewsWithIds.put(R.id.tvMessage2, 3);
        sViewsWithIds.put(R.id.tvNegative, 4);
        sViewsWithIds.put(R.id.tvPositive, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.viewButtonContainer, 7);
    }
    @NonNull
    private final android.view.View mboundView0;
    private OnClickListenerImpl mDialogOnClickAndroidViewViewOnClickListener;

    public PopupReportSavedChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven ids above at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupReportSavedChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to a plain View and slot 7 to a LinearLayout; each cast must match the
        // real class of the view with that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's tag is cleared once mapBindings has read it; setRootTag then links this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x2 rather than adding to them, which is enough
            // because 0x2 alone makes the next executeBindings rebind everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (5 == variableId) {
            setDialog((kr.co.dalrino.buddy.ui.components.dialog.ReportSavedChatDialogFragment) variable);
            return true;
        }
        return false;
    }

    public void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.ReportSavedChatDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the base class gets 0 for that count), so field
        // changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.components.dialog.ReportSavedChatDialogFragment dialog = mDialog;
        OnClickListenerImpl dialogOnClickAndroidViewViewOnClickListener = null;

        // Example: flags 0x1 from setDialog or 0x2 from invalidateAll both meet the 0x3 mask; a
        // value of 0 skips the block and leaves the listeners as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dialog != null) {
                dialogOnClickAndroidViewViewOnClickListener = (((mDialogOnClickAndroidViewViewOnClickListener == null) ? (mDialogOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnClickAndroidViewViewOnClickListener).setValue(dialog));
            }
            this.tvNegative.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvPositive.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.dalrino.buddy.ui.components.dialog.ReportSavedChatDialogFragment value;
        public OnClickListenerImpl setValue(kr.co.dalrino.buddy.ui.components.dialog.ReportSavedChatDialogFragment value) {
            this.value = value;
            // Returns null when given null, so the result can clear a view's listener directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
