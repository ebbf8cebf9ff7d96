/*
 * Connects a popup layout to a MoreFeedDialogFragment. Five id'd text views plus the root are
 * pulled from the inflated tree once. Whenever the dialog is set or everything is invalidated,
 * executeBindings hands tvBlock, tvCancel, tvProfile and tvReport one shared listener whose clicks
 * go to the dialog's onClick, and tvNickname gets none. mDirtyFlags is read and written under this
 * object's lock and records what must be rebound.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class PopupMoreFeedBindingImpl extends PopupMoreFeedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the array mapBindings fills; slot 0 is left for the root.
        sViewsWithIds.put(R.id.tvBlock, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvNickname, 3);
        sViewsWithIds.put(R.id.tvProfile, 4);
        sViewsWithIds.put(R.id.tvReport, 5);
    }
    @NonNull
    private final android.view.View mboundView0;
    private OnClickListenerImpl mDialogOnClickAndroidViewViewOnClickListener;

    public PopupMoreFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupMoreFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's tag after mapBindings has used it, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // setDialog or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (5 == variableId) {
            setDialog((kr.co.dalrino.buddy.ui.components.dialog.MoreFeedDialogFragment) variable);
            return true;
        }
        return false;
    }

    public void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.MoreFeedDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x1 marks the dialog as changed; it is ORed in so that a pending 0x2 from
            // invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules the rebind; the listeners change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.components.dialog.MoreFeedDialogFragment dialog = mDialog;
        OnClickListenerImpl dialogOnClickAndroidViewViewOnClickListener = null;

        // Example: if setDialog comes before the first rebind, 0x2 becomes 0x3. Either value
        // shares a bit with 0x3, so the listeners are set; with no bits set, the views are left
        // alone.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dialog != null) {
                dialogOnClickAndroidViewViewOnClickListener = (((mDialogOnClickAndroidViewViewOnClickListener == null) ? (mDialogOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnClickAndroidViewViewOnClickListener).setValue(dialog));
            }
            this.tvBlock.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvProfile.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvReport.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.dalrino.buddy.ui.components.dialog.MoreFeedDialogFragment value;
        public OnClickListenerImpl setValue(kr.co.dalrino.buddy.ui.components.dialog.MoreFeedDialogFragment value) {
            this.value = value;
            // A null dialog yields null, so the result can go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged, so the dialog tells the four buttons
            // apart by it.
            this.value.onClick(arg0); 
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
