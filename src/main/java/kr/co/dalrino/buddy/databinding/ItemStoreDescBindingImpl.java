/*
 * Binds the item_store_desc row, whose views show nothing taken from its variables. The setters
 * only store the values and mark nothing dirty. executeBindings only clears the dirty bits, so
 * every rebind writes no views. The constructor still calls invalidateAll, which schedules one
 * pass that clears the initial flags.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class ItemStoreDescBindingImpl extends ItemStoreDescBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivLabel is found by id in slot 1. The root is tagged into slot 0, so mapBindings is told
        // 2.
        sViewsWithIds.put(R.id.ivLabel, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStoreDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStoreDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The root layout is kept separately because no public field exposes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so binding the same view again returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Makes hasPendingBindings return true until the first executeBindings clears the
                // flags.
                mDirtyFlags = 0x8L;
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
        // Uses the same ids 10, 17 and 25 as the other store rows, so shared adapter code can set
        // variables on this row. Other ids return false.
        if (10 == variableId) {
            setItem((kr.co.dalrino.buddy.models.Product) variable);
        }
        else if (17 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike the item row, these setters neither mark dirty bits nor request a rebind, because no
     * view depends on the values.
     */
    public void setItem(@Nullable kr.co.dalrino.buddy.models.Product Item) {
        this.mItem = Item;
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
    }
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so there is never anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags so that hasPendingBindings turns false, without reading any
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): pos
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
