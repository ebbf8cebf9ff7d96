/*
 * Binds a friend photo item layout: it maps the layout's five views into fields and, on the first
 * bind pass, attaches one click listener to the root container. Setting the item or the view model
 * sets a dirty bit and requests a rebind, but the bind pass reads neither value. Both values are
 * read at click time instead, when callback id 1 forwards the click to the view model's
 * onClickProfile together with the current dropdown visibility. Category and position are stored
 * without marking anything dirty.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.generated.callback.OnClickListener;

/**
 * Receives clicks from the generated OnClickListener built in the constructor, which calls back
 * into _internalCallbackOnClick with its source id.
 */
public class ItemFriendPhotoBindingImpl extends ItemFriendPhotoBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the bindings array that mapBindings fills; slot 0,
     * the root container, is not listed here, and slots 1 to 4 match the casts in the super
     * constructor call.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPhoto, 1);
        sViewsWithIds.put(R.id.viewDistanceContainer, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.ivLocation, 4);
    }
    /**
     * All bits start set; the constructor's invalidateAll call replaces them with 0x10 before any
     * bind pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.view.View.OnClickListener mCallback139;

    public ItemFriendPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots, indices 0 to 4, hold the container and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFriendPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (kr.co.dalrino.buddy.ui.components.AspectRatioMaterialConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the tag the layout put on the container, now that mapBindings has used it to find
        // the view.
        this.container.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives; with a single callback the id is
        // not checked there.
        mCallback139 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, and it is the one bit executeBindings tests, so a full
                // invalidation re-attaches the click listener and does nothing else.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and executeBindings use for the flags.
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
            // Routes the generated variable ids to setters; an unknown id returns false so the
            // caller can tell the variable does not belong to this layout.
            if (10 == variableId) {
                setItem((kr.co.dalrino.buddy.models.Friends) variable);
            }
            else if (3 == variableId) {
                setCategory((kr.co.dalrino.buddy.models.enums.SortingType) variable);
            }
            else if (17 == variableId) {
                setPos((java.lang.Integer) variable);
            }
            else if (25 == variableId) {
                setViewModel((kr.co.dalrino.buddy.ui.main.friend.FriendViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.dalrino.buddy.models.Friends Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item; executeBindings clears it but binds nothing from it, so a
            // new item takes effect only at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable kr.co.dalrino.buddy.models.enums.SortingType Category) {
        // Stored only: unlike setItem, this sets no dirty bit, sends no property notification and
        // requests no rebind.
        this.mCategory = Category;
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
    }
    @Override
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.friend.FriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model and is handled the same way as the item bit.
            mDirtyFlags |= 0x8L;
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
        // Takes the flags and zeroes them under the lock, so a change made while views are being
        // bound schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.models.Friends item = mItem;
        kr.co.dalrino.buddy.ui.main.friend.FriendViewModel viewModel = mViewModel;
        // Only invalidateAll sets 0x10, so item or view model changes alone never touch the
        // listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mCallback139);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kr.co.dalrino.buddy.models.Friends item = mItem;
        kr.co.dalrino.buddy.ui.main.friend.FriendViewModel viewModel = mViewModel;
        // viewModel.isDropdownVisible()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDropdownVisible = null;

        // The click is dropped when there is no view model or its dropdown LiveData is null; the
        // item may be null and is passed as is. Example: a dropdown value of true leads to
        // onClickProfile(item, true).
        if (viewModel != null) {
            viewModelIsDropdownVisible = viewModel.isDropdownVisible();
            if (viewModelIsDropdownVisible != null) {
                viewModel.onClickProfile(item, viewModelIsDropdownVisible.getValue().booleanValue());
            }
        }
    }
}
