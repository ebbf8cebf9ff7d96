/*
 * Connects a search screen's view model to its views. A progress LiveData drives the included
 * loading layout's show state, a country-info list LiveData is handed to bindSmsSearchList for the
 * RecyclerView, and a click listener is passed into the loading layout. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and refreshes just the views whose masks match. The included loading
 * binding is invalidated along with this one, gets the same lifecycle owner, and has its own
 * bindings run at the end of each pass.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class ActivitySmsSearchBindingImpl extends ActivitySmsSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has eight slots: 0 is the root, 1 and 2 are the tagged views clEdit
        // and rvMain, 3 is the included loading layout, and 4 to 7 are the views found by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {3},
            new int[] {R.layout.layout_loading});
        // These views are found by their id rather than by a binding tag, and each id is mapped to
        // its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarContainer, 4);
        sViewsWithIds.put(R.id.etCallCode, 5);
        sViewsWithIds.put(R.id.layoutEmpty, 6);
        sViewsWithIds.put(R.id.tvEmptyTitle, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills the slot array that the private
     * constructor then unpacks by index.
     */
    public ActivitySmsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySmsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[4]
            );
        // Clears the tags these views carried for mapping; setRootTag below then ties the root to
        // this binding.
        this.clEdit.setTag(null);
        // Registers loading as a child binding of this one.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMain.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20 instead of OR-ing is enough, because every mask tested in executeBindings
        // contains 0x20 and so every branch runs.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own dirty state, so it has to be invalidated separately.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding has any dirty bit or the loading binding still
        // reports some.
        synchronized(this) {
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout; 26 and 14 are the same ids the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.sms.SmsSearchViewModel) variable);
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
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.sms.SmsSearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read both LiveData fields from the new view model and
            // move their observer registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 only refreshes the loading layout's listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the contained loading binding, and 1 and 2 are the slots used by
        // updateLiveDataRegistration; the result tells whether a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmOnSearchCountryInfos((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.CountryInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks a bit; any other field id is
        // ignored.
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
    private boolean onChangeVmOnSearchCountryInfos(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.CountryInfo>> VmOnSearchCountryInfos, int fieldId) {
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
        // The flags are snapshotted and reset under the lock, so bits set by another thread during
        // this pass stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<kr.co.dalrino.buddy.models.CountryInfo> vmOnSearchCountryInfosGetValue = null;
        kr.co.dalrino.buddy.ui.sms.SmsSearchViewModel vm = mVm;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.CountryInfo>> vmOnSearchCountryInfos = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;

        // 0x2e joins every bit that either LiveData read depends on: invalidation, vm, and the two
        // fields themselves.
        if ((dirtyFlags & 0x2eL) != 0) {


            // Example: after only setVm, dirtyFlags is 0x8, so 0x8 & 0x2a is nonzero and progress
            // is re-read, and 0x8 & 0x2c also re-reads the country list.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.onDataProgress
                        vmOnDataProgress = vm.getOnDataProgress();
                    }
                    // This runs even when vmOnDataProgress is null, so a vm set to null drops the
                    // old observer.
                    updateLiveDataRegistration(1, vmOnDataProgress);


                    // If vm or its LiveData is null, the value stays null and is passed to the
                    // loading layout as is.
                    if (vmOnDataProgress != null) {
                        // read vm.onDataProgress.getValue()
                        vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.onSearchCountryInfos
                        vmOnSearchCountryInfos = vm.getOnSearchCountryInfos();
                    }
                    updateLiveDataRegistration(2, vmOnSearchCountryInfos);


                    if (vmOnSearchCountryInfos != null) {
                        // read vm.onSearchCountryInfos.getValue()
                        vmOnSearchCountryInfosGetValue = vmOnSearchCountryInfos.getValue();
                    }
            }
        }
        // These values depend on no variable, so they are applied only on full invalidation: fixed
        // styling arguments plus the greyscale line colour go to bindSetDrawable for clEdit, and
        // the loading message is set to a constant.
        if ((dirtyFlags & 0x20L) != 0) {

            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clEdit, null, null, 12, null, null, null, null, 1, getColorFromResource(clEdit, R.color.greyscale_8_line_grey_88), null, null, null);
            this.loading.setMessage("");
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.loading.setShow(vmOnDataProgressGetValue);
        }
        // 0x30 is the listener bit or invalidation.
        if ((dirtyFlags & 0x30L) != 0) {

            this.loading.setListener(listener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // A null list reaches bindSmsSearchList whenever vm or its LiveData is null.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindSmsSearchList(this.rvMain, vmOnSearchCountryInfosGetValue);
        }
        // Runs the loading layout's pending bindings after the values above were pushed into it.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): vm.onDataProgress
        flag 2 (0x4L): vm.onSearchCountryInfos
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
