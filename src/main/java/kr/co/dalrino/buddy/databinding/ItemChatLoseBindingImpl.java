/*
 * Concrete binding for item_chat_lose that locates its views, installs two click listeners and
 * applies two backgrounds on a full bind. Construction maps views into an array, hands them to the
 * base, clears their tags and calls invalidateAll, which sets the one dirty bit executeBindings
 * acts on. executeBindings copies and clears mDirtyFlags under the lock, then applies listeners
 * and drawables only if that bit was set. Clicks come back through _internalCallbackOnClick, which
 * reads mViewModel when the click happens rather than at bind time.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class ItemChatLoseBindingImpl extends ItemChatLoseBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array. Slots 0 to 3 are the tagged views the constructor reads directly, so these
        // entries run from 4 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idv1, 4);
        sViewsWithIds.put(R.id.idv2, 5);
        sViewsWithIds.put(R.id.idv3, 6);
        sViewsWithIds.put(R.id.idv4, 7);
        sViewsWithIds.put(R.id.idv5, 8);
        sViewsWithIds.put(R.id.tvWarning, 9);
        sViewsWithIds.put(R.id.tvWarningConfirm, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback71;

    public ItemChatLoseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root for 11 slots, indices 0 through 10, which matches the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChatLoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which is why onFieldChange has nothing to react to and
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[4]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[5]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[6]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[7]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find the bound views. setRootTag then
        // associates root with this binding, so a later bind on the same view can find it.
        this.clWarning.setTag(null);
        this.llHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOverTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mCallback71 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with 0x10, the only bit executeBindings tests, and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings clears the flags, and
            // again after any setViewModel or invalidateAll call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. An id this layout does not declare returns false, so the
        // caller can tell the variable was not accepted. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        if (23 == variableId) {
            setUnregister((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setItem((kr.co.dalrino.buddy.models.ClientMessage) variable);
        }
        else if (17 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. executeBindings reads none of unregister, item or pos, so no dirty
     * bit is set here.
     */
    public void setUnregister(@Nullable Boolean Unregister) {
        this.mUnregister = Unregister;
    }
    public void setItem(@Nullable kr.co.dalrino.buddy.models.ClientMessage Item) {
        this.mItem = Item;
    }
    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
    }
    /**
     * Example: with flags at 0, this setter leaves them at 0x8, and executeBindings then finds 0x8
     * & 0x10 == 0 and applies nothing. The new view model still takes effect because the click
     * handlers read mViewModel at click time.
     */
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running on another thread
            // during binding sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x10L) != 0) {
            this.clWarning.setOnClickListener(mCallback70);
            // Each colour is resolved against its own view's context through getColorFromResource
            // before it is passed to bindSetDrawable.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clWarning, null, getColorFromResource(clWarning, R.color.light_black_trans_70), 12, null, null, null, null, null, null, null, null, getColorFromResource(clWarning, R.color.ripple_effect));
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.llHeader, null, getColorFromResource(llHeader, R.color.very_light_white), 12, null, null, null, null, null, null, null, null, null);
            this.tvOverTime.setOnClickListener(mCallback71);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

            switch(sourceId) {
            
                // Case 2 is the tvOverTime listener. If no view model is set, the click is
                // ignored; case 1 does the same for clWarning with onClickWarning.
                case 2: {
                    kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.onClickOverTime();
                    }
                    break;
                }
                case 1: {
                    kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.onClickWarning();
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
