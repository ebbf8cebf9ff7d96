/*
 * Binds the FAQ search screen's views to an FAQViewModel and to an included loading layout.
 * Setters and LiveData change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes the flags and clears them under the lock, reads only the view-model
 * values whose bits are set, and pushes them into the views. Text typed into etSearch flows back
 * to the view model through an inverse listener, and taps on clInquiry return through
 * _internalCallbackOnClick. The constructor ends with invalidateAll, so the first pass binds
 * everything.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.ViewExtensionKt;

/**
 * Implements the click-callback listener interface so that the one OnClickListener built in the
 * constructor, with source id 1, can route taps back into _internalCallbackOnClick.
 */
public class ActivityFaqSearchBindingImpl extends ActivityFaqSearchBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eighteen binding slots. Slot 0 is the root, which includes layout_loading in
        // slot 5. Slots 1 to 4 hold the views whose state this class sets. The IDs mapped below
        // fill slots 6 to 17, which are only exposed as fields.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {5},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarContainer, 6);
        sViewsWithIds.put(R.id.tvSearchResult, 7);
        sViewsWithIds.put(R.id.vMargin, 8);
        sViewsWithIds.put(R.id.elvFaq, 9);
        sViewsWithIds.put(R.id.clEmpty, 10);
        sViewsWithIds.put(R.id.ivEmpty, 11);
        sViewsWithIds.put(R.id.tvEmpty, 12);
        sViewsWithIds.put(R.id.clCategory, 13);
        sViewsWithIds.put(R.id.tvCategoryTitle, 14);
        sViewsWithIds.put(R.id.tflCategory, 15);
        sViewsWithIds.put(R.id.ivIcon, 16);
        sViewsWithIds.put(R.id.appCompatTextView3, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final kr.co.dalrino.buddy.databinding.LayoutLoadingBinding loadingLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mInquiryClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etSearch's text changes and copies the current text into
        // viewModel.onBindSearchEditing. If no view model or LiveData is set, the edit is dropped
        // and nothing is written.
        @Override
        public void onChange() {
            // Inverse of viewModel.onBindSearchEditing.getValue()
            //         is viewModel.onBindSearchEditing.setValue(java.lang.String)
            String viewModelOnBindSearchEditingGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel viewModel = mViewModel;
            // viewModel.onBindSearchEditing
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOnBindSearchEditing1 = null;

            if (viewModel != null) {
                viewModelOnBindSearchEditing1 = viewModel.getOnBindSearchEditing();

                if (viewModelOnBindSearchEditing1 != null) {
                    viewModelOnBindSearchEditing1.setValue(viewModelOnBindSearchEditingGetValue);
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any pass runs. Bits 0x1 to 0x8 are the four LiveData slots, 0x10 is the listener, 0x80 is
     * the view model and 0x100 is a full rebind. Higher bits are set only inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFaqSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into an 18-element array using the include and ID tables, then
        // hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityFaqSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching the four cases in
        // onFieldChange. The casts pick each view out of the mapped array by its slot index.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ExpandableListView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[6]
            );
        // Clears the binding tags that were used while mapping views to slots.
        this.clInquiry.setTag(null);
        this.clSearch.setTag(null);
        this.clSearchEmpty.setTag(null);
        this.etSearch.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[5];
        // Registers the included loading binding as a child of this binding.
        setContainedBinding(this.loadingLayout);
        setRootTag(root);
        // listeners
        mInquiryClickListener = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings run every branch, including the one-time setup guarded
        // by 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x100 alone is enough, because every mask that
                // executeBindings tests against mDirtyFlags includes that bit.
                mDirtyFlags = 0x100L;
        }
        // The included loading layout keeps its own flags, so it must be invalidated separately.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding's flags or the included loading binding's
        // flags are non-zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else if (2 == variableId) {
            setActivity((kr.co.dalrino.buddy.ui.main.etc.service.FAQSearchActivity) variable);
        }
        else if (20 == variableId) {
            setShow((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        // Sets 0x10 so the next pass hands the listener to the loading layout, then notifies
        // property 14 and schedules a rebind.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable kr.co.dalrino.buddy.ui.main.etc.service.FAQSearchActivity Activity) {
        // Only stores the value. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mActivity.
        this.mActivity = Activity;
    }
    @Override
    public void setShow(@Nullable java.lang.Boolean Show) {
        // Only stores the value, like setActivity; executeBindings never reads mShow.
        this.mShow = Show;
    }
    @Override
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel ViewModel) {
        // Sets 0x80, which is part of the 0x183, 0x184 and 0x188 masks. The next pass therefore
        // re-reads the LiveData values and moves the observers to the new view model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes its own LiveData, so it needs the same owner.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // A handler returns true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnFaqSearchList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.FaqItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelOnSearchFirst((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOnBindSearchEditing((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnFaqSearchList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.FaqItem>> ViewModelOnFaqSearchList, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Bit 0x1 falls inside 0x183, so
        // onSearchFirst is read again before the list size is checked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnSearchFirst(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnSearchFirst, int fieldId) {
        // Bit 0x2 falls inside 0x183, so the visibility of both result panels is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnDataProgress, int fieldId) {
        // Bit 0x4 falls only inside 0x184, so only the loading layout's show value is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnBindSearchEditing(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOnBindSearchEditing, int fieldId) {
        // Bit 0x8 falls inside 0x188, which rewrites etSearch's text. Text the user types comes
        // back this way through the inverse listener.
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
            // Takes the flags and clears them in one locked step. A change that arrives during the
            // pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel viewModel = mViewModel;
        boolean viewModelOnSearchFirstGetValue = false;
        java.lang.Boolean viewModelOnDataProgressGetValue = null;
        java.lang.String viewModelOnBindSearchEditingGetValue = null;
        boolean isSearchResultEmpty = false;
        boolean hasSearchResult = false;
        int clSearchVisibility = View.VISIBLE;
        int clSearchEmptyVisibility = View.VISIBLE;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnSearchFirst = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnDataProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOnBindSearchEditing1 = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.FaqItem>> viewModelFaqSearchList = null;
        java.util.ArrayList<kr.co.dalrino.buddy.models.FaqItem> viewModelFaqSearchListGetValue = null;

        // 0x18f covers the four LiveData bits plus the view-model and full-rebind bits. Each inner
        // block re-reads its value only when its own bit, 0x80 or 0x100 is set.
        if ((dirtyFlags & 0x18fL) != 0) {
            if ((dirtyFlags & 0x183L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onSearchFirst
                    viewModelOnSearchFirst = viewModel.getOnSearchFirst();
                }
                // Called even when the value is null, because registering null in slot 1 removes
                // the observer held for the previous view model.
                updateLiveDataRegistration(1, viewModelOnSearchFirst);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onSearchFirst.getValue())
                viewModelOnSearchFirstGetValue = ViewDataBinding.safeUnbox(viewModelOnSearchFirst != null ? viewModelOnSearchFirst.getValue() : null);
                // A true onSearchFirst sets 0x4000 and 0x10000, which enable the list read below.
                // False, including a null value unboxed to false, sets 0x2000 and 0x8000 instead
                // and skips that read.
                if (viewModelOnSearchFirstGetValue) {
                    dirtyFlags |= 0x14000L;
                }
                else {
                    dirtyFlags |= 0xa000L;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onDataProgress
                    viewModelOnDataProgress = viewModel.getOnDataProgress();
                }
                updateLiveDataRegistration(2, viewModelOnDataProgress);

                if (viewModelOnDataProgress != null) {
                    // read viewModel.onDataProgress.getValue()
                    viewModelOnDataProgressGetValue = viewModelOnDataProgress.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onBindSearchEditing
                    viewModelOnBindSearchEditing1 = viewModel.getOnBindSearchEditing();
                }
                updateLiveDataRegistration(3, viewModelOnBindSearchEditing1);

                if (viewModelOnBindSearchEditing1 != null) {
                    // read viewModel.onBindSearchEditing.getValue()
                    viewModelOnBindSearchEditingGetValue = viewModelOnBindSearchEditing1.getValue();
                }
            }
        }

        // the search list is only read once the first search has been made
        if ((dirtyFlags & 0x14000L) != 0) {
            if (viewModel != null) {
                // read viewModel.onFaqSearchList
                viewModelFaqSearchList = viewModel.getOnFaqSearchList();
            }
            updateLiveDataRegistration(0, viewModelFaqSearchList);

            if (viewModelFaqSearchList != null) {
                // read viewModel.onFaqSearchList.getValue()
                viewModelFaqSearchListGetValue = viewModelFaqSearchList.getValue();
            }
            // A null LiveData or list counts as size 0. For example, a first search with 3 items
            // gives hasSearchResult true and isSearchResultEmpty false, while an empty or null
            // list gives the reverse.
            int viewModelFaqSearchListSize = viewModelFaqSearchListGetValue != null ? viewModelFaqSearchListGetValue.size() : 0;
            isSearchResultEmpty = (dirtyFlags & 0x4000L) != 0 && viewModelFaqSearchListSize == 0;
            hasSearchResult = (dirtyFlags & 0x10000L) != 0 && viewModelFaqSearchListSize > 0;
        }

        if ((dirtyFlags & 0x183L) != 0) {
            // Before a first search, both panels end up GONE. For example, onSearchFirst false
            // hides clSearch and clSearchEmpty together.
            if (!viewModelOnSearchFirstGetValue) {
                isSearchResultEmpty = false;
                hasSearchResult = false;
            }
            dirtyFlags |= isSearchResultEmpty ? 0x1000L : 0x800L;
            dirtyFlags |= hasSearchResult ? 0x400L : 0x200L;
            clSearchEmptyVisibility = isSearchResultEmpty ? View.VISIBLE : View.GONE;
            clSearchVisibility = hasSearchResult ? View.VISIBLE : View.GONE;
        }

        // 0x100 is set only by invalidateAll. The click listener, clInquiry's drawable and
        // etSearch's text watcher are therefore installed on full rebinds only, not on every
        // change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.clInquiry.setOnClickListener(mInquiryClickListener);
            // Passes clInquiry, the light_black colour resource and 12 to bindSetDrawable, with
            // every other argument null.
            ViewExtensionKt.bindSetDrawable(this.clInquiry, null, getColorFromResource(clInquiry, R.color.light_black), 12, null, null, null, null, null, null, null, null, null);
            // Only the after-change callback is wired, and it is etSearchAttrChanged, which pushes
            // typed text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchAttrChanged);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            this.clSearch.setVisibility(clSearchVisibility);
            this.clSearchEmpty.setVisibility(clSearchEmptyVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Closes the two-way loop: typed text goes to the LiveData and comes back here. The
            // adapter skips text identical to what the field already shows, so echoing the user's
            // own input does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelOnBindSearchEditingGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Forwards the progress Boolean, which may be null, to the included loading layout.
            this.loadingLayout.setShow(viewModelOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.loadingLayout.setListener(listener);
        }
        // Runs the loading layout's own pending bindings inside this pass.
        executeBindingsOn(loadingLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel viewModel = mViewModel;



        // sourceId is not checked, because the only callback created uses id 1. A tap while no
        // view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickInquiry();
        }
    }
}
