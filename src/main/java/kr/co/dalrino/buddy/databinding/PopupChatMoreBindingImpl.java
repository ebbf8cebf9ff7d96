/*
 * Connects the chat menu layout to a MoreChatDialogFragment so that each actionable entry sends
 * its clicks to the fragment. The constructor gathers the layout into a nine-slot array, passes
 * eight TextViews to the inherited fields and marks the binding dirty. setDialog stores the
 * fragment and sets a dirty bit. executeBindings reads and clears the bits under a lock, then
 * installs one shared listener on seven entries; tvNickname is the only one left without a
 * listener.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class PopupChatMoreBindingImpl extends PopupChatMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvNickname is found by id, and it goes in slot 8. Slot 0 is the root, and slots 1
        // to 7 are the entries that carry click bindings.
        sViewsWithIds.put(R.id.tvNickname, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mDialogOnClickAndroidViewViewOnClickListener;

    public PopupChatMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 9 is the highest slot index (8) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupChatMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is tvBlock, tvCancel, tvExit, tvNickname, tvPin, tvProfile, tvReport,
        // tvSaveChat, which maps to slots 5, 7, 6, 8, 3, 1, 4, 2. Reordering these casts would
        // attach the handles to the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvNickname is absent from these tag clears, in line with its lookup by id.
        this.tvBlock.setTag(null);
        this.tvCancel.setTag(null);
        this.tvExit.setTag(null);
        this.tvPin.setTag(null);
        this.tvProfile.setTag(null);
        this.tvReport.setTag(null);
        this.tvSaveChat.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs even if setDialog is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout has no binding guarded by bit 0x2 alone. The bit still satisfies the
                // 0x3 tests, so invalidateAll re-attaches every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (5 == variableId) {
            setDialog((kr.co.dalrino.buddy.ui.components.dialog.MoreChatDialogFragment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.MoreChatDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 records that the dialog changed, for executeBindings to act on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The views change only once the rebind runs.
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
            // The flags are copied and zeroed under the lock, so a setDialog arriving mid-pass
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.components.dialog.MoreChatDialogFragment dialog = mDialog;
        OnClickListenerImpl dialogOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the dialog is null, the listener stays null and all seven entries lose
                // their listener. For example, with flags 0x1 and a null dialog,
                // setOnClickListener(null) is called seven times.
                if (dialog != null) {
                    // read dialog::onClick
                    dialogOnClickAndroidViewViewOnClickListener = (((mDialogOnClickAndroidViewViewOnClickListener == null) ? (mDialogOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnClickAndroidViewViewOnClickListener).setValue(dialog));
                }
        }
        // This test uses the same mask as the earlier one, so computing the listener and attaching
        // it always happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvBlock.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvExit.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvPin.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvProfile.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvReport.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvSaveChat.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.dalrino.buddy.ui.components.dialog.MoreChatDialogFragment value;
        public OnClickListenerImpl setValue(kr.co.dalrino.buddy.ui.components.dialog.MoreChatDialogFragment value) {
            this.value = value;
            // A null target returns null, which clears the listeners when passed to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click to the fragment stored by the most recent setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
