/*
 * Binds item_range_slider by locating its views only: the layout has no variables or expressions,
 * so executeBindings just clears the dirty flags. The constructor lets mapBindings fill a 14-slot
 * array, with index 0 for the FrameLayout root and 1 to 13 from the id table, then passes the
 * slots to the parent in the order of its fields.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class ItemRangeSliderBindingImpl extends ItemRangeSliderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index must match the slot passed for the same field below. For example,
        // R.id.lower_circle maps to 9, and bindings[9] is the first argument, lowerCircle.
        sViewsWithIds.put(R.id.range_container, 1);
        sViewsWithIds.put(R.id.range_left_space, 2);
        sViewsWithIds.put(R.id.range_center_space, 3);
        sViewsWithIds.put(R.id.range_right_space, 4);
        sViewsWithIds.put(R.id.sliderStartPoint, 5);
        sViewsWithIds.put(R.id.sliderEndPoint, 6);
        sViewsWithIds.put(R.id.lower_thumb_left_space, 7);
        sViewsWithIds.put(R.id.lower_thumb, 8);
        sViewsWithIds.put(R.id.lower_circle, 9);
        sViewsWithIds.put(R.id.lower_thumb_right_space, 10);
        sViewsWithIds.put(R.id.upper_thumb_left_space, 11);
        sViewsWithIds.put(R.id.upper_thumb, 12);
        sViewsWithIds.put(R.id.upper_thumb_right_space, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;


    /**
     * Starts with every bit set (-1), so the binding counts as pending until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ItemRangeSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemRangeSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        // The root is held only here, because the parent class has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules a rebind; the pass that follows only resets the
        // flags.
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
        // Nothing is stored: every id is accepted and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to the parent is 0), so there is
        // no change to react to.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Resetting the flags makes hasPendingBindings report false after the pass, since there
        // are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
