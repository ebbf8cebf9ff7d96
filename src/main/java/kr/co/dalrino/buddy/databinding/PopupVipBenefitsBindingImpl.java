/*
 * Connects the popup_vip_benefits layout to a VipBenefitsDialogFragment. A tap on the positive
 * text view goes to the fragment's onClick, and clBenefitVip gets a background set through
 * bindSetDrawable with a color taken from a resource. The constructor maps eleven views and marks
 * everything dirty, while setDialog sets only the dialog bit. executeBindings reads and clears the
 * dirty bits under the lock, then applies just the parts those bits cover. The listener wrapper is
 * created once and reused, with its target replaced on each bind.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.ViewExtensionKt;

public class PopupVipBenefitsBindingImpl extends PopupVipBenefitsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 10 come from these ids; slots 1 and 2, clBenefitVip and tvPositive, are found
        // by layout tag, and all must match the casts in the private constructor.
        sViewsWithIds.put(R.id.tvBenefitLabel, 3);
        sViewsWithIds.put(R.id.tvBenefit, 4);
        sViewsWithIds.put(R.id.tvFreeLabel, 5);
        sViewsWithIds.put(R.id.btVip, 6);
        sViewsWithIds.put(R.id.clBenefitLabel, 7);
        sViewsWithIds.put(R.id.clBenefitFree, 8);
        sViewsWithIds.put(R.id.vLine, 9);
        sViewsWithIds.put(R.id.viewButtonContainer, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first bind that has a non-null dialog and reused afterwards; only its target
     * changes.
     */
    private kr.co.dalrino.buddy.databinding.PopupVipBenefitsBindingImpl.OnClickListenerImpl mDialogClickListener;
    // 0x1L: dialog, 0x2L: invalidate all
    private long mDirtyFlags = -1L;

    public PopupVipBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupVipBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.clBenefitVip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPositive.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind applies both the background and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setDialog((kr.co.dalrino.buddy.ui.components.dialog.VipBenefitsDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.VipBenefitsDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Stays 0 unless the invalidate-all bit is set, the only case in which it is read.
        int clBenefitVipBackgroundColor = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.components.dialog.VipBenefitsDialogFragment dialog = mDialog;
        android.view.View.OnClickListener dialogOnClickAndroidViewViewOnClickListener = null;

        // The listener is only computed here; it is set on tvPositive at the end under the same
        // 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dialog) != null) {
                if (mDialogClickListener == null) {
                    mDialogClickListener = new kr.co.dalrino.buddy.databinding.PopupVipBenefitsBindingImpl.OnClickListenerImpl();
                }
                dialogOnClickAndroidViewViewOnClickListener = mDialogClickListener.setValue(dialog);
            }
        }
        // The background depends on no variable, so it is applied only on a full invalidate (0x2),
        // not when just the dialog changes (0x1).
        if ((dirtyFlags & 0x2L) != 0) {

                // read clBenefitVip.getContext().getColor(R.color.mango_trans_10)
                clBenefitVipBackgroundColor = getColorFromResource(clBenefitVip, R.color.mango_trans_10);
            // The color is resolved through the view's context; 16 and the null arguments are
            // passed to bindSetDrawable as they stand.
            ViewExtensionKt.bindSetDrawable(this.clBenefitVip, null, clBenefitVipBackgroundColor, 16, null, null, null, null, null, null, null, null, null);
        }
        // A null dialog leaves the listener null, which removes any click handler from tvPositive.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvPositive.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.dalrino.buddy.ui.components.dialog.VipBenefitsDialogFragment value;
        public OnClickListenerImpl setValue(kr.co.dalrino.buddy.ui.components.dialog.VipBenefitsDialogFragment value) {
            this.value = value;
            // Null for a null target, so the caller can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0); 
        }
    }
}
