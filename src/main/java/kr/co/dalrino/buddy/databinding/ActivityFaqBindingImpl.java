/*
 * Keeps the FAQ screen's views in step with its view model through a bitmask of dirty flags.
 * Setters and LiveData observers set bits and request a rebind. executeBindings then takes those
 * bits in one snapshot and updates only the views whose masks match: category list versus tag-flow
 * visibility, the category list data, the selected category text, and the show and listener values
 * of an included loading layout. Styling and click listeners are set only on a full invalidation.
 * Clicks on search, toggle and inquiry come back through _internalCallbackOnClick, which calls the
 * view model only when it and the LiveData it needs are non-null.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.BR;
import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each click wrapper created in the constructor can
 * call back into this binding with its own source id.
 */
public class ActivityFaqBindingImpl extends ActivityFaqBinding implements OnClickListener.Listener {

    /**
     * Describes a 15-slot binding array in which the root at slot 0 includes layout_loading, whose
     * binding is stored at slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {7},
            new int[] {R.layout.layout_loading});
        // Views found by resource id go to slots 8–14. Slots 1–6 are the views that carry binding
        // expressions and are matched by tag during mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarContainer, 8);
        sViewsWithIds.put(R.id.clCategory, 9);
        sViewsWithIds.put(R.id.vMargin, 10);
        sViewsWithIds.put(R.id.elvFaq, 11);
        sViewsWithIds.put(R.id.ivIcon, 12);
        sViewsWithIds.put(R.id.tvInfo, 13);
        sViewsWithIds.put(R.id.appCompatTextView3, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout. It receives the show and listener values and is
     * flushed at the end of every executeBindings pass.
     */
    @NonNull
    private final kr.co.dalrino.buddy.databinding.LayoutLoadingBinding mboundView01;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills a 15-element array, using the
        // include and id tables above to decide each view's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots (0–3) handled in onFieldChange. The array indices
        // pick views by slot, for example bindings[6] is clInquiry and bindings[4] is ivToggle.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (kr.co.dalrino.buddy.ui.components.NoScrollExListView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[8]
            );
        // Clears the tags used to locate these views during mapping, so the views keep no binding
        // markers afterwards.
        this.clInquiry.setTag(null);
        this.ivToggle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[7];
        // Registers the loading layout's binding as a child of this one, so that it takes part in
        // this binding's lifecycle.
        setContainedBinding(this.mboundView01);
        this.rvCategory.setTag(null);
        this.tflCategory.setTag(null);
        this.tvSearch.setTag(null);
        this.tvSelectCategory.setTag(null);
        // Links the root view to this binding so that a later lookup from the root view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 3);
        mCallback72 = new OnClickListener(this, 1);
        mCallback73 = new OnClickListener(this, 2);
        // Must run after the callbacks exist, because the first pass it schedules attaches them to
        // the views.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it. That bit appears in every mask tested in
     * executeBindings, so the next pass re-reads all LiveData and repeats the one-time styling.
     * The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any of its own bits are set or if the included loading binding
        // still has pending bindings.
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
        if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else if (2 == variableId) {
            setActivity((kr.co.dalrino.buddy.ui.main.etc.service.FAQActivity) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel) variable);
        }
        else if (20 == variableId) {
            setShow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x10. For example, with only 0x10 dirty, 0x10 & 0x14f is 0, so no LiveData is
     * re-read, while 0x10 & 0x110 is non-zero, so the listener is forwarded to the loading layout.
     */
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Stores the value only: no dirty bit and no rebind, and executeBindings never reads
     * mActivity.
     */
    public void setActivity(@Nullable kr.co.dalrino.buddy.ui.main.etc.service.FAQActivity Activity) {
        this.mActivity = Activity;
    }
    /**
     * Bit 0x40 is in all four LiveData masks (0x141, 0x142, 0x144, 0x148), so a new view model
     * causes every LiveData to be fetched again and re-registered against it.
     */
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Stores the value only, with no dirty bit or rebind. The loading layout's show value comes
     * from onDataProgress instead.
     */
    public void setShow(@Nullable java.lang.Boolean Show) {
        this.mShow = Show;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnToggle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOnFaqCategories((androidx.lifecycle.MutableLiveData<java.util.List<kr.co.dalrino.buddy.models.CategoryItem>>) object, fieldId);
            case 3 :
                return onChangeViewModelOnSelectCategory((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnToggle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnToggle, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnDataProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnFaqCategories(androidx.lifecycle.MutableLiveData<java.util.List<kr.co.dalrino.buddy.models.CategoryItem>> ViewModelOnFaqCategories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnSelectCategory(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOnSelectCategory, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copies and clears the flags under the same lock the setters use, so a change made during
        // this pass sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOnToggleViewGONEViewVISIBLE = 0;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnToggle = null;
        kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel viewModel = mViewModel;
        int viewModelVisibilityIsToggleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnDataProgress = null;
        boolean safeUnboxViewModelOnToggle = false;
        androidx.lifecycle.MutableLiveData<java.util.List<kr.co.dalrino.buddy.models.CategoryItem>> viewModelOnFaqCategories = null;
        java.lang.Boolean viewModelOnDataProgressAsShow = null;
        java.util.List<kr.co.dalrino.buddy.models.CategoryItem> viewModelOnFaqCategoriesAsCategoryList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOnSelectCategory = null;
        java.lang.String selectCategory = null;

        // 0x14f combines full invalidation 0x100, viewModel 0x40 and the four LiveData bits 0xf; a
        // change to the listener alone skips this whole block.
        if ((dirtyFlags & 0x14fL) != 0) {


            // 0x141 means full invalidation, a new view model or a toggle LiveData change.
            if ((dirtyFlags & 0x141L) != 0) {

                    // read viewModel != null
                    boolean viewModelNotNull = viewModel != null;
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelNotNull) {
                            // read viewModel.getOnToggle()
                            viewModelOnToggle = viewModel.getOnToggle();
                    }
                }
                // Observes onToggle in slot 0 in place of whatever was registered there before;
                // passing null drops the observation when there is no view model.
                updateLiveDataRegistration(0, viewModelOnToggle);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onToggle.value)
                safeUnboxViewModelOnToggle = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnToggle != null ? viewModelOnToggle.getValue() : null);
                if((dirtyFlags & 0x141L) != 0) {
                    if(safeUnboxViewModelOnToggle) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onToggle.value) ? View.VISIBLE : View.GONE
                viewModelVisibilityIsToggleViewVISIBLEViewGONE = ((safeUnboxViewModelOnToggle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onToggle.value) ? View.GONE : View.VISIBLE
                viewModelOnToggleViewGONEViewVISIBLE = ((safeUnboxViewModelOnToggle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    // read viewModel != null
                    boolean viewModelNotNull = viewModel != null;
                if((dirtyFlags & 0x142L) != 0) {
                    if(viewModelNotNull) {
                            // read viewModel.getOnDataProgress()
                            viewModelOnDataProgress = viewModel.getOnDataProgress();
                    }
                }
                // Slot 1 observes onDataProgress, so any change to it sets bit 0x2 and reaches the
                // loading layout's show value.
                updateLiveDataRegistration(1, viewModelOnDataProgress);


                    // read viewModel.onDataProgress.value
                    viewModelOnDataProgressAsShow = viewModelOnDataProgress != null ? viewModelOnDataProgress.getValue() : null;
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    // read viewModel != null
                    boolean viewModelNotNull = viewModel != null;
                if((dirtyFlags & 0x144L) != 0) {
                    if(viewModelNotNull) {
                            // read viewModel.getOnFaqCategories()
                            viewModelOnFaqCategories = viewModel.getOnFaqCategories();
                    }
                }
                // Slot 2 observes onFaqCategories; its current value, possibly null, is what
                // bindFaq receives.
                updateLiveDataRegistration(2, viewModelOnFaqCategories);


                    // read viewModel.onFaqCategories.value
                    viewModelOnFaqCategoriesAsCategoryList = viewModelOnFaqCategories != null ? viewModelOnFaqCategories.getValue() : null;
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    // read viewModel != null
                    boolean viewModelNotNull = viewModel != null;
                if((dirtyFlags & 0x148L) != 0) {
                    if(viewModelNotNull) {
                            // read viewModel.getOnSelectCategory()
                            viewModelOnSelectCategory = viewModel.getOnSelectCategory();
                    }
                }
                // Slot 3 observes onSelectCategory, whose string value becomes the text of
                // tvSelectCategory.
                updateLiveDataRegistration(3, viewModelOnSelectCategory);


                    // read viewModel.onSelectCategory.value
                    selectCategory = viewModelOnSelectCategory != null ? viewModelOnSelectCategory.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            this.clInquiry.setOnClickListener(mCallback74);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clInquiry, null, getColorFromResource(clInquiry, R.color.light_black), 12, null, null, null, null, null, null, null, null, null);
            this.ivToggle.setOnClickListener(mCallback73);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ivToggle, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(ivToggle, R.color.ripple_effect));
            this.tvSearch.setOnClickListener(mCallback72);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvSearch, null, null, 6, null, null, null, null, null, getColorFromResource(tvSearch, R.color.greyscale_8_line_grey_88), null, null, getColorFromResource(tvSearch, R.color.ripple_effect));
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // Shows or hides the loading overlay from onDataProgress whenever that LiveData or the
            // view model changes.
            this.mboundView01.setShow(viewModelOnDataProgressAsShow);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView01.setListener(listener);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The two views show opposite visibility values, so exactly one of the category list
            // and the tag-flow layout is visible.
            this.rvCategory.setVisibility(viewModelOnToggleViewGONEViewVISIBLE);
            this.tflCategory.setVisibility(viewModelVisibilityIsToggleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // bindFaq receives the category list as it is, which may be null if the view model or
            // its value is missing.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindFaq(this.rvCategory, viewModelOnFaqCategoriesAsCategoryList);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectCategory, selectCategory);
        }
        // Flushes the included binding right away, after its show and listener values were set
        // above.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Search: calls onClickSearch only if the view model, onFaqList and onCategoryList all
            // exist, although the values read from them may still be null.
            case 1: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = viewModel != null;
                // viewModel.onFaqList
                androidx.lifecycle.MutableLiveData<java.util.ArrayList<kr.co.dalrino.buddy.models.FaqItem>> viewModelOnFaqList = null;
                // viewModel.onFaqList.value
                java.util.ArrayList<kr.co.dalrino.buddy.models.FaqItem> viewModelOnFaqListValue = null;
                // viewModel.onCategoryList
                androidx.lifecycle.MutableLiveData viewModelOnCategoryList = null;



                if (viewModelNotNull) {
                    // viewModel.onFaqList
                    viewModelOnFaqList = viewModel.getOnFaqList();

                    if (viewModelOnFaqList != null) {
                        // viewModel.onFaqList.value
                        viewModelOnFaqListValue = viewModelOnFaqList.getValue();
                        // viewModel.onCategoryList
                        viewModelOnCategoryList = viewModel.getOnCategoryList();

                        if (viewModelOnCategoryList != null) {


                            // The category LiveData is untyped here, so its value is cast to a
                            // String array before being passed.
                            viewModel.onClickSearch(viewModelOnFaqListValue, (java.lang.String[]) viewModelOnCategoryList.getValue());
                        }
                    }
                }
                break;
            }
            // Inquiry: forwards to the view model with no arguments, and does nothing when no view
            // model is set.
            case 3: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = viewModel != null;



                if (viewModelNotNull) {


                    viewModel.onClickInquiry();
                }
                break;
            }
            // Toggle: passes the current toggle value, with null read as false, and leaves the
            // view model to decide the new state. The visibility update then follows through the
            // onToggle observer.
            case 2: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel viewModel = mViewModel;
                // viewModel.onToggle.value
                java.lang.Boolean viewModelOnToggleValue = null;
                // viewModel != null
                boolean viewModelNotNull = viewModel != null;
                // viewModel.onToggle
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnToggle = null;



                if (viewModelNotNull) {
                    // viewModel.onToggle
                    viewModelOnToggle = viewModel.getOnToggle();

                    if (viewModelOnToggle != null) {
                        // viewModel.onToggle.value
                        viewModelOnToggleValue = viewModelOnToggle.getValue();



                        viewModel.onClickToggle(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnToggleValue));
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.onToggle
        flag 1 (0x2L): viewModel.onDataProgress
        flag 2 (0x4L): viewModel.onFaqCategories
        flag 3 (0x8L): viewModel.onSelectCategory
        flag 4 (0x10L): listener
        flag 5 (0x20L): activity
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): show
        flag 8 (0x100L): invalidate all
        flags 9-12 (0x200L-0x1000L): branches of viewModel.onToggle.value
    flag mapping end*/
}
