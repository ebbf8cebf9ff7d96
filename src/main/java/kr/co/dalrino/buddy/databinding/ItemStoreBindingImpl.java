/*
 * Turns a Product, a position and a StoreViewModel into the item_store row's view state, and sends
 * clicks on clMain back to the view model. Each setter ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears those bits under the lock and writes only the
 * views whose inputs changed. Bit 0x8, set by invalidateAll in the constructor, triggers the
 * one-time setup of the click listener and the background drawables. A click goes through
 * mCallback47 into _internalCallbackOnClick, which forwards the current item and position to the
 * view model.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class ItemStoreBindingImpl extends ItemStoreBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. mapBindings fills slots 7 to 10 from these
        // ids and fills the lower slots from tagged views. That is why mapBindings is told 11 and
        // the constructor reads indexes 0 through 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 7);
        sViewsWithIds.put(R.id.clBonus, 8);
        sViewsWithIds.put(R.id.ivBonus, 9);
        sViewsWithIds.put(R.id.tvEventEndTIme, 10);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback47;

    public ItemStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Removes the layout tags that mapBindings used to find these views, now that the views
        // are held in fields.
        this.clMain.setTag(null);
        this.container.setTag(null);
        this.tvBonus.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPay.setTag(null);
        this.tvTitle.setTag(null);
        this.vTimeSale.setTag(null);
        // Stores this binding on the root view, so binding the same view again returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback47 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8 so that the first executeBindings runs both the one-time setup and the
        // item-dependent block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so pending pos or view model bits are dropped. Nothing
                // is lost, because 0x8 also falls inside the 0x9 mask that rebinds every
                // item-dependent view.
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
        // The ids 10, 17 and 25 match those passed to notifyPropertyChanged by setItem, setPos and
        // setViewModel. Any other id returns false, telling the caller the variable is not part of
        // this layout.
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
            // Bit 0x1 is the only variable bit that executeBindings tests, through the 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because pos is read only at click time.
            // The rebind requested here writes no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like pos, the view model is read only in the click handler, so bit 0x4 changes no
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (the count passed to super is 0), so no change ever
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of having them wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.models.Product item = mItem;
        java.lang.Integer pos = mPos;
        kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel viewModel = mViewModel;
        java.lang.String itemDescription = null;
        java.lang.String itemBonus = null;
        java.lang.String itemName = null;
        java.lang.String itemPrice = null;
        int descriptionVISIBILITYGONEVISIBLE = 0;
        boolean itemDescriptionIsEmpty = false;

        // Runs when the item changed (0x1) or on full invalidation (0x8). With a null item, all
        // four strings stay null: the texts are cleared and the description counts as empty.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.bonus
                    itemBonus = item.getBonus();
                    // read item.name
                    itemName = item.getName();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read TextUtils.isEmpty(item.description)
                itemDescriptionIsEmpty = android.text.TextUtils.isEmpty(itemDescription);
            // Bits 0x10 and 0x20 only record which branch of the visibility choice was taken. No
            // later code tests them.
            if((dirtyFlags & 0x9L) != 0) {
                if(itemDescriptionIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE
                descriptionVISIBILITYGONEVISIBLE = ((itemDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only on full invalidation. The listener and backgrounds depend on no variable, so item
        // changes do not redo them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clMain.setOnClickListener(mCallback47);
            // Colours are resolved from resources against each view at bind time, and each is
            // passed in the argument position bindSetDrawable reads it from.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clMain, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(clMain, R.color.ripple_effect));
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvPay, null, getColorFromResource(tvPay, R.color.very_light_pink), 12, null, null, null, null, null, null, null, null, null);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.vTimeSale, null, null, 14, null, null, null, null, 1, getColorFromResource(vTimeSale, R.color.soft_blue), null, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.tvBonus.setVisibility(descriptionVISIBILITYGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonus, itemBonus);
            this.tvDescription.setVisibility(descriptionVISIBILITYGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemDescription);
                // The price goes through StoreActivity.bindStorePrice rather than setText, so how
                // the raw price string is shown is decided there.
                kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity.bindStorePrice(this.tvPay, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
    }
    /**
     * Reads the fields when the click happens, so it uses the most recently set item and pos even
     * if no rebind has run yet. A null view model drops the click. A null item or pos is passed on
     * unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel viewModel = mViewModel;
        // item
        kr.co.dalrino.buddy.models.Product item = mItem;
        // pos
        java.lang.Integer pos = mPos;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(item, pos);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): pos
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
