/*
 * Binds the term screen's layout to a ServiceViewModel: a root ConstraintLayout, seven
 * ItemServiceView rows, and an app bar taken from slot 8 of the mapped view array. Three events
 * mark work to do, each by setting a bit in mDirtyFlags and requesting a rebind: setting the view
 * model, a change in its locale LiveData, or a full invalidation. executeBindings then takes and
 * clears those bits under the lock, observes the current locale LiveData again, and pushes its
 * value into rows 4 to 7 through TermActivity.serviceView. Each row's click wrapper calls
 * _internalCallbackOnClick with its own id, which chooses the view-model handler and the string
 * resource passed to it.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the seven click wrappers made in the constructor all
 * call back into this object, each carrying its own numeric id.
 */
public class ActivityTermBindingImpl extends ActivityTermBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only viewAppBarContainer is found by id, at slot 8. The other eight views fill slots 0 to 7,
     * which is why mapBindings is asked for 9 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarContainer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * In mboundView1 to mboundView7, the digit in each name is the array slot the view came from.
     * It is also the id of the click callback attached to it and the case that handles its clicks.
     */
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
    private final View.OnClickListener mCallback7;
    /**
     * Each callback is created once and never replaced, so attaching them again on a later full
     * refresh sets the same objects.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps the view tree under root into a 9-slot array before the private constructor reads the
     * views out of it.
     */
    public ActivityTermBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTermBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed value, the locale LiveData
        // registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[8]
            );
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
        // Stores this binding on the root view's tag so the root can later be traced back to it.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs last, so every view field and callback is assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in. Any pending 0x1 or 0x2 bit is not needed,
                // because a 0x4 pass also re-reads the locale (0x4 is inside the 0x7 mask) and
                // reattaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from any setVm, locale change or invalidation until the next
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted, the same id setVm reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of
        // another type fails the cast with ClassCastException.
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
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so the next pass observes the new model's
            // locale in place of the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration made (the locale LiveData), so any other id
        // returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLocale((androidx.lifecycle.MutableLiveData<java.util.Locale>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLocale(androidx.lifecycle.MutableLiveData<java.util.Locale> VmLocale, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind
        // for bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change that arrives while views
        // are being updated sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.util.Locale> vmLocale = null;
        java.util.Locale vmLocaleGetValue = null;

        // 0x7 covers all three bits: locale changed (0x1), view model set (0x2) and full refresh
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.locale
                    vmLocale = vm.getLocale();
                }
                // Runs even when vmLocale is null, so setting a null view model also stops
                // observing the previous model's locale.
                updateLiveDataRegistration(0, vmLocale);


                // vmLocaleGetValue stays null when there is no view model or the LiveData holds no
                // value, and serviceView then receives null.
                if (vmLocale != null) {
                    // read vm.locale.getValue()
                    vmLocaleGetValue = vmLocale.getValue();
                }
        }
        // Listeners are attached only on a full refresh. For example, a locale change gives
        // dirtyFlags 0x1, and 0x1 & 0x4 is 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only rows 4 to 7 receive the locale. Rows 1 to 3 get click listeners but no locale
            // binding.
            kr.co.dalrino.buddy.ui.main.etc.service.TermActivity.serviceView(this.mboundView4, vmLocaleGetValue);
            kr.co.dalrino.buddy.ui.main.etc.service.TermActivity.serviceView(this.mboundView5, vmLocaleGetValue);
            kr.co.dalrino.buddy.ui.main.etc.service.TermActivity.serviceView(this.mboundView6, vmLocaleGetValue);
            kr.co.dalrino.buddy.ui.main.etc.service.TermActivity.serviceView(this.mboundView7, vmLocaleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id given to each wrapper in the constructor: 1 service, 2 location, 3
        // privacy, 4 youth, 5 recommendation, 6 marketing, 7 report infringement. Each case checks
        // mVm for null, so a click before setVm does nothing. The text passed is looked up through
        // the clicked row's own Resources at click time.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickReportInfringement(mboundView7.getResources().getString(R.string.report_infringement));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onRecommendClick(mboundView5.getResources().getString(R.string.recommendation));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onMarketingClick(mboundView6.getResources().getString(R.string.term_of_agreement));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onPrivacyClick(mboundView3.getResources().getString(R.string.privacy_policy));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onYouthClick(mboundView4.getResources().getString(R.string.youth));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onServiceClick(mboundView1.getResources().getString(R.string.terms_of_service));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onLocationClick(mboundView2.getResources().getString(R.string.terms_of_location_service));
                }
                break;
            }
        }
    }
}
