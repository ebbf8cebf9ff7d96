/*
 * Connects the service screen's layout to a ServiceViewModel and turns row taps into view-model
 * calls. The constructor collects the views from the inflated tree, builds eight click listeners
 * that each carry a source id from 1 to 8, and marks everything dirty so the first executeBindings
 * pass attaches them. That pass also asks SystemUtils whether the device is Korean and hands the
 * answer to bindIsKoreanView for the business row. A tap comes back through
 * _internalCallbackOnClick, which reads the current mVm and calls the matching handler, doing
 * nothing while no view model is set. mDirtyFlags is the shared state, read and written under a
 * lock on this in every method that touches it.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

/**
 * Implementing the callback Listener lets each
 * kr.co.dalrino.buddy.generated.callback.OnClickListener made in the constructor call back into
 * _internalCallbackOnClick with its own source id, so one method serves all eight clickable rows.
 */
public class ActivityServiceBindingImpl extends ActivityServiceBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar has no bound expression, so it is listed here by its resource id to give
        // mapBindings a fixed slot for it, index 9, which reaches the superclass as bindings[9].
        sViewsWithIds.put(R.id.viewAppBarContainer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.ItemServiceView mboundView1;
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.ItemServiceView mboundView2;
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.ItemServiceView mboundView3;
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.ItemServiceView mboundView4;
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.ItemServiceView mboundView5;
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.ItemServiceView mboundView6;
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.ItemServiceView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;

    public ActivityServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array mapBindings fills: index 0 is the root
        // ConstraintLayout, 1 to 7 are the ItemServiceView rows kept in this class, 8 is the row
        // handed to the superclass and 9 the app bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass this binding observes no fields, which is why onFieldChange
        // can always return false; bindings[8] and bindings[9] are handed to the superclass, which
        // holds them as its own fields.
        super(bindingComponent, root, 0
            , (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[8]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[9]
            );
        // Every mapped view, root included, has its tag cleared once it is held in a field.
        this.isvBusiness.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback146 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 7);
        // Source ids, not the field numbers, are what _internalCallbackOnClick switches on:
        // mCallback140 through mCallback147 carry ids 1 through 8, so mCallback140 (id 1) on
        // mboundView1 leads to onFaqClick and mCallback147 (id 8) on isvBusiness leads to
        // onBusinessClick.
        mCallback147 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 8);
        mCallback144 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        mCallback145 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 6);
        mCallback142 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback143 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        mCallback140 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mCallback141 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        // Setting the full-rebind bit and requesting a rebind here is what schedules the first
        // executeBindings pass, the one that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces whatever was pending, including the vm bit 0x1; nothing
                // is lost because the 0x2 branch in executeBindings is the only work that pass
                // does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so after setVm alone (0x1) this reports true even though
            // executeBindings would then change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the same id setVm passes to notifyPropertyChanged; any other id is left alone and
        // reported back as false so the caller knows this layout holds no such variable.
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel Vm) {
        // setVm only raises bit 0x1, which executeBindings never tests, so swapping the view model
        // redraws nothing; the new one still takes effect because every click handler reads mVm at
        // the moment of the tap.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to the superclass there is never a field to react to,
        // so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setVm or invalidateAll that
            // runs while views are being updated sets fresh bits and gets its own pass instead of
            // being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
        boolean vmIsKo = false;

        // listeners and the language-dependent view are only bound on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            // The language check is made once per full rebind; a vm-only pass does not repeat it,
            // and the listeners, being fixed objects made in the constructor, need attaching only
            // once.
            vmIsKo = kr.co.dalrino.buddy.utils.SystemUtils.INSTANCE.isKorean();
            this.isvBusiness.setOnClickListener(mCallback147);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindIsKoreanView(this.isvBusiness, vmIsKo);
            this.mboundView1.setOnClickListener(mCallback140);
            this.mboundView2.setOnClickListener(mCallback141);
            this.mboundView3.setOnClickListener(mCallback142);
            this.mboundView4.setOnClickListener(mCallback143);
            this.mboundView5.setOnClickListener(mCallback144);
            this.mboundView6.setOnClickListener(mCallback145);
            this.mboundView7.setOnClickListener(mCallback146);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case mirrors one listener id. Ids 6 and 7 also resolve a string, management_policy
        // or center_open_source_license, from the clicked row's resources and pass it to
        // onOperationClick or onLicenseClick; the other six call a handler with no arguments.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // The test uses the local copy taken above, so a setVm(null) from another thread
                // between the test and the call cannot turn into a null dereference.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onFaqClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onReportBugClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onReportPrivacyClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onAdClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onTermClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    java.lang.String vmOnOperationClickViewMboundView6ResourcesGetStringRStringManagementPolicy = null;

                    // The string is looked up at tap time, not at bind time, through mboundView6's
                    // resources.
                    vmOnOperationClickViewMboundView6ResourcesGetStringRStringManagementPolicy = mboundView6.getResources().getString(R.string.management_policy);

                    vm.onOperationClick(vmOnOperationClickViewMboundView6ResourcesGetStringRStringManagementPolicy);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    java.lang.String vmOnLicenseClickViewMboundView7ResourcesGetStringRStringCenterOpenSourceLicense = null;

                    vmOnLicenseClickViewMboundView7ResourcesGetStringRStringCenterOpenSourceLicense = mboundView7.getResources().getString(R.string.center_open_source_license);

                    vm.onLicenseClick(vmOnLicenseClickViewMboundView7ResourcesGetStringRStringCenterOpenSourceLicense);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Id 8 is the one listener set on a view held by the superclass, isvBusiness,
                    // rather than on one of the mboundView rows.
                    vm.onBusinessClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
