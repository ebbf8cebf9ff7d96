/*
 * Binds the main screen. A root ConstraintLayout holds a ViewPager2 and two included layouts,
 * bottom navigation and loading, and MainViewModel's unread-count and progress LiveData values are
 * fed into them. It uses the same dirty-bit scheme: setters and LiveData events set bits and
 * request a rebind. executeBindings copies and clears the bits, pushes the dirty values into the
 * child bindings, and then runs bottom navigation followed by loading.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the bottom navigation include, 2 the loading include, and 3
        // the ViewPager2 found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_navigation", "layout_loading"},
            new int[] {1, 2},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_bottom_navigation,
                    kr.co.dalrino.buddy.R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp2Main, 3);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 covers the observable slots in onFieldChange: loading,
        // unreadCount, incBottomNav and onDataProgress.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (kr.co.dalrino.buddy.databinding.LayoutBottomNavigationBinding) bindings[1]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.container.setTag(null);
        // Both includes are registered as children of this binding.
        setContainedBinding(this.incBottomNav);
        setContainedBinding(this.loading);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the all-bit. Every mask in executeBindings (0xca, 0xc2, 0xc8, 0xc0,
                // 0x90) contains it, so one invalidation refreshes everything.
                mDirtyFlags = 0x80L;
        }
        // Each child binding keeps its own flags and is invalidated separately.
        incBottomNav.invalidateAll();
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
        if (incBottomNav.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 14 is the listener, 2 the activity and 25 the view model; any other id
        // returns false.
        if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else if (2 == variableId) {
            setActivity((kr.co.dalrino.buddy.ui.main.MainActivity) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setActivity(@Nullable kr.co.dalrino.buddy.ui.main.MainActivity Activity) {
        // Only stores the activity. It sets no dirty bit and requests no rebind, so this call
        // alone starts no binding pass.
        this.mActivity = Activity;
    }
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in masks 0xc2, 0xc8 and 0xc0, so a new view model re-reads both LiveData
            // fields and is handed to the bottom navigation.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incBottomNav.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 3 are the LiveData registered in executeBindings; slots 0 and 2 are the
        // included bindings. Their bits 0x1 and 0x4 appear in no mask, so such a change only
        // schedules a pass that runs the children.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUnreadCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeIncBottomNav((kr.co.dalrino.buddy.databinding.LayoutBottomNavigationBinding) object, fieldId);
            case 3 :
                return onChangeViewModelOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncBottomNav(kr.co.dalrino.buddy.databinding.LayoutBottomNavigationBinding IncBottomNav, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnDataProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change made mid-pass sets new bits and triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        kr.co.dalrino.buddy.ui.main.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUnreadCount = null;
        java.lang.Integer viewModelUnreadCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnDataProgress = null;
        java.lang.Boolean viewModelOnDataProgressGetValue = null;

        if ((dirtyFlags & 0xcaL) != 0) {


                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.unreadCount
                            viewModelUnreadCount = viewModel.getUnreadCount();
                        }
                        // Runs even with a null LiveData, so slot 1 always matches the current
                        // view model.
                        updateLiveDataRegistration(1, viewModelUnreadCount);

                        if (viewModelUnreadCount != null) {
                            // read viewModel.unreadCount.getValue()
                            viewModelUnreadCountGetValue = viewModelUnreadCount.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onDataProgress
                            viewModelOnDataProgress = viewModel.getOnDataProgress();
                        }
                        // Slot 3 follows onDataProgress the same way; its changes return through
                        // onChangeViewModelOnDataProgress as bit 0x8.
                        updateLiveDataRegistration(3, viewModelOnDataProgress);

                        if (viewModelOnDataProgress != null) {
                            // read viewModel.onDataProgress.getValue()
                            viewModelOnDataProgressGetValue = viewModelOnDataProgress.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The bottom navigation receives the view model itself whenever it or the all-bit
            // changes.
            this.incBottomNav.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The boxed Integer is passed as is, so the bottom navigation gets null when there is
            // no view model or no value.
            this.incBottomNav.setUnread(viewModelUnreadCountGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.loading.setShow(viewModelOnDataProgressGetValue);
        }
        // 0x90 is the listener bit plus the all-bit; only the loading layout uses the listener.
        if ((dirtyFlags & 0x90L) != 0) {

            this.loading.setListener(listener);
        }
        // Children run after their variables are set in this pass, bottom navigation first and
        // then loading.
        executeBindingsOn(incBottomNav);
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): viewModel.unreadCount
        flag 2 (0x4L): incBottomNav
        flag 3 (0x8L): viewModel.onDataProgress
        flag 4 (0x10L): listener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
