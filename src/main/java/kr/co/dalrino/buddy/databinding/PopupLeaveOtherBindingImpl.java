/*
 * Binds the leave-other popup layout to a LeaveOtherDialogFragment. Construction maps seven view
 * slots, passes them to the base class and marks the binding dirty, after which executeBindings
 * does the view work. Bit 0x1 comes from setDialog and bit 0x2 from invalidateAll. The etMessage
 * drawable is applied only for 0x2, while the negative and positive buttons are re-wired for
 * either bit. One OnClickListenerImpl sends clicks from both buttons to the dialog's onClick,
 * which tells them apart by the View argument.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class PopupLeaveOtherBindingImpl extends PopupLeaveOtherBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are located through these view ids; slots 0 to 3 hold the root, the message
        // field and the two buttons that the constructor casts.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.viewButtonContainer, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private PopupLeaveOtherBindingImpl.OnClickListenerImpl mDialogOnClickAndroidViewViewOnClickListener;

    public PopupLeaveOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupLeaveOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        super(bindingComponent, root, 0

            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Mapped views have their tags reset to null once read, and setRootTag ties the root to
        // this binding.
        this.etMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNegative.setTag(null);
        this.tvPositive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with 0x2 instead of adding it; the 0x3 mask in
                // executeBindings still matches, so the first pass also installs the (initially
                // null) listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setDialog or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable handled; any other id makes the method return false.
        if (5 == variableId) {
            setDialog((kr.co.dalrino.buddy.ui.components.dialog.LeaveOtherDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.LeaveOtherDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here (local field count 0), so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock lets a concurrent setDialog set a
            // fresh bit that the next scheduled pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.components.dialog.LeaveOtherDialogFragment dialog = mDialog;
        PopupLeaveOtherBindingImpl.OnClickListenerImpl dialogOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null dialog leaves the listener null, which removes click handling from both
                // buttons; a non-null one reuses the cached OnClickListenerImpl.
                if (dialog != null) {
                    // read dialog::onClick
                    dialogOnClickAndroidViewViewOnClickListener = (((mDialogOnClickAndroidViewViewOnClickListener) == null) ? (mDialogOnClickAndroidViewViewOnClickListener = new PopupLeaveOtherBindingImpl.OnClickListenerImpl()) : mDialogOnClickAndroidViewViewOnClickListener).setValue(dialog);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Reached only under bit 0x2, so a setDialog alone (0x1) does not restyle etMessage.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.etMessage, null, null, 12, null, null, null, null, 1, getColorFromResource(etMessage, R.color.greyscale_8_line_grey_88), null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvNegative.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvPositive.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.dalrino.buddy.ui.components.dialog.LeaveOtherDialogFragment value;
        public OnClickListenerImpl setValue(kr.co.dalrino.buddy.ui.components.dialog.LeaveOtherDialogFragment value) {
            this.value = value;
            // A null value yields null, so clearing the dialog also clears the buttons' listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only installs this listener after setValue received a non-null
            // dialog.
            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
