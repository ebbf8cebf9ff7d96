/*
 * Connects the nickname popup layout to a NicknameDialogFragment. The constructor maps the
 * inflated views into the base binding's fields, and executeBindings later applies any pending
 * changes. setDialog and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then installs one shared
 * OnClickListenerImpl on both buttons and styles the message field. The dialog reaches the views
 * only through that deferred pass, so the buttons get a listener only after a pass has run with a
 * non-null dialog.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.ViewExtensionKt;
import kr.co.dalrino.buddy.ui.components.dialog.NicknameDialogFragment;

public class PopupNicknameBindingImpl extends PopupNicknameBinding {

    /**
     * No included layouts, so mapBindings resolves only tagged views and the ids listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids without a binding tag to their slot in the bindings array; slots 4 to 6
        // follow slots 0 to 3, which hold the root and the three views whose tags are cleared in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.viewButtonContainer, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mDialogOnClickAndroidViewViewOnClickListener;

    public PopupNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6: the root, etMessage, tvNegative, tvPositive, and
        // the three ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so divider
        // comes from slot 6 ahead of etMessage from slot 1; a local field count of 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags are cleared once the views have been mapped into the array.
        this.etMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNegative.setTag(null);
        this.tvPositive.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first pass applies the fixed styling as well as the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending dialog bit (0x1) is dropped; the
                // listener is still rebuilt because executeBindings tests the 0x3 mask, which
                // includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id that setDialog announces; any other id
        // leaves everything unchanged and returns false.
        if (5 == variableId) {
            setDialog((kr.co.dalrino.buddy.ui.components.dialog.NicknameDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.NicknameDialogFragment Dialog) {
        // The field is written before the flag is set, so the next pass reads the new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 5; the views change only when the rebind requested
        // next runs executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after construction the flags are 0x2, and setDialog(d) makes them 0x3; this
        // pass then reads 0x3, runs all three blocks and leaves the flags at 0.
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a change made during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.components.dialog.NicknameDialogFragment dialog = mDialog;
        OnClickListenerImpl dialogOnClickListener = null;
        // Either the dialog bit or a full refresh rebuilds the listener; with a null dialog it
        // stays null, which clears the buttons' listeners below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dialog != null) {
                // read (dialog)::onClick
                if (mDialogOnClickAndroidViewViewOnClickListener == null) {
                    // One listener is created lazily and reused across passes; setValue only
                    // repoints it at the current dialog.
                    mDialogOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                dialogOnClickListener = mDialogOnClickAndroidViewViewOnClickListener.setValue(dialog);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Depends on no variable, so it runs only on a full refresh (0x2), passing the fixed
            // arguments shown and the color resolved from greyscale_8_line_grey_88.
            ViewExtensionKt.bindSetDrawable(this.etMessage, null, null, 12, null, null, null, null, 1,
                    getColorFromResource(this.etMessage, R.color.greyscale_8_line_grey_88), null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one listener, so NicknameDialogFragment.onClick receives
            // whichever view was clicked.
            this.tvNegative.setOnClickListener(dialogOnClickListener);
            this.tvPositive.setOnClickListener(dialogOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/

    // forwards clicks to the bound dialog
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Replaced on every setValue call, so clicks always reach the dialog from the latest pass.
         */
        private NicknameDialogFragment value;

        public OnClickListenerImpl setValue(NicknameDialogFragment value) {
            this.value = value;
            // Returning null for a null dialog lets the caller pass the result straight to
            // setOnClickListener and remove the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
