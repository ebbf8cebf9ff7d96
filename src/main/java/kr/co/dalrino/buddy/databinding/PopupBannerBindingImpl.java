/*
 * Wires the banner popup's checked and close texts to the BannerDialogFragment passed to
 * setDialog. setDialog stores the fragment, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then builds or reuses a single OnClickListenerImpl that forwards clicks to the
 * fragment's onClick, and installs it on both texts. The checkbox, card container and banner image
 * are mapped by id only and get no bindings here.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class PopupBannerBindingImpl extends PopupBannerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions get fixed slots 3 to 5; slots 0 to 2 are the root
     * and the two tagged texts.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.ivBanner, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mDialogOnClickAndroidViewViewOnClickListener;

    public PopupBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChecked.setTag(null);
        this.tvClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, so the first executeBindings applies the click
                // listeners even if setDialog is never called.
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
        // Only id 5, the dialog variable, is accepted; any other id returns false.
        if (5 == variableId) {
            setDialog((kr.co.dalrino.buddy.ui.components.dialog.BannerDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.BannerDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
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
        // localize variables for thread safety
        // dialog
        kr.co.dalrino.buddy.ui.components.dialog.BannerDialogFragment dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog::onClick listener, null when dialog is null
        OnClickListenerImpl dialogOnClickAndroidViewViewOnClickListener = null;



        dialogJavaLangObjectNull = (dialog) != (null);
        // 0x3 covers a dialog change (0x1) and a full rebind (0x2). For example, setDialog(null)
        // sets 0x1, the null check fails, the listener stays null, and the branch below clears the
        // click listeners on both texts.
        if ((dirtyFlags & 0x3L) != 0 && dialogJavaLangObjectNull) {


            // The listener is created once and then reused. setValue swaps in the current dialog
            // and returns the same instance, because dialog is non-null here.
            dialogOnClickAndroidViewViewOnClickListener = (((mDialogOnClickAndroidViewViewOnClickListener == null) ? (mDialogOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnClickAndroidViewViewOnClickListener).setValue(dialog));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts share one listener; the fragment's onClick receives the clicked view as
            // its argument.
            this.tvChecked.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvClose.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.dalrino.buddy.ui.components.dialog.BannerDialogFragment value;
        /**
         * Returns null when value is null, so callers install no listener instead of one that
         * would fail on click.
         */
        public OnClickListenerImpl setValue(kr.co.dalrino.buddy.ui.components.dialog.BannerDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the fragment stored by the last
            // setValue.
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
