/*
 * Binds the join screen. Its five profile rows and done button call JoinViewModel methods, and two
 * Boolean LiveData values from the view model drive the done button's enabled state and the
 * included loading layout. Setters and LiveData change events set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, reads only the values
 * whose bits are set, applies them, and then runs the included loading binding. The constructor
 * creates the callback objects before invalidateAll, so the first pass can attach them.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

/**
 * Implements both callback Listener interfaces, so each callback object hands its source id back
 * to this class's _internalCallbackOnClick or _internalCallbackOnSingleClick.
 */
public class ActivityJoinBindingImpl extends ActivityJoinBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener, kr.co.dalrino.buddy.generated.callback.OnSingleClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has nine binding slots; slot 7 holds the included layout_loading binding,
        // placed inside the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {7},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar has an id but no expressions, so it only gets slot 8 for lookup in the
        // bindings array.
        sViewsWithIds.put(R.id.viewAppBarContainer, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback pairs this binding with a source id from 1 to 6. The dispatch methods switch
     * on that id, and mCallback157 (id 6) is the only single-click one.
     */
    private final android.view.View.OnClickListener mCallback156;
    private final android.view.View.OnClickListener mCallback154;
    private final android.view.View.OnClickListener mCallback152;
    private final kr.co.dalrino.buddy.extensions.OnSingleClickListener mCallback157;
    private final android.view.View.OnClickListener mCallback155;
    private final android.view.View.OnClickListener mCallback153;

    public ActivityJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a nine-element array by slot index; the
        // private constructor then casts each entry into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves observable slots 0 to 2, matching the cases in
        // onFieldChange: loading, vm.onDataProgress and vm.isDone.
        super(bindingComponent, root, 3
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[4]
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[6]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[3]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[7]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[1]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[5]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[8]
            , (kr.co.dalrino.buddy.ui.components.ItemJoinView) bindings[2]
            );
        this.country.setTag(null);
        this.done.setTag(null);
        this.gender.setTag(null);
        // Registers the included loading binding as a child, so it is linked to this binding
        // rather than standing alone.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.region.setTag(null);
        this.year.setTag(null);
        setRootTag(root);
        // listeners
        mCallback156 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        mCallback154 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback152 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mCallback157 = new kr.co.dalrino.buddy.generated.callback.OnSingleClickListener(this, 6);
        mCallback155 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        mCallback153 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        // Sets the all-bit, so the first executeBindings attaches the listeners and sets the
        // loading message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x20. Every mask tested in
                // executeBindings (0x2e, 0x2a, 0x2c, 0x30) contains 0x20, so this one bit forces
                // every branch.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means either any of this binding's own bits are set or the child
            // loading binding still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 26 routes to setVm and 14 to setListener. Any other id returns false,
        // telling the caller this binding has no such variable.
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.join.JoinViewModel) variable);
        }
        else if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable kr.co.dalrino.buddy.ui.join.JoinViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x2a and 0x2c, so a new view model re-reads both LiveData
            // fields and moves their observer registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x30, so a new listener updates nothing but the
            // loading layout's listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included loading binding can also observe
        // LiveData.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number: 0 for the included loading binding, and 1 and 2 for the
        // LiveData registered in executeBindings. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsDone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        // Only fieldId 0 is treated as a change; any other field id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and listener are read once into locals, so the whole pass works with one consistent
        // pair even if a setter runs meanwhile.
        kr.co.dalrino.buddy.ui.join.JoinViewModel vm = mVm;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDone = null;
        java.lang.Boolean vmIsDoneGetValue = null;
        // Defaults for the null cases: with no vm or no isDone LiveData, the done button gets
        // false.
        boolean vmIsDoneGetValueUnboxed = false;

        // 0x2e is the union of the onDataProgress, isDone, vm and all bits; if none of these is
        // set, no view model values are read.
        if ((dirtyFlags & 0x2eL) != 0) {


                if ((dirtyFlags & 0x2aL) != 0) {

                        if (vm != null) {
                            // read vm.onDataProgress
                            vmOnDataProgress = vm.getOnDataProgress();
                        }
                        // Runs even when vmOnDataProgress is null, so slot 1 follows whatever the
                        // current vm exposes, including nothing.
                        updateLiveDataRegistration(1, vmOnDataProgress);

                        if (vmOnDataProgress != null) {
                            // read vm.onDataProgress.getValue()
                            vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (vm != null) {
                            // read vm.isDone
                            vmIsDone = vm.isDone();
                        }
                        // Slot 2 is re-pointed the same way for isDone, so its later changes come
                        // back through onChangeVmIsDone and set bit 0x4.
                        updateLiveDataRegistration(2, vmIsDone);

                        if (vmIsDone != null) {
                            // read vm.isDone.getValue()
                            vmIsDoneGetValue = vmIsDone.getValue();
                        }


                        // read safeUnbox(vm.isDone.getValue())
                        vmIsDoneGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsDoneGetValue);
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on the all-bit, because the callback fields are final
            // and never need rebinding.
            this.country.setOnClickListener(mCallback155);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.setOnNewSingleClickListener(this.done, mCallback157);
            this.gender.setOnClickListener(mCallback154);
            // The loading layout's message is always the empty string.
            this.loading.setMessage("");
            this.nickname.setOnClickListener(mCallback152);
            this.region.setOnClickListener(mCallback156);
            this.year.setOnClickListener(mCallback153);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Runs when vm, isDone or the all-bit is dirty, and passes the done view together with
            // the unboxed isDone value.
            kr.co.dalrino.buddy.ui.filter.SearchActivity.enabledButton(this.done, vmIsDoneGetValueUnboxed);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The boxed value is passed on as is, so the loading layout can receive null when the
            // vm or its LiveData is missing.
            this.loading.setShow(vmOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.loading.setListener(listener);
        }
        // Runs the child's pending bindings in the same pass, after its show and listener
        // variables have been set above.
        executeBindingsOn(loading);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 nickname, 2 year, 3 gender, 4 country, 5 region.
        // Each case reads mVm once and does nothing while it is null.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.join.JoinViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onRegionClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.join.JoinViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onGenderClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.join.JoinViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onNicknameClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.join.JoinViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onCountryClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.join.JoinViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onYearClick();
                }
                break;
            }
        }
    }
    /**
     * Only one single-click callback (id 6) exists, so sourceId is not checked; the click is
     * dropped while mVm is null.
     */
    public final void _internalCallbackOnSingleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        kr.co.dalrino.buddy.ui.join.JoinViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onDoneClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): vm.onDataProgress
        flag 2 (0x4L): vm.isDone
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
