/*
 * Keeps a dot image and a content text in step with three variables: a string, a drawable and a
 * nullable color integer. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and writes
 * only the changed values into the views. The constructor finds the three views, clears their tags
 * and calls invalidateAll, so the first pass writes every view.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class LayoutDotTextInfoBindingImpl extends LayoutDotTextInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutDotTextInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the view tree: slot 0 is the root
        // ConstraintLayout, slot 1 is the dot ImageView and slot 2 is the text view. No included
        // layouts or id-only views are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDotTextInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.clMain.setTag(null);
        this.ivDot.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings run updates all three views even
        // though no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means "rebind everything", and every update mask in executeBindings
                // contains it. Assigning it instead of OR-ing is enough, because 0x8 alone already
                // selects every block.
                mDirtyFlags = 0x8L;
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
        // Each id is the same value its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (24 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setDotColor((android.graphics.drawable.Drawable) variable);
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
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setDotColor(@Nullable android.graphics.drawable.Drawable DotColor) {
        this.mDotColor = DotColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Reading and zeroing the bits in one locked step means a setter that runs during this
        // pass leaves a fresh bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        android.graphics.drawable.Drawable dotColor = mDotColor;
        java.lang.Integer textColor = mTextColor;
        int textColorGetColorFromResourceTvContentLightBlackTextColor = 0;
        int textColorUnboxTextColor = 0;
        boolean textColorZero = false;

        // Mask 0xc is the text color bit 0x4 plus 0x8. safeUnbox turns null into 0, and 0 selects
        // the light_black resource. For example, null or 0 gives light_black, while 0xFF000000 is
        // applied as given. A fully transparent color of 0 therefore can never be set.
        if ((dirtyFlags & 0xcL) != 0) {



                // read textColor
                textColorUnboxTextColor = ViewDataBinding.safeUnbox(textColor);
            // read textColor == 0 (also true for null)
            textColorZero = textColorUnboxTextColor == 0;
            if((dirtyFlags & 0xcL) != 0) {
                if(textColorZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if(textColorZero) {

                        // read @color/light_black
                        textColorGetColorFromResourceTvContentLightBlackTextColor = getColorFromResource(tvContent, R.color.light_black);
                }
        }
        // Mask 0xa is the dot bit 0x2 plus 0x8; the value block below uses 0x9, which is bit 0x1
        // plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDot, dotColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, value);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvContent.setTextColor(((textColorZero) ? (textColorGetColorFromResourceTvContentLightBlackTextColor) : (textColorUnboxTextColor)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
