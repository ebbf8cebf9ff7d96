/*
 * Concrete binding for item_photo_gallery. The constructor finds the root ConstraintLayout and the
 * PhotoView with mapBindings and then calls invalidateAll to schedule a first pass. setItem sets
 * dirty bit 0x1 and requests a rebind. setPos and setViewModel only store their values.
 * executeBindings copies and clears the bits under a lock and reloads the photo with setImageView
 * whenever bit 0x1 or the full-invalidate bit 0x8 is set.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPhotoGalleryBindingImpl extends ItemPhotoGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts, and every view is found by its binding tag
        // rather than by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPhotoGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length: slot 0 is the root ConstraintLayout and slot 1 is the PhotoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPhotoGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            );
        // The tags are cleared once mapBindings has used them to locate the views.
        this.ivPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the view fields are set, so the queued first pass can read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones initial value with 0x8, the bit executeBindings
                // treats as redo everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true after invalidateAll or setItem until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 17 and 25 route to setItem, setPos and setViewModel. A value of the wrong type
        // throws ClassCastException, and an unknown id returns false.
        if (10 == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.profile.PhotoGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed in, so a pending full invalidate (0x8) is kept alongside it.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(10) informs property listeners of the change, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        // This only stores the value, with no dirty bit and no rebind, so a new position leaves
        // the photo unchanged.
        this.mPos = Pos;
    }

    @Override
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.profile.PhotoGalleryViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock keeps any set during this pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;
        // 0x9 is 0x1 | 0x8. Example: after construction the flags are 0x8, and 0x8 & 0x9 is 8, so
        // the image loads even while mItem is still null. After setItem the flags are 0x1, and 0x1
        // & 0x9 is 1, so it reloads. After only setPos the flags are 0, so nothing runs.
        if ((dirtyFlags & 0x9L) != 0) {
            // The item String is read once before the check, so the value passed is the one
            // current at the start of this pass.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.setImageView(this.ivPhoto, item, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
