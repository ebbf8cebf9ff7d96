/*
 * Implements the dropdown binding with six dirty bits and copies changed variables into the root
 * layout, the icon and the text view. Setters store a value, set their bit under the object lock,
 * notify observers and request a rebind. executeBindings snapshots and clears the bits, then runs
 * only the blocks whose masks match a set bit. The root gets the single-click listener. The icon
 * gets both the drawable and the filter state. The text gets the string and a color that falls
 * back to light_black. ivLock is held but never written here.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class LayoutDropdownBindingImpl extends LayoutDropdownBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivLock is found by its id rather than by a binding tag, so it is listed here to receive
        // array slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLock, 3);
    }

    public LayoutDropdownBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 root, 1 icon, 2 text and 3 lock. The lock view is not
        // tag-cleared below because it was found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.clMain.setTag(null);
        this.ivIcon.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; all five update masks contain it.
                mDirtyFlags = 0x20L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false.
        if (24 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setIconImage((android.graphics.drawable.Drawable) variable);
        }
        else if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else if (1 == variableId) {
            setActivatedFilter((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        // The field is stored before its bit is set, so a pass that sees bit 0x1 also sees the new
        // string.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setIconImage(@Nullable android.graphics.drawable.Drawable IconImage) {
        this.mIconImage = IconImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setActivatedFilter(@Nullable java.lang.Boolean ActivatedFilter) {
        this.mActivatedFilter = ActivatedFilter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock lets a setter that runs mid-pass
        // schedule another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        android.graphics.drawable.Drawable iconImage = mIconImage;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        java.lang.Boolean activatedFilter = mActivatedFilter;
        boolean activatedFilterUnboxActivatedFilter = false;
        int textColorGetColorFromResourceTvContentLightBlackTextColor = 0;
        java.lang.Integer textColor = mTextColor;
        boolean textColorZero = false;
        int textColorUnboxTextColor = 0;

        // Mask 0x28 is the filter bit 0x8 plus 0x20; a null Boolean unboxes to false.
        if ((dirtyFlags & 0x28L) != 0) {

                // read activatedFilter
                activatedFilterUnboxActivatedFilter = androidx.databinding.ViewDataBinding.safeUnbox(activatedFilter);
        }
        // Mask 0x30 is the text color bit 0x10 plus 0x20. Null and 0 both unbox to 0 and select
        // light_black, so setTextColor(0xFF2196F3) applies that color, while setTextColor(null)
        // applies the resource.
        if ((dirtyFlags & 0x30L) != 0) {



                // read textColor
                textColorUnboxTextColor = ViewDataBinding.safeUnbox(textColor);
            // read textColor == 0 (also true for null)
            textColorZero = textColorUnboxTextColor == 0;
            if((dirtyFlags & 0x30L) != 0) {
                if(textColorZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if(textColorZero) {

                        // read @color/light_black
                        textColorGetColorFromResourceTvContentLightBlackTextColor = getColorFromResource(tvContent, R.color.light_black);
                }
        }
        // The masks are 0x24 for the listener, 0x22 for the icon drawable, 0x28 for the filter,
        // 0x21 for the value and 0x30 for the text color. Each one contains 0x20, so invalidateAll
        // runs every block.
        if ((dirtyFlags & 0x24L) != 0) {

            // The listener is passed to the extension adapter as stored, including null.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.setOnNewSingleClickListener(this.clMain, listener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // When both icon bits are dirty, the drawable is set before the filter adapter runs on
            // the same ImageView.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, iconImage);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            kr.co.dalrino.buddy.ui.main.feed.FeedFragment.activatedFilter(this.ivIcon, activatedFilterUnboxActivatedFilter);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, value);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The resource color was read above only when textColorZero is true, so this choice
            // never uses the unread 0.
            this.tvContent.setTextColor(((textColorZero) ? (textColorGetColorFromResourceTvContentLightBlackTextColor) : (textColorUnboxTextColor)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
