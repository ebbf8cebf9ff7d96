/*
 * Binds the multi-message screen's views to a MessageViewModel and an OnSingleClickListener.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected LiveData values,
 * re-registers their observers and pushes the values into the views. Six click callbacks are
 * created once in the constructor and attached on the first full pass; each routes through
 * _internalCallbackOnClick, which calls a view model handler. Text typed into etMessage flows back
 * into vm.bindEditing, and the included loading binding shares invalidation, lifecycle owner and
 * pending work.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bits of mDirtyFlags: 0x1 loading binding, 0x2 isEnabledButton, 0x4 selectCountry, 0x8
 * selectSendOrder, 0x10 onDataProgress, 0x20 selectSendCount, 0x40 selectRegion, 0x80 bindEditing,
 * 0x100 selectGender, 0x200 vm, 0x400 listener and 0x800 full rebind. Each mask tested in
 * executeBindings is a union of these bits.
 */
public class ActivityMultiMessageBindingImpl extends ActivityMultiMessageBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 15 slots. The layout_loading include sits inside the root view
        // (slot 0), and its binding is stored in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {10},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        // Views that carry an id but no binding expression get fixed slots 11 to 14, so that
        // mapBindings can place them. For example, title lands in slot 13 and is passed to the
        // superclass as bindings[13].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 11);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvTopDescription, 12);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.title, 13);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.clUseCount, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Each click callback field wraps this binding together with a source id: 112 through 117
     * carry ids 1 through 6. _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bindEditing: writes the edited text back into vm.bindEditing
            java.lang.String vmBindEditing = TextViewBindingAdapter.getTextString(etMessage);
            // localize variables for thread safety
            // vm
            kr.co.dalrino.buddy.ui.message.MessageViewModel vm = mVm;
            // vm.bindEditing
            androidx.lifecycle.MutableLiveData<String> vmBindEditing1 = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.bindEditing != null
            boolean vmBindEditingJavaLangObjectNull = false;



            // If vm or vm.bindEditing is null, the typed text is not written anywhere, and the
            // edit stays only in the EditText.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmBindEditing1 = vm.getBindEditing();

                vmBindEditingJavaLangObjectNull = (vmBindEditing1) != (null);
                if (vmBindEditingJavaLangObjectNull) {




                    // This write fires the observer registered in slot 7, which sets bit 0x80
                    // through onChangeVmBindEditing and schedules a rebind of etMessage.
                    vmBindEditing1.setValue(((java.lang.String) vmBindEditing));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 15-element array, using the include and id
     * tables above to decide which slot each view goes into.
     */
    public ActivityMultiMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMultiMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local field slots, 0 to 8. They match the cases in
        // onFieldChange: slot 0 is the contained loading binding and slots 1 to 8 are the view
        // model's LiveData fields.
        super(bindingComponent, root, 9
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[2]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[6]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[5]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[10]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[11]
            );
        // Clears the tags that mapBindings used to find these views.
        this.button.setTag(null);
        this.country.setTag(null);
        this.etMessage.setTag(null);
        this.gender.setTag(null);
        this.ijvSendCount.setTag(null);
        this.ijvSendOrder.setTag(null);
        // Registers the included loading binding as local field 0, so a change inside it reaches
        // onChangeLoading.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.region.setTag(null);
        this.tvUseCount.setTag(null);
        this.tvUseCountDesc.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback116 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        mCallback112 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mCallback117 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 6);
        mCallback113 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        mCallback114 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback115 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        // Replaces the initial -1 flags with 0x800 alone and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed. 0x800 alone is enough, because every
                // mask in executeBindings contains it, so each block runs once, including the
                // one-time listener setup.
                mDirtyFlags = 0x800L;
        }
        // The included layout is invalidated too, so a full rebind here also fully rebinds the
        // loading view.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included loading binding counts as pending for this binding as
        // well.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ids 26 (vm) and 14 (listener) are accepted. Any other id returns false
        // without changing anything.
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.message.MessageViewModel) variable);
        }
        else if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.message.MessageViewModel Vm) {
        // The field is written before the lock is taken. The setter then marks the change and
        // notifies observers of property 26.
        this.mVm = Vm;
        synchronized(this) {
            // 0x200 is part of every view-model mask, 0xa02 through 0xb00. So a new view model
            // makes the next pass re-read all eight LiveData fields and move the observer
            // registrations to its objects. Because 0x800 stays clear, the click listeners are not
            // attached again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x400 appears only in the 0xc00 mask. So a new listener reruns just
            // loading.setListener and reads no LiveData.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The loading binding gets the same owner, so its LiveData observation follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to setContainedBinding (0) or updateLiveDataRegistration
        // (1 to 8). Returning true tells the superclass that a rebind is needed; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmIsEnabledButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSelectCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSelectSendOrder((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.MultiSendOrder>) object, fieldId);
            case 4 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmSelectSendCount((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.Count>) object, fieldId);
            case 6 :
                return onChangeVmSelectRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmBindEditing((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmSelectGender((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        // Only fieldId 0 sets this handler's bit and returns true. Any other fieldId returns false
        // and leaves the flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each LiveData handler from here on follows the same pattern and owns one bit: 0x2 for
     * isEnabledButton, up to 0x100 for selectGender.
     */
    private boolean onChangeVmIsEnabledButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnabledButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSelectCountry(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectCountry, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSelectSendOrder(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.MultiSendOrder> VmSelectSendOrder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSelectSendCount(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.Count> VmSelectSendCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSelectRegion(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectRegion, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmBindEditing(androidx.lifecycle.MutableLiveData<java.lang.String> VmBindEditing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSelectGender(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender> VmSelectGender, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsEnabledButtonBoolean = false;
        java.lang.String vmSelectCountry = null;
        kr.co.dalrino.buddy.core.EnumApp.MultiSendOrder vmSelectSendOrder = null;
        java.lang.String vmSelectRegion = null;
        java.lang.Boolean vmOnDataProgressBoolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBindEditing = null;
        java.lang.String vmBindEditingGetValue = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.Count> vmSelectSendCount = null;
        // mVm and mListener are read once into locals, so the whole pass uses one consistent pair
        // even if a setter runs meanwhile.
        kr.co.dalrino.buddy.ui.message.MessageViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender> vmSelectGender = null;
        kr.co.dalrino.buddy.models.enums.Gender vmSelectGenderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEnabledButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.MultiSendOrder> vmSelectSendOrder1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectRegion1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectCountry1 = null;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        kr.co.dalrino.buddy.core.EnumApp.Count vmSelectSendCountGetValue = null;

        // 0xbfe covers every bit except 0x1 and 0x400. So a change of only the listener skips all
        // LiveData reads.
        if ((dirtyFlags & 0xbfeL) != 0) {


            // Example: isEnabledButton posts a new value, so dirtyFlags is 0x2. 0x2 & 0xa02 is
            // nonzero, so only this read block and the matching button update run; the other masks
            // miss.
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (vm != null) {
                        // read vm.isEnabledButton
                        vmIsEnabledButton = vm.isEnabledButton();
                    }
                    // The registration is updated even when vm is null. Passing null clears slot
                    // 1, so LiveData from a replaced view model no longer triggers rebinds here.
                    updateLiveDataRegistration(1, vmIsEnabledButton);


                    // read vm.isEnabledButton.getValue(), null counts as false
                    vmIsEnabledButtonBoolean = ViewDataBinding.safeUnbox(vmIsEnabledButton != null ? vmIsEnabledButton.getValue() : null);
            }
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (vm != null) {
                        // read vm.selectCountry
                        vmSelectCountry1 = vm.getSelectCountry();
                    }
                    // If vm or its selectCountry is null, vmSelectCountry stays null and
                    // bindItemJoinText receives null.
                    updateLiveDataRegistration(2, vmSelectCountry1);


                    if (vmSelectCountry1 != null) {
                        // read vm.selectCountry.getValue()
                        vmSelectCountry = vmSelectCountry1.getValue();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (vm != null) {
                        // read vm.selectSendOrder
                        vmSelectSendOrder1 = vm.getSelectSendOrder();
                    }
                    updateLiveDataRegistration(3, vmSelectSendOrder1);


                    if (vmSelectSendOrder1 != null) {
                        // read vm.selectSendOrder.getValue()
                        vmSelectSendOrder = vmSelectSendOrder1.getValue();
                    }
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (vm != null) {
                        // read vm.onDataProgress
                        vmOnDataProgress = vm.getOnDataProgress();
                    }
                    updateLiveDataRegistration(4, vmOnDataProgress);


                    // The value is kept as a Boolean rather than unboxed, so null can reach
                    // loading.setShow.
                    if (vmOnDataProgress != null) {
                        // read vm.onDataProgress.getValue()
                        vmOnDataProgressBoolean = vmOnDataProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (vm != null) {
                        // read vm.selectSendCount
                        vmSelectSendCount = vm.getSelectSendCount();
                    }
                    // One read of selectSendCount feeds two views below: ijvSendCount and
                    // tvUseCount.
                    updateLiveDataRegistration(5, vmSelectSendCount);


                    if (vmSelectSendCount != null) {
                        // read vm.selectSendCount.getValue()
                        vmSelectSendCountGetValue = vmSelectSendCount.getValue();
                    }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (vm != null) {
                        // read vm.selectRegion
                        vmSelectRegion1 = vm.getSelectRegion();
                    }
                    updateLiveDataRegistration(6, vmSelectRegion1);


                    if (vmSelectRegion1 != null) {
                        // read vm.selectRegion.getValue()
                        vmSelectRegion = vmSelectRegion1.getValue();
                    }
            }
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (vm != null) {
                        // read vm.bindEditing
                        vmBindEditing = vm.getBindEditing();
                    }
                    // Together with the inverse listener installed in the 0x800 block, this
                    // registration makes etMessage a two-way binding of vm.bindEditing.
                    updateLiveDataRegistration(7, vmBindEditing);


                    if (vmBindEditing != null) {
                        // read vm.bindEditing.getValue()
                        vmBindEditingGetValue = vmBindEditing.getValue();
                    }
            }
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (vm != null) {
                        // read vm.selectGender
                        vmSelectGender = vm.getSelectGender();
                    }
                    updateLiveDataRegistration(8, vmSelectGender);


                    if (vmSelectGender != null) {
                        // read vm.selectGender.getValue()
                        vmSelectGenderGetValue = vmSelectGender.getValue();
                    }
            }
        }
        // This one-time setup runs only on a full rebind. It is not rerun when vm or listener
        // change, so the six click callbacks stay attached to the same callback objects for the
        // binding's life.
        if ((dirtyFlags & 0x800L) != 0) {

            this.button.setOnClickListener(mCallback117);
            this.country.setOnClickListener(mCallback113);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.etMessage, null, null, 12, null, null, null, null, 1, getColorFromResource(this.etMessage, kr.co.dalrino.buddy.R.color.greyscale_8_line_grey_88), null, null, null);
            // Only the inverse-binding hook is installed; the before, on and after text-change
            // hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, null, null, null, etMessageandroidTextAttrChanged);
            this.gender.setOnClickListener(mCallback112);
            this.ijvSendCount.setOnClickListener(mCallback116);
            this.ijvSendOrder.setOnClickListener(mCallback115);
            this.region.setOnClickListener(mCallback114);
            kr.co.dalrino.buddy.ui.message.MultiMessageActivity.descriptionDesc(this.tvUseCountDesc, true);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // The button's enabled state tracks vm.isEnabledButton, with a null value applied as
            // false.
            kr.co.dalrino.buddy.ui.filter.SearchActivity.enabledButton(this.button, vmIsEnabledButtonBoolean);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindItemJoinText(this.country, vmSelectCountry);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            // Pushes vm.bindEditing into the EditText whenever that LiveData changes or vm is
            // replaced.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, vmBindEditingGetValue);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindGender(this.gender, vmSelectGenderGetValue);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            // A single 0x20 change updates both the send-count item and the use-count text from
            // the same value, which may be null.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindSendCount(this.ijvSendCount, vmSelectSendCountGetValue);
            kr.co.dalrino.buddy.ui.message.MultiMessageActivity.description(this.tvUseCount, vmSelectSendCountGetValue);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindSendOrder(this.ijvSendOrder, vmSelectSendOrder);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            this.loading.setShow(vmOnDataProgressBoolean);
        }
        // 0xc00 is the listener bit or a full rebind. Replacing vm alone does not reach this
        // block.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.loading.setListener(listener);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindItemJoinText(this.region, vmSelectRegion);
        }
        // Runs the loading binding's own pending work only after setShow and setListener have been
        // applied to it in this pass.
        executeBindingsOn(loading);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the callback was built with. Every case reads mVm once, and a null
        // view model makes the click a no-op.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.message.MessageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 5 belongs to ijvSendCount.
                    vm.onSendCountClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.message.MessageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 1 belongs to gender.
                    vm.onClickGender();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.message.MessageViewModel vm = mVm;
                // vm.message
                androidx.lifecycle.MutableLiveData<String> vmMessage = null;
                // vm.message != null
                boolean vmMessageJavaLangObjectNull = false;
                // vm.message.getValue()
                java.lang.String vmMessageGetValue = null;
                // vm.selectGender
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender> vmSelectGender = null;
                // vm.selectGender != null
                boolean vmSelectGenderJavaLangObjectNull = false;
                // vm.selectGender.getValue()
                kr.co.dalrino.buddy.models.enums.Gender vmSelectGenderGetValue = null;
                // vm.selectCountry
                androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectCountry = null;
                // vm.selectCountry != null
                boolean vmSelectCountryJavaLangObjectNull = false;
                // vm.selectCountry.getValue()
                java.lang.String vmSelectCountryGetValue = null;
                // vm.selectRegion
                androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectRegion = null;
                // vm.selectRegion != null
                boolean vmSelectRegionJavaLangObjectNull = false;
                // vm.selectRegion.getValue()
                java.lang.String vmSelectRegionGetValue = null;
                // vm.selectSendOrder
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.MultiSendOrder> vmSelectSendOrder = null;
                // vm.selectSendOrder != null
                boolean vmSelectSendOrderJavaLangObjectNull = false;
                // vm.selectSendOrder.getValue()
                kr.co.dalrino.buddy.core.EnumApp.MultiSendOrder vmSelectSendOrderGetValue = null;
                // vm.selectSendCount
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.Count> vmSelectSendCount = null;
                // vm.selectSendCount != null
                boolean vmSelectSendCountJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Id 6 belongs to the button. The text passed on is vm.message, which this binding
                // neither observes nor writes; etMessage writes vm.bindEditing instead.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmMessage = vm.getMessage();

                    vmMessageJavaLangObjectNull = (vmMessage) != (null);
                    if (vmMessageJavaLangObjectNull) {


                        vmMessageGetValue = vmMessage.getValue();

                        vmSelectGender = vm.getSelectGender();

                        vmSelectGenderJavaLangObjectNull = (vmSelectGender) != (null);
                        if (vmSelectGenderJavaLangObjectNull) {


                            vmSelectGenderGetValue = vmSelectGender.getValue();

                            vmSelectCountry = vm.getSelectCountry();

                            vmSelectCountryJavaLangObjectNull = (vmSelectCountry) != (null);
                            if (vmSelectCountryJavaLangObjectNull) {


                                vmSelectCountryGetValue = vmSelectCountry.getValue();

                                vmSelectRegion = vm.getSelectRegion();

                                vmSelectRegionJavaLangObjectNull = (vmSelectRegion) != (null);
                                if (vmSelectRegionJavaLangObjectNull) {


                                    vmSelectRegionGetValue = vmSelectRegion.getValue();

                                    vmSelectSendOrder = vm.getSelectSendOrder();

                                    vmSelectSendOrderJavaLangObjectNull = (vmSelectSendOrder) != (null);
                                    if (vmSelectSendOrderJavaLangObjectNull) {


                                        vmSelectSendOrderGetValue = vmSelectSendOrder.getValue();

                                        vmSelectSendCount = vm.getSelectSendCount();

                                        vmSelectSendCountJavaLangObjectNull = (vmSelectSendCount) != (null);
                                        if (vmSelectSendCountJavaLangObjectNull) {
                                            // onSendClick is called only when vm and all six
                                            // LiveData objects are non-null. Their current values
                                            // may still be null and are passed as they are. For
                                            // example, if getSelectRegion() returns null, the
                                            // click does nothing at all.
                                            vm.onSendClick(vmMessageGetValue, vmSelectGenderGetValue, vmSelectCountryGetValue, vmSelectRegionGetValue, vmSelectSendOrderGetValue, vmSelectSendCount.getValue());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.message.MessageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 2 belongs to country.
                    vm.onCountryClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.message.MessageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 3 belongs to region.
                    vm.onRegionClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.message.MessageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 4 belongs to ijvSendOrder.
                    vm.onSendOrderClick();
                }
                break;
            }
        }
    }
}
