/*
 * Fills one FAQ category row: tvTitle shows the item's category text and its selected state, and a
 * tap on the row passes the item to the view model. setItem and setViewModel set dirty bits and
 * request a rebind, while setPos only stores its value. executeBindings copies and clears the
 * bits, then updates the title for the item bit 0x1 or the full bit 0x8. It attaches the click
 * listener only under 0x8. No LiveData or observable fields are watched, so onFieldChange always
 * returns false.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFaqCategoryBindingImpl extends ItemFaqCategoryBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view the row uses is tagged in the layout, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback103;

    public ItemFaqCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout at 0 and tvTitle at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFaqCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count, which matches the onFieldChange below that watches
        // nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback103 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x8, which both the listener block and
                // the 0x9 title mask accept.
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
        // Unknown ids return false. A value of the wrong class throws ClassCastException at the
        // cast.
        if (10 == variableId) {
            setItem((kr.co.dalrino.buddy.models.CategoryItem) variable);
        }
        else if (17 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable kr.co.dalrino.buddy.models.CategoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is inside the 0x9 mask, so a new item updates the title text and the
            // selected style.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        // Stores only. No bit is set and executeBindings never reads mPos.
        this.mPos = Pos;
    }
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in neither 0x9 nor 0x8, so this rebind changes no views. The new view
            // model matters only when the click handler reads mViewModel at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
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
            // Taking and zeroing the bits in one locked step keeps changes made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFaqCategoryItemCategory = null;
        kr.co.dalrino.buddy.models.CategoryItem item = mItem;
        boolean viewModelFaqCategoryItemIsSelected = false;
        kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item the text stays null and selected stays false, so the row shows
                // as blank and not selected.
                if (item != null) {
                    // read item.category
                    viewModelFaqCategoryItemCategory = item.getCategory();
                    // read item.selected
                    viewModelFaqCategoryItemIsSelected = item.isSelected();
                }
        }
        // Only the full 0x8 bit reaches here, so the listener is attached once rather than on
        // every item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Text and selected style use the same mask so they always refresh together. For
            // example, flags 0x1 give 0x1 & 0x9 = 0x1, so both run.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelFaqCategoryItemCategory);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindCategoryOnOff(this.tvTitle, viewModelFaqCategoryItemIsSelected);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        kr.co.dalrino.buddy.models.CategoryItem item = mItem;
        // viewModel
        kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel viewModel = mViewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes the item captured at tap time. This can be null if no item was set, and
            // nothing happens when no view model is set.
            viewModel.onItemClickCategory(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
