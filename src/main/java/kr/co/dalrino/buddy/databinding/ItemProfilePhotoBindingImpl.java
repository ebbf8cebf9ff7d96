/*
 * Binds the item_profile_photo layout, which has no variables, so its only job is to give two
 * views their drawables. The constructor maps the layout's views into an array, hands them to the
 * parent binding and calls invalidateAll, which sets the single dirty bit and schedules a rebind.
 * executeBindings then reads and clears the bits under the lock and, while bit 0x1 is set, calls
 * bindSetDrawable on ivEmpty and viewPhotoContainer. Only invalidateAll sets that bit, so the
 * drawables are applied again only after another invalidateAll.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class ItemProfilePhotoBindingImpl extends ItemProfilePhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivPhoto is found by its id and stored at index 3, while the other slots are filled from
        // the layout's binding tags, which is why the array size passed below is 4.
        sViewsWithIds.put(R.id.ivPhoto, 3);
    }
    // views
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.AspectRatioMaterialConstraintLayout mboundView0;


    /**
     * Starts with every bit set (-1), so the binding counts as pending even before the
     * constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemProfilePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProfilePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so the views' tags
        // are free again.
        this.ivEmpty.setTag(null);
        this.mboundView0 = (kr.co.dalrino.buddy.ui.components.AspectRatioMaterialConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPhotoContainer.setTag(null);
        setRootTag(root);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside one lock means an invalidateAll that runs
            // during this pass leaves a new pending bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Arguments are positional and must follow bindSetDrawable's parameter order; here
            // only the 9th (1), 10th (the line grey color) and 13th (the ripple color) are
            // non-null. getColorFromResource resolves each color through the view's context.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(
                    this.ivEmpty,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    1,
                    getColorFromResource(this.ivEmpty, kr.co.dalrino.buddy.R.color.greyscale_8_line_grey_88),
                    null,
                    null,
                    getColorFromResource(this.ivEmpty, kr.co.dalrino.buddy.R.color.ripple_effect)
            );
            // Same helper for the photo container, but only the 13th argument, the ripple color,
            // is given.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(
                    this.viewPhotoContainer,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    getColorFromResource(this.viewPhotoContainer, kr.co.dalrino.buddy.R.color.ripple_effect)
            );
        }
    }
}
