/*
 * Connects the chat popup layout to a ChatDialogFragment so that the popup's two buttons pass
 * their clicks to the fragment. The constructor gathers the layout's views into an eight-slot
 * array, hands them to the inherited fields and marks the binding dirty. setDialog stores the
 * fragment and sets a dirty bit. Later, executeBindings reads and clears the bits under a lock,
 * styles the message field, and attaches one shared listener to both buttons. That listener sends
 * each click to the dialog's onClick.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class PopupChatBindingImpl extends PopupChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 4 to 7 in the array that
        // mapBindings fills. Slot 0 holds the root, and slots 1 to 3 hold the three views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.viewButtonContainer, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mDialogOnClickAndroidViewViewOnClickListener;

    public PopupChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 must be the highest slot index plus one, because the private
        // constructor reads bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, which is why slot 7 (the
        // divider) comes first and slot 4 (tvTitle) comes sixth. A local field count of 0 means no
        // observable fields are watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        // These views were located through their layout tags. The tags are cleared once the views
        // have been found.
        this.etMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNegative.setTag(null);
        this.tvPositive.setTag(null);
        setRootTag(root);
        // Starting from a dirty state means the first executeBindings applies the message-field
        // styling even if setDialog is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, and it guards the static styling. Because the listener
                // branch tests the mask 0x3, this bit alone also re-attaches the button listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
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
            setDialog((kr.co.dalrino.buddy.ui.components.dialog.ChatDialogFragment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.ChatDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 marks only the work that depends on the dialog. The styling guarded by 0x2
            // is not redone after a dialog change alone.
            mDirtyFlags |= 0x1L;
        }
        // The views change only when executeBindings runs later, after this notification and the
        // scheduled rebind.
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
            // The flags are copied and zeroed under the lock. A setDialog arriving during this
            // pass therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.components.dialog.ChatDialogFragment dialog = mDialog;
        OnClickListenerImpl dialogOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the dialog is null, the listener stays null and both buttons have their
                // listener removed. For example, with flags 0x1 and a null dialog, each button
                // gets setOnClickListener(null).
                if (dialog != null) {
                    // read dialog::onClick
                    dialogOnClickAndroidViewViewOnClickListener = (((mDialogOnClickAndroidViewViewOnClickListener == null) ? (mDialogOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnClickAndroidViewViewOnClickListener).setValue(dialog));
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only when bit 0x2 is set, which happens after construction or
            // invalidateAll and not after setDialog alone. It applies a drawable whose colour
            // comes from the greyscale line resource.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.etMessage, null, null, 12, null, null, null, null, 1, androidx.databinding.ViewDataBinding.getColorFromResource(this.etMessage, R.color.greyscale_8_line_grey_88), null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvNegative.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvPositive.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.dalrino.buddy.ui.components.dialog.ChatDialogFragment value;
        public OnClickListenerImpl setValue(kr.co.dalrino.buddy.ui.components.dialog.ChatDialogFragment value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the fragment stored by the most recent setValue.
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
