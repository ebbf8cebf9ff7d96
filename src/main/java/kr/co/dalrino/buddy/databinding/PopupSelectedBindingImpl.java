/*
 * Connects a popup layout to a SelectedDialogFragment so that taps on its negative and positive
 * text views both reach the fragment's onClick. The constructor collects the layout's views into a
 * nine-slot array, passes them to the base class fields and marks every binding dirty. setDialog
 * stores the fragment and sets a dirty bit, and executeBindings later reads and clears the bits
 * under the object's lock. It then installs the listener, or removes it when no fragment is set. A
 * single OnClickListenerImpl is created lazily and reused, with its target replaced on each bind.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class PopupSelectedBindingImpl extends PopupSelectedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views looked up by id get fixed slots in the bindings array; the slots read in the
        // private constructor must match these numbers.
        sViewsWithIds.put(R.id.viewContentsContainer, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvCountry, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.viewButtonContainer, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first bind that has a non-null dialog, then reused; only its target changes.
     */
    private kr.co.dalrino.buddy.databinding.PopupSelectedBindingImpl.OnClickListenerImpl mDialogClickListener;
    // 0x1L: dialog, 0x2L: invalidate all
    private long mDirtyFlags = -1L;

    public PopupSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNegative.setTag(null);
        this.tvPositive.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both listeners even if
        // setDialog is never called; without a dialog they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2 rather than OR-ing; executeBindings still
                // matches 0x2 through its 0x3 mask.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setDialog((kr.co.dalrino.buddy.ui.components.dialog.SelectedDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.SelectedDialogFragment Dialog) {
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
            // Copying and clearing the bits in one locked step means a setter running during the
            // bind sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.components.dialog.SelectedDialogFragment dialog = mDialog;
        android.view.View.OnClickListener dialogOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers the dialog bit and invalidate-all; for example a full invalidate gives 0x2 &
        // 0x3 = 0x2, so the listeners are reset.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dialog) != null) {
                if (mDialogClickListener == null) {
                    mDialogClickListener = new kr.co.dalrino.buddy.databinding.PopupSelectedBindingImpl.OnClickListenerImpl();
                }
                // For a non-null fragment setValue returns the shared listener itself.
                dialogOnClickAndroidViewViewOnClickListener = mDialogClickListener.setValue(dialog);
            }
            this.tvNegative.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.tvPositive.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.dalrino.buddy.ui.components.dialog.SelectedDialogFragment value;
        public OnClickListenerImpl setValue(kr.co.dalrino.buddy.ui.components.dialog.SelectedDialogFragment value) {
            this.value = value;
            // Returning null for a null target lets the result go straight to setOnClickListener
            // to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
