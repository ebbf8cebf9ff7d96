/*
 * Implements the block screen binding: it maps six views, sets up the button's click listener and
 * the description container's background, and forwards button clicks to
 * BlockViewModel.onInquiryClick. mDirtyFlags holds 0x1 for a new view model and 0x2 for a full
 * invalidation. executeBindings acts only on 0x2, so setting vm changes no view, and the model is
 * read afresh on each click.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.BR;
import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.ViewExtensionKt;
import kr.co.dalrino.buddy.generated.callback.OnClickListener;

public class ActivityBlockBindingImpl extends ActivityBlockBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold id-only views, after the tagged views at 0 to 2, which is why
        // mapBindings allocates 6 slots.
        sViewsWithIds.put(R.id.viewAppBarContainer, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields match onFieldChange, which has nothing to observe and always returns
        // false.
        super(bindingComponent, root, 0
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewDescriptionContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so each full invalidation redoes the
                // listener and background setup.
                mDirtyFlags = 0x2L;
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
        if (BR.vm == variableId) {
            setVm((kr.co.dalrino.buddy.ui.block.BlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable kr.co.dalrino.buddy.ui.block.BlockViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only flags 0x1. No expression in executeBindings reads vm, so the pass this triggers
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.block.BlockViewModel vm = mVm;

        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback79);
            // Passes the very_light_white color and the constant 12, with every other styling
            // argument null. Because these values never change, this runs only on invalidation.
            ViewExtensionKt.bindSetDrawable(this.viewDescriptionContainer, null, getColorFromResource(viewDescriptionContainer, R.color.very_light_white), 12, null, null, null, null, null, null, null, null, null);
        }
    }
    /**
     * With a single callback (source id 1), sourceId is never checked; a null mVm makes the click
     * a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        kr.co.dalrino.buddy.ui.block.BlockViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onInquiryClick();
        }
    }
    // callback sources
    private final View.OnClickListener mCallback79;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
