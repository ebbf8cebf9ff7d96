/*
 * Binds the VIP store screen's views to a VIPStoreViewModel and a click listener, and hosts an
 * included loading layout. Setters record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose inputs changed. Two LiveData values of the view model are observed in slots 0 and 1,
 * so their changes arrive through onFieldChange as bits 0x1 and 0x2. Clicks on the month, year and
 * restore views pass through three numbered callbacks to _internalCallbackOnClick, which calls
 * into whatever view model is current at click time.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

/**
 * Implements the Listener interface so that the three click callbacks created in the constructor
 * can report back to this binding by their number.
 */
public class ActivityVipStoreBindingImpl extends ActivityVipStoreBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 28 slots: slot 0 is the root, slots 1 to 9 are views the
        // constructor reads by position, slot 10 is the included loading layout, and slots 11 to
        // 27 are plain views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Places layout_loading inside the root (index 0) and stores its binding at slot 10, which
        // the constructor later reads as mboundView01.
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {10},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        // Maps view ids to slots 11 to 27 so mapBindings can find views that have no binding
        // expression of their own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarContainer, 11);
        sViewsWithIds.put(R.id.nickname, 12);
        sViewsWithIds.put(R.id.ivClose, 13);
        sViewsWithIds.put(R.id.ivVip, 14);
        sViewsWithIds.put(R.id.tvVipContent, 15);
        sViewsWithIds.put(R.id.tvVipDesc, 16);
        sViewsWithIds.put(R.id.tvBenefitLabel, 17);
        sViewsWithIds.put(R.id.tvBenefit, 18);
        sViewsWithIds.put(R.id.tvFreeLabel, 19);
        sViewsWithIds.put(R.id.btVip, 20);
        sViewsWithIds.put(R.id.clBenefitLabel, 21);
        sViewsWithIds.put(R.id.clBenefitFree, 22);
        sViewsWithIds.put(R.id.idv1, 23);
        sViewsWithIds.put(R.id.idv2, 24);
        sViewsWithIds.put(R.id.idv3, 25);
        sViewsWithIds.put(R.id.idv4, 26);
        sViewsWithIds.put(R.id.idv5, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout. Its show and listener values are pushed from
     * executeBindings, and invalidation, pending checks and the lifecycle owner are forwarded to
     * it.
     */
    @NonNull
    private final kr.co.dalrino.buddy.databinding.LayoutLoadingBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback160;
    /**
     * These listener objects are created once in the constructor and attached to their views only
     * when bit 0x40 is set in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback158;
    private final android.view.View.OnClickListener mCallback159;

    /**
     * mapBindings walks the inflated root and fills the 28-slot array using sIncludes and
     * sViewsWithIds. The private constructor then reads each view from it by slot.
     */
    public ActivityVipStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityVipStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching LiveData slots 0 and 1 used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[23]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[24]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[25]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[26]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // Tags are cleared on views that were located by position, once mapBindings has found
        // them.
        this.clBenefitVip.setTag(null);
        this.clCaption.setTag(null);
        this.clMonth.setTag(null);
        this.clYear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[10];
        // Registers the included loading binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback160 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        // The ids 1, 2 and 3 are the cases of _internalCallbackOnClick: 1 is attached to clMonth,
        // 2 to clYear and 3 to mboundView9 in executeBindings.
        mCallback158 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mCallback159 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        // Starts with every binding marked dirty, so the first executeBindings does a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own forces a full pass, because it overlaps every mask tested in
                // executeBindings: 0x63, 0x61, 0x62, 0x40 and 0x44.
                mDirtyFlags = 0x40L;
        }
        // The included loading binding is invalidated as well, so it also rebinds fully on its
        // next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit set, or if the included loading
        // binding still has pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a variable id to its setter: 14 is the listener, 2 the activity, 20 show and 25 the
        // view model. Any other id returns false and changes nothing. A value of the wrong type
        // throws ClassCastException at the cast.
        if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else if (2 == variableId) {
            setActivity((kr.co.dalrino.buddy.ui.main.VIPStoreActivity) variable);
        }
        else if (20 == variableId) {
            setShow((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.VIPStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        // Bit 0x4 matches only the 0x44 mask. A new listener is therefore just handed to the
        // included loading binding, and no LiveData is read again.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable kr.co.dalrino.buddy.ui.main.VIPStoreActivity Activity) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads mActivity.
        this.mActivity = Activity;
    }
    @Override
    public void setShow(@Nullable java.lang.Boolean Show) {
        // Only stores the value, like setActivity. The loading view's show value comes from the
        // view model's onDataProgress, not from mShow.
        this.mShow = Show;
    }
    @Override
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.VIPStoreViewModel ViewModel) {
        // Bit 0x20 falls in the 0x61 and 0x62 masks, so the next pass reads both LiveData from the
        // new view model and moves the observers to them. Colours and the listener are left alone,
        // because 0x20 misses both 0x40 and 0x44.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData in the included layout is observed with the same
        // lifecycle as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed slot reports a change. Slot 0 is onProductDetails and slot 1 is
        // onDataProgress, as registered in executeBindings. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnProductDetails((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.android.billingclient.api.ProductDetails>>) object, fieldId);
            case 1 :
                return onChangeViewModelOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnProductDetails(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.android.billingclient.api.ProductDetails>> ViewModelOnProductDetails, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnDataProgress, int fieldId) {
        // Follows the same rule but sets bit 0x2, so only the loading view's show value is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works with one set of values, even if a
        // setter runs at the same time.
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnDataProgress = null;
        java.util.ArrayList<com.android.billingclient.api.ProductDetails> viewModelOnProductDetailsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.android.billingclient.api.ProductDetails>> viewModelOnProductDetails = null;
        int colorFromResourceClMonthRippleEffect = 0;
        int colorFromResourceClYearRippleEffect = 0;
        java.lang.Boolean viewModelOnDataProgressGetValue = null;
        int colorFromResourceMboundView9LightBlack = 0;
        int colorFromResourceMboundView9RippleEffect = 0;
        kr.co.dalrino.buddy.ui.main.VIPStoreViewModel viewModel = mViewModel;
        int colorFromResourceClMonthSoftBlue = 0;
        int colorFromResourceClBenefitVipMangoTrans10 = 0;
        int colorFromResourceClYearDuskBlue = 0;

        // Example: onProductDetails posts a new list, so dirtyFlags is 0x1. 0x1 & 0x63 enters this
        // block, 0x1 & 0x61 reads the list, and 0x1 & 0x62 is 0, so progress is skipped.
        if ((dirtyFlags & 0x63L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onProductDetails
                    viewModelOnProductDetails = viewModel.getOnProductDetails();
                }
                // Runs even when the view model or its LiveData is null. Passing null removes the
                // observer from the previously registered LiveData, and the price views then
                // receive a null list.
                updateLiveDataRegistration(0, viewModelOnProductDetails);

                if (viewModelOnProductDetails != null) {
                    // read viewModel.onProductDetails.getValue()
                    viewModelOnProductDetailsGetValue = viewModelOnProductDetails.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onDataProgress
                    viewModelOnDataProgress = viewModel.getOnDataProgress();
                }
                updateLiveDataRegistration(1, viewModelOnDataProgress);

                if (viewModelOnDataProgress != null) {
                    // read viewModel.onDataProgress.getValue()
                    viewModelOnDataProgressGetValue = viewModelOnDataProgress.getValue();
                }
            }
        }
        // Colours are resolved only on a full bind (bit 0x40), because they come from resources
        // and not from any variable.
        if ((dirtyFlags & 0x40L) != 0) {

                // read @color/mango_trans_10
                colorFromResourceClBenefitVipMangoTrans10 = getColorFromResource(clBenefitVip, R.color.mango_trans_10);
                // read @color/soft_blue
                colorFromResourceClMonthSoftBlue = getColorFromResource(clMonth, R.color.soft_blue);
                // read @color/ripple_effect
                colorFromResourceClMonthRippleEffect = getColorFromResource(clMonth, R.color.ripple_effect);
                // read @color/dusk_blue
                colorFromResourceClYearDuskBlue = getColorFromResource(clYear, R.color.dusk_blue);
                // read @color/ripple_effect
                colorFromResourceClYearRippleEffect = getColorFromResource(clYear, R.color.ripple_effect);
                // read @color/light_black
                colorFromResourceMboundView9LightBlack = getColorFromResource(mboundView9, R.color.light_black);
                // read @color/ripple_effect
                colorFromResourceMboundView9RippleEffect = getColorFromResource(mboundView9, R.color.ripple_effect);
        }

        if ((dirtyFlags & 0x40L) != 0) {
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clBenefitVip, null, colorFromResourceClBenefitVipMangoTrans10, 16, null, null, null, null, null, null, null, null, null);

            kr.co.dalrino.buddy.ui.main.VIPStoreActivity.bindTextFormat(this.clCaption, 0);
            // Click listeners are attached only on full binds. Each callback reads mViewModel at
            // click time, so a later setViewModel needs no reattachment.
            this.clMonth.setOnClickListener(mCallback158);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clMonth, null, colorFromResourceClMonthSoftBlue, 16, null, null, null, null, null, null, null, null, colorFromResourceClMonthRippleEffect);
            this.clYear.setOnClickListener(mCallback159);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clYear, null, colorFromResourceClYearDuskBlue, 16, null, null, null, null, null, null, null, null, colorFromResourceClYearRippleEffect);
            this.mboundView9.setOnClickListener(mCallback160);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView9, null, colorFromResourceMboundView9LightBlack, 14, null, null, null, null, null, null, null, null, colorFromResourceMboundView9RippleEffect);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // With a null view model or a LiveData that has no value yet, setShow receives null.
            this.mboundView01.setShow(viewModelOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Passes the listener into the included layout; no view of this layout gets it
            // directly.
            this.mboundView01.setListener(listener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Both pairs of views receive the same product list, which may be null. true is passed
            // for mboundView2 and mboundView3, and false for mboundView5 and mboundView6.
            kr.co.dalrino.buddy.ui.main.VIPStoreActivity.bindTextPaintFlags(this.mboundView2, viewModelOnProductDetailsGetValue, true);
            kr.co.dalrino.buddy.ui.main.VIPStoreActivity.bindPrice(this.mboundView3, viewModelOnProductDetailsGetValue, true);
            kr.co.dalrino.buddy.ui.main.VIPStoreActivity.bindTextPaintFlags(this.mboundView5, viewModelOnProductDetailsGetValue, false);
            kr.co.dalrino.buddy.ui.main.VIPStoreActivity.bindPrice(this.mboundView6, viewModelOnProductDetailsGetValue, false);
        }
        // Runs the included binding's pending work after its show and listener values were set
        // above, so it binds with the new values in this same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with in the constructor. An unknown id
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.VIPStoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The view model is read once into a local, so a concurrent setViewModel cannot
                // null it between the check and the call. When it is null, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.android.billingclient.api.ProductDetails>> viewModelOnProductDetails = viewModel.getOnProductDetails();
                    if (viewModelOnProductDetails != null) {
                        // Passes the list currently held by onProductDetails, which may be null.
                        // The click is ignored when onProductDetails itself is null.
                        viewModel.onClickVIPMonth(viewModelOnProductDetails.getValue());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.VIPStoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.android.billingclient.api.ProductDetails>> viewModelOnProductDetails = viewModel.getOnProductDetails();
                    if (viewModelOnProductDetails != null) {
                        // Same guards as the month case, but calls onClickVIPYear with the current
                        // list.
                        viewModel.onClickVIPYear(viewModelOnProductDetails.getValue());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.VIPStoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Restore needs no product list, only a view model that is not null.
                    viewModel.onClickRestore();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.onProductDetails
        flag 1 (0x2L): viewModel.onDataProgress
        flag 2 (0x4L): listener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
