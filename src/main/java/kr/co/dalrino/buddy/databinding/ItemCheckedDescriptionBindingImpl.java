/*
 * Binds the item_checked_description layout, an ImageView and a TextView with no bindable
 * variables. mapBindings returns a three-element array: root, ivChecked, tvDescription. The
 * constructor passes slots 1 and 2 to the superclass, clears the root tag, registers this binding
 * and requests a rebind. After that only the dirty flags change: invalidateAll sets them,
 * executeBindings clears them, and hasPendingBindings reports whether they are non-zero.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class ItemCheckedDescriptionBindingImpl extends ItemCheckedDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ivChecked is slot 1 and becomes the first typed argument, cast to ImageView.
        sViewsWithIds.put(R.id.ivChecked, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
    }
    @NonNull
    private final android.view.View mboundView0;

    public ItemCheckedDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCheckedDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, turning the all-ones value into 1 before the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it at once.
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
        // No variables exist, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Any non-zero value reads as pending in hasPendingBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
