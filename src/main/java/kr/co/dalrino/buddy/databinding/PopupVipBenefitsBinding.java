/*
 * Declares the typed view fields and the dialog variable for the popup_vip_benefits layout, plus
 * static factories that inflate or bind that layout. Each inflate or bind overload without a
 * component delegates to the overload taking DataBindingUtil's default component, which calls
 * ViewDataBinding's inflateInternal or bind with R.layout.popup_vip_benefits. The constructor only
 * stores the views it is given. The subclass implements setDialog, and getDialog returns the
 * protected mDialog field that the subclass writes.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public abstract class PopupVipBenefitsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btVip;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat clBenefitFree;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat clBenefitLabel;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat clBenefitVip;
    @NonNull
    public final android.widget.TextView tvBenefit;
    @NonNull
    public final android.widget.TextView tvBenefitLabel;
    @NonNull
    public final android.widget.TextView tvFreeLabel;
    @NonNull
    public final android.widget.TextView tvPositive;
    @NonNull
    public final android.view.View vLine;
    @NonNull
    public final android.widget.LinearLayout viewButtonContainer;
    @Bindable
    protected kr.co.dalrino.buddy.ui.components.dialog.VipBenefitsDialogFragment mDialog;

    /**
     * Only stores the views it receives; the subclass finds them, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected PopupVipBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton btVip
        , androidx.appcompat.widget.LinearLayoutCompat clBenefitFree
        , androidx.appcompat.widget.LinearLayoutCompat clBenefitLabel
        , androidx.appcompat.widget.LinearLayoutCompat clBenefitVip
        , android.widget.TextView tvBenefit
        , android.widget.TextView tvBenefitLabel
        , android.widget.TextView tvFreeLabel
        , android.widget.TextView tvPositive
        , android.view.View vLine
        , android.widget.LinearLayout viewButtonContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btVip = btVip;
        this.clBenefitFree = clBenefitFree;
        this.clBenefitLabel = clBenefitLabel;
        this.clBenefitVip = clBenefitVip;
        this.tvBenefit = tvBenefit;
        this.tvBenefitLabel = tvBenefitLabel;
        this.tvFreeLabel = tvFreeLabel;
        this.tvPositive = tvPositive;
        this.vLine = vLine;
        this.viewButtonContainer = viewButtonContainer;
    }
    /**
     * The implementation stores the value in mDialog, which getDialog returns, and schedules a
     * rebind.
     */
    public abstract void setDialog(@Nullable kr.co.dalrino.buddy.ui.components.dialog.VipBenefitsDialogFragment Dialog);
    @Nullable
    public kr.co.dalrino.buddy.ui.components.dialog.VipBenefitsDialogFragment getDialog() {
        return mDialog;
    }
    @NonNull
    public static PopupVipBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupVipBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_vip_benefits, root, attachToRoot, component);
    }
    @NonNull
    public static PopupVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupVipBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<PopupVipBenefitsBinding>inflateInternal(inflater, R.layout.popup_vip_benefits, null, false, component);
    }
    @NonNull
    public static PopupVipBenefitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupVipBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating one; the result is
        // cast to this type.
        return (PopupVipBenefitsBinding)bind(component, view, R.layout.popup_vip_benefits);
    }
}
