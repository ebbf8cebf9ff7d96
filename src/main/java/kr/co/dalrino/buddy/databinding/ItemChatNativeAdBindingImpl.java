/*
 * Concrete binding for item_chat_native_ad that has no binding expressions. It wraps the root
 * FrameLayout and only stores the four variables when they are set. When bound, it just clears its
 * dirty flags. Construction calls invalidateAll, so the first executeBindings pass runs but finds
 * nothing to apply.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChatNativeAdBindingImpl extends ItemChatNativeAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No extra id map is needed, because the only view is the root itself, which sits in slot
        // 0 of the single-slot array passed to mapBindings.
        sViewsWithIds = null;
    }

    public ItemChatNativeAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChatNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag mapBindings used to find the frame, then associates root with this
        // binding.
        this.flAdFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same full-rebind bit as the other item bindings. Here it only keeps
                // hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 0x10L;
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
        // Ids 10, 17 and 25 map to item, pos and viewModel, as in the detail bindings, and 16 maps
        // to mode. Any other id returns false.
        if (10 == variableId) {
            setItem((kr.co.dalrino.buddy.models.responses.chat.RoomResponse) variable);
        }
        else if (17 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setMode((kr.co.dalrino.buddy.ui.main.chat.ChatViewModel.Mode) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter only stores its value, without setting a dirty bit or notifying, because
     * executeBindings reads none of these variables.
     */
    public void setItem(@Nullable kr.co.dalrino.buddy.models.responses.chat.RoomResponse Item) {
        this.mItem = Item;
    }
    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
    }
    public void setMode(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatViewModel.Mode Mode) {
        this.mMode = Mode;
    }
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
