/*
 * Concrete app bar binding: it pulls the four views out of the inflated tree by slot index, then
 * paints a ripple-color drawable on the back icon and the end label. It has no variables and no
 * observed fields, so its only state is one dirty bit, 0x1, which invalidateAll sets and
 * executeBindings consumes.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.ViewExtensionKt;

public class LayoutAppBarDefaultBindingImpl extends LayoutAppBarDefaultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvTitle is located by its id into slot 3; slots 0 to 2 are filled from tagged views
        // while mapBindings walks the tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    public LayoutAppBarDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAppBarDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 back icon, 2 end label, 3 title and 0 container; 0 local fields because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views; tvTitle, found by id, is
        // skipped.
        this.ivBack.setTag(null);
        this.tvEnd.setTag(null);
        this.viewTabContainer.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first binding pass applies the drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are read and cleared under the lock, so an invalidateAll that arrives after this
        // point schedules a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Only the final argument, the ripple_effect color, is given; the eleven arguments
            // before it are null.
            ViewExtensionKt.bindSetDrawable(this.ivBack, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(ivBack, R.color.ripple_effect));

            ViewExtensionKt.bindSetDrawable(this.tvEnd, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(tvEnd, R.color.ripple_effect));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
