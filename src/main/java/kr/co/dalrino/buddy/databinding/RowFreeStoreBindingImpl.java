/*
 * Binds one row: the constructor resolves seven views into an array, creates a click callback and
 * marks everything dirty. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under a lock and applies only the parts they
 * select: the title text from the item name, and on a full pass the root click listener and ripple
 * background. Bit 0x1 stands for the item, 0x2 for the view model and 0x8 for a full rebind. A
 * root click comes back through _internalCallbackOnClick and is forwarded with the current item to
 * the view model.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class RowFreeStoreBindingImpl extends RowFreeStoreBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 are not listed here, yet the
        // constructor still reads them as the root and tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.ivNew, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.ivNext, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public RowFreeStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowFreeStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvTitle is slot 1, tvContent slot 5 and ivNext
        // slot 6. The 0 means no observed fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and title once mapping has read them.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback20 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback20 exists, because the first full pass installs it on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, but 0x8 alone still refreshes the
                // title, since the 0x9 mask includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not yet consumed the pending changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 25 and 22 select item, view model and unread; any other id returns false,
        // meaning this layout has no such variable.
        if (10 == variableId) {
            setItem((kr.co.dalrino.buddy.models.Free) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreViewModel) variable);
        }
        else if (22 == variableId) {
            setUnread((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.dalrino.buddy.models.Free Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is the one that makes the next pass refresh the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch in executeBindings tests 0x2; the view model is instead read when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setUnread(@Nullable java.lang.Integer Unread) {
        // Only stores the value: no dirty bit and no rebind, so no view here reflects it, and
        // getUnread returns it.
        this.mUnread = Unread;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the same lock as the setters means a concurrent
            // setter's bit lands in the next pass and is not lost.
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.models.Free item = mItem;
        kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreViewModel viewModel = mViewModel;
        int getColorFromResourceViewMboundView0RippleEffect = 0;
        java.lang.String itemName = null;

        // 0x9 matches the item bit or a full pass. After only setItem, 0x1 & 0x9 = 1 and the title
        // updates; after only setViewModel, 0x2 & 0x9 = 0 and nothing does. A null item leaves
        // itemName null, so the title is set to null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // Runs only on a full pass: the click listener and a ripple colour, with every other
        // drawable argument null.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback20);
            // read getColorFromResource(view, R.color.ripple_effect)
            getColorFromResourceViewMboundView0RippleEffect = getColorFromResource(mboundView0, R.color.ripple_effect);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView0, null, null, null, null,
                        null, null, null, null,
                        null, null, null, getColorFromResourceViewMboundView0RippleEffect);
        }
        // Same mask as above, applied after the root background.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kr.co.dalrino.buddy.models.Free item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model turns the click into a no-op; the item is forwarded as is, even when
        // null.
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
