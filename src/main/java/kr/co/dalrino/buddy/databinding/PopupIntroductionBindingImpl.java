/*
 * Binds the introduction popup layout to an IntroductionDialogFragment. The constructor maps the
 * inflated views into seven slots and hands them to the base class. It then marks the binding
 * dirty so that executeBindings applies the pending work. Bit 0x1 comes from setDialog and bit 0x2
 * from invalidateAll. The etMessage styling runs only under 0x2, while both buttons are re-wired
 * under either bit. A single OnClickListenerImpl forwards clicks on both buttons to the dialog's
 * onClick, so the fragment tells them apart by the View it receives.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class PopupIntroductionBindingImpl extends PopupIntroductionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This table finds slots 4 to 6 of the bindings array by view id, while the constructor
        // reads slots 0 to 3 as the root, the message field and the two buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.viewButtonContainer, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private PopupIntroductionBindingImpl.OnClickListenerImpl mDialogOnClickAndroidViewViewOnClickListener;

    public PopupIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        super(bindingComponent, root, 0

            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // After mapBindings has placed the tagged views, their tags are reset to null, and
        // setRootTag then marks the root with this binding.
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
                // Assigns rather than ORs, so only bit 0x2 remains; the listener block tests mask
                // 0x3, so both blocks of executeBindings still run on the next pass.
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
        // Only id 5 is accepted and routed to setDialog; any other id returns false so the caller
        // knows nothing was applied.
        if (5 == variableId) {
            setDialog((kr.co.dalrino.buddy.ui.components.dialog.IntroductionDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.IntroductionDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so nothing is observed and no field change marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setDialog that arrives while views are
            // being updated sets a fresh bit and requests another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.components.dialog.IntroductionDialogFragment dialog = mDialog;
        PopupIntroductionBindingImpl.OnClickListenerImpl dialogOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog the listener stays null, so both buttons end up with no click
                // listener; otherwise the one cached OnClickListenerImpl is reused and pointed at
                // the new dialog.
                if (dialog != null) {
                    // read dialog::onClick
                    dialogOnClickAndroidViewViewOnClickListener = (((mDialogOnClickAndroidViewViewOnClickListener) == null) ? (mDialogOnClickAndroidViewViewOnClickListener = new PopupIntroductionBindingImpl.OnClickListenerImpl()) : mDialogOnClickAndroidViewViewOnClickListener).setValue(dialog);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Only bit 0x2 reaches this call, so a setDialog alone (flags 0x1) leaves the field's
            // drawable as it was.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.etMessage, null, null, 12, null, null, null, null, 1, getColorFromResource(etMessage, R.color.greyscale_8_line_grey_88), null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvNegative.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvPositive.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.dalrino.buddy.ui.components.dialog.IntroductionDialogFragment value;
        public OnClickListenerImpl setValue(kr.co.dalrino.buddy.ui.components.dialog.IntroductionDialogFragment value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener,
            // which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
