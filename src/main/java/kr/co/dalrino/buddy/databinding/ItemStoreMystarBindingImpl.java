/*
 * Binds a store product row: the item's name goes to the first text view, and its price goes to
 * the second after being parsed to an integer, formatted by getDecimalFormat and inserted into the
 * count string resource. Setting the item raises dirty flag 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the object lock, and updates both texts
 * when the item flag or the full-invalidation flag 0x8 is set. Position and view model are stored
 * but raise no flag, so they never trigger an update here.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class ItemStoreMystarBindingImpl extends ItemStoreMystarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the icon needs an id lookup; index 3 is its slot in the four-slot bindings array,
        // where slot 0 is the root and slots 1 and 2 are the tagged text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemStoreMystarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the root's tagged views and this id table, and
        // the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStoreMystarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the binding tag on the view once it has been captured.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.viewMyPointContainer.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation flag so the first pass fills both texts even though no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending flags; 0x8 alone is enough
                // because executeBindings tests 0x9.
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
        // Ids 10, 17 and 25 route to item, pos and viewModel; any other id is rejected with false.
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

    public void setItem(@Nullable kr.co.dalrino.buddy.models.Product Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        // Only stores the value; no flag or rebind follows, so a new position alone leaves the
        // views unchanged.
        this.mPos = Pos;
    }
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    private static java.lang.Integer parsePrice(@Nullable java.lang.String price) {
        try {
            // A null or non-numeric price such as "1,500" throws NumberFormatException and yields
            // null, which safeUnbox later turns into 0.
            return java.lang.Integer.valueOf(price);
        } catch (java.lang.NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means setters called during the pass mark fresh
            // work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.models.Product item = mItem;
        java.lang.String itemPrice = null;
        java.lang.String itemName = null;
        java.lang.String stringValueOfItemPriceInt0 = null;

        // 0x9 combines the item flag 0x1 and the invalidation flag 0x8; flags of 0x2 alone skip
        // the whole block.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, name and price stay null, so the name text is set to null and
                // the price falls back to 0.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read KtExtensionsKt.getDecimalFormat(androidx.databinding.ViewDataBinding.safeUnbox(Integer.valueOf(itemPrice)))
                stringValueOfItemPriceInt0 = kr.co.dalrino.buddy.extensions.KtExtensionsKt.getDecimalFormat(androidx.databinding.ViewDataBinding.safeUnbox(parsePrice(itemPrice)));


                // read @string/count
                stringValueOfItemPriceInt0 = this.mboundView2.getResources().getString(R.string.count, stringValueOfItemPriceInt0);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfItemPriceInt0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change requires a rebind.
        return false;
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
