/*
 * Connects the exit dialog layout to an ExitDialogFragment. When a dialog is set, both the close
 * button and the event image forward their clicks to that dialog's onClick. No LiveData or
 * observable field is watched, so only setDialog and invalidateAll cause a rebind, through bits in
 * mDirtyFlags that executeBindings reads and clears.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class DialogExitBindingImpl extends DialogExitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. llMain and llBtn are found by id into slots 3 and 4. The five slots
        // also hold the root (0), ivEvent (1) and ivClose (2).
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 3);
        sViewsWithIds.put(R.id.llBtn, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mDialogOnClickAndroidViewViewOnClickListener;

    public DialogExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.ivClose.setTag(null);
        this.ivEvent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overlaps the 0x3 mask, so the next pass sets the click listeners even when
                // no dialog has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the dialog variable. Any other id returns false.
        if (5 == variableId) {
            setDialog((kr.co.dalrino.buddy.ui.components.dialog.ExitDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.ExitDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 also overlaps 0x3, so a new dialog, or null, reattaches both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        kr.co.dalrino.buddy.ui.components.dialog.ExitDialogFragment dialog = mDialog;
        OnClickListenerImpl dialogOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null dialog the local stays null, so both views get a null listener and
                // stop forwarding clicks.
                if (dialog != null) {
                    // read (dialog::onClick)
                    dialogOnClickAndroidViewViewOnClickListener = (((mDialogOnClickAndroidViewViewOnClickListener == null) ? (mDialogOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnClickAndroidViewViewOnClickListener).setValue(dialog));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener instance serves both views.
            this.ivClose.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.ivEvent.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The single cached instance is retargeted by setValue on each pass, so any view already
         * holding it forwards to the latest dialog.
         */
        private kr.co.dalrino.buddy.ui.components.dialog.ExitDialogFragment value;
        public OnClickListenerImpl setValue(kr.co.dalrino.buddy.ui.components.dialog.ExitDialogFragment value) {
            this.value = value;
            // Returns null for a null dialog, so the caller attaches no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the dialog receives whichever of ivClose or
            // ivEvent was tapped.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
