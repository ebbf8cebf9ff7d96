/*
 * Concrete binding for item_native_ad_chat. The constructor finds the views with mapBindings,
 * hands them to ItemNativeAdChatBinding and then calls invalidateAll so a first binding pass is
 * scheduled. The four variable setters only store their values and set no dirty bits, and
 * executeBindings reads none of them, so its single step depends only on the 0x10 bit that
 * invalidateAll sets. That step styles the call-to-action button through bindSetDrawable.
 * setVariable is the by-id entry that forwards to the typed setters.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class ItemNativeAdChatBindingImpl extends ItemNativeAdChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are found by id, and the value is their slot
        // in the bindings array. Slot 0 (the root) and slot 1 (btCallToAction) are absent because
        // mapBindings finds them by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.ivAppIcon, 3);
        sViewsWithIds.put(R.id.ivAd, 4);
        sViewsWithIds.put(R.id.tvHeadLine, 5);
        sViewsWithIds.put(R.id.tvBody, 6);
    }

    public ItemNativeAdChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, covering slots 0 to 6: the two tagged views plus the five
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNativeAdChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices cross here: ivAd comes from slot 4 and ivAppIcon from slot 3, because the
        // superclass parameters follow field order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the lookup tags after mapBindings has used them leaves these views untagged.
        // setRootTag then marks the root so that a later bind on it can find this binding.
        this.btCallToAction.setTag(null);
        this.nadView.setTag(null);
        setRootTag(root);
        // This must come last, because it needs the final view fields already set. It queues the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs: 0x10 is the only bit executeBindings tests, so
                // on its own it means redo everything. It also replaces the all-ones initial
                // value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only between an invalidateAll and the next executeBindings, since none
            // of the setters sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 16, 17 and 25 route to setItem, setMode, setPos and setViewModel. An object of
        // the wrong type throws ClassCastException, and an unknown id returns false so the caller
        // can tell the value was ignored.
        if (10 == variableId) {
            setItem((kr.co.dalrino.buddy.models.responses.chat.RoomResponse) variable);
        }
        else if (16 == variableId) {
            setMode((kr.co.dalrino.buddy.ui.main.chat.ChatViewModel.Mode) variable);
        }
        else if (17 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.dalrino.buddy.models.responses.chat.RoomResponse Item) {
        // This only stores the value. No dirty bit is set and no rebind is requested, so a new
        // item does not change any view by itself.
        this.mItem = Item;
    }

    @Override
    public void setMode(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatViewModel.Mode Mode) {
        this.mMode = Mode;
    }

    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
    }

    @Override
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is registered and there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The dirty bits are copied and cleared under the lock, so bits set while this pass
            // runs are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x10, and 0x10 & 0x10 is nonzero, so the
        // button drawable is applied. A later setItem leaves the flags at 0, so a rebind then
        // skips this block.
        if ((dirtyFlags & 0x10L) != 0) {
            // The mango and ripple_effect colours are resolved against the button's context on
            // each pass. The remaining drawable arguments are null.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.btCallToAction, null, getColorFromResource(btCallToAction, R.color.mango), 12
            , null, null, null, null, null, null, null, null
            , getColorFromResource(btCallToAction, R.color.ripple_effect));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
