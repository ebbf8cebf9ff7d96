/*
 * Connects an inquiry form's views to an InquiryViewModel, a click listener and four included
 * sub-layouts, refreshing only what changed. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags under this object's lock and request a rebind. executeBindings later takes and
 * clears those bits, reads the view model's photo list, progress flag, privacy flag and selected
 * category, and pushes visibility, images, click handlers and text into the views. The photo list
 * drives five photo and delete slots and hides the add button once it holds more than four
 * entries. Clicks on three views come back through numbered callbacks and go to view model
 * methods.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.generated.callback.OnClickListener;

/**
 * Also acts as the listener for the numbered click callbacks created in the constructor, so each
 * click on a bound view comes back to _internalCallbackOnClick with its source id.
 */
public class ActivityInquiryBindingImpl extends ActivityInquiryBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * Table of included layouts, keyed by the slot of their parent view. Each entry names the
     * layout tag, the slot its binding is stored in and the layout resource it is inflated from.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the total slot count and must equal the size passed to mapBindings. Every slot
        // from 0 to 32 is read somewhere in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The root view in slot 0 holds the loading layout, whose binding lands in slot 22 and
        // becomes mboundView01.
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {22},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        // Slot 1 holds two copies of the same dot-text layout, whose bindings are stored in slots
        // 20 and 21.
        sIncludes.setIncludes(1, 
            new String[] {"layout_dot_text_info", "layout_dot_text_info"},
            new int[] {20, 21},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_dot_text_info,
                kr.co.dalrino.buddy.R.layout.layout_dot_text_info});
        // Slot 17, a ConstraintLayout, holds one more dot-text layout, stored in slot 19.
        sIncludes.setIncludes(17, 
            new String[] {"layout_dot_text_info"},
            new int[] {19},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_dot_text_info});
        // Views without binding expressions are located by resource id instead. Each id maps to a
        // fixed slot from 23 to 32, so the constructor can pick it out of the bindings array by
        // position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 23);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.nickname, 24);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivClose, 25);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.etContent, 26);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.hsvPhoto, 27);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.clPhoto, 28);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvLabel, 29);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.cbMarketing, 30);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvPrivacy, 31);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.customCenterLabel, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout. It receives the progress flag and the listener, and
     * it is invalidated, executed and given the lifecycle owner together with this binding.
     */
    @NonNull
    private final kr.co.dalrino.buddy.databinding.LayoutLoadingBinding mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback130;
    /**
     * The three click callbacks are built once in the constructor and reused on every bind.
     * _internalCallbackOnClick sees only the source id each was created with (1, 2 or 3).
     */
    private final View.OnClickListener mCallback128;

    /**
     * Inflation entry point. mapBindings walks the view tree from root once, using the two static
     * tables, and returns a 33-element array of views and included bindings that the private
     * constructor unpacks.
     */
    public ActivityInquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array. Slots are cast by position, so if a view moves to another slot, the
     * casts here and the static tables must change together or the casts fail.
     */
    private ActivityInquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields this binding tracks. It matches the ids 0 to 6
        // handled by onFieldChange, of which 2, 3, 5 and 6 are passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[18]
            , (android.widget.CheckBox) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (android.widget.EditText) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[27]
            , (kr.co.dalrino.buddy.databinding.LayoutDotTextInfoBinding) bindings[21]
            , (kr.co.dalrino.buddy.databinding.LayoutDotTextInfoBinding) bindings[20]
            , (kr.co.dalrino.buddy.databinding.LayoutDotTextInfoBinding) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            );
        // Clearing the tags that were on the bound views leaves getTag() returning null on them
        // once the binding is built.
        this.btAddPhoto.setTag(null);
        this.button.setTag(null);
        this.clPrivacy.setTag(null);
        this.etEmail.setTag(null);
        // Marks each included binding as contained in this one, so a rebind requested by the child
        // is routed through this binding.
        setContainedBinding(this.icCustomCenterDesc);
        setContainedBinding(this.icCustomCenterTitle);
        setContainedBinding(this.icPrivacyTitle);
        this.ivDelete1.setTag(null);
        this.ivDelete2.setTag(null);
        this.ivDelete3.setTag(null);
        this.ivDelete4.setTag(null);
        this.ivDelete5.setTag(null);
        this.ivPhoto1.setTag(null);
        this.ivPhoto2.setTag(null);
        this.ivPhoto3.setTag(null);
        this.ivPhoto4.setTag(null);
        this.ivPhoto5.setTag(null);
        this.ivToggle.setTag(null);
        // The root and the slot 1 container have no field in the super constructor call. They are
        // kept privately here and have their tags cleared like the other bound views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[22];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCategory.setTag(null);
        this.vMargin.setTag(null);
        // Stores this binding on root, so the root view can later be mapped back to this binding
        // object.
        setRootTag(root);
        // listeners
        mCallback129 = new OnClickListener(this, 2);
        mCallback130 = new OnClickListener(this, 3);
        // Source ids are 1 for tvCategory, 2 for ivToggle and 3 for button, matching where
        // executeBindings attaches each callback.
        mCallback128 = new OnClickListener(this, 1);
        // Runs last, after every field above is set, because it touches the included bindings and
        // schedules a pass. It replaces the all-ones starting value of mDirtyFlags with the single
        // 0x800 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x800 is the full-refresh bit. It is part of every mask tested in executeBindings, so
        // the next pass recomputes everything, including the fixed setup that only this bit
        // triggers.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Each included binding is invalidated separately, because this binding's bits do not
        // cover their own expressions.
        icPrivacyTitle.invalidateAll();
        icCustomCenterTitle.invalidateAll();
        icCustomCenterDesc.invalidateAll();
        mboundView01.invalidateAll();
        // Schedules a pass rather than running executeBindings immediately, so several setters
        // called in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has any dirty bit or any of the four included bindings still has
        // pending work. Checking stops at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icPrivacyTitle.hasPendingBindings()) {
            return true;
        }
        if (icCustomCenterTitle.hasPendingBindings()) {
            return true;
        }
        if (icCustomCenterDesc.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sets a variable by numeric id. Ids 14 and 25 are the same ids that setListener and
        // setViewModel pass to notifyPropertyChanged. Any other id than 14, 2, 20 or 25 returns
        // false, so the caller can tell the layout has no such variable.
        boolean variableSet = true;
        if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else if (2 == variableId) {
            setActivity((kr.co.dalrino.buddy.ui.main.etc.service.InquiryActivity) variable);
        }
        else if (20 == variableId) {
            setShow((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.etc.service.InquiryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x80 marks the listener. executeBindings forwards it to the loading layout when
            // 0x80 or 0x800 is set.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that the listener variable changed, then schedules
        // the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setActivity(@Nullable kr.co.dalrino.buddy.ui.main.etc.service.InquiryActivity Activity) {
        // Only stores the reference. Unlike setListener and setViewModel, it sets no dirty bit and
        // requests no rebind.
        this.mActivity = Activity;
    }
    public void setShow(@Nullable java.lang.Boolean Show) {
        // Only stores the value, without a dirty bit or a rebind request.
        this.mShow = Show;
    }
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.etc.service.InquiryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 marks a new view model. It is in all four view-model masks (0xc04, 0xc08,
            // 0xc20, 0xc40), so each LiveData is fetched again from the new model and re-observed
            // on the next pass.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding, so the LiveData they observe follows the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        icPrivacyTitle.setLifecycleOwner(lifecycleOwner);
        icCustomCenterTitle.setLifecycleOwner(lifecycleOwner);
        icCustomCenterDesc.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change on observed object number localFieldId. Ids 2, 3, 5 and 6 are the
        // LiveData slots registered in executeBindings, while 0, 1 and 4 go to the included
        // bindings. Unknown ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIcCustomCenterDesc((kr.co.dalrino.buddy.databinding.LayoutDotTextInfoBinding) object, fieldId);
            case 1 :
                return onChangeIcPrivacyTitle((kr.co.dalrino.buddy.databinding.LayoutDotTextInfoBinding) object, fieldId);
            case 2 :
                return onChangeViewModelOnPhotoUris((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kotlin.Pair<android.net.Uri, java.lang.Float>>>) object, fieldId);
            case 3 :
                return onChangeViewModelOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIcCustomCenterTitle((kr.co.dalrino.buddy.databinding.LayoutDotTextInfoBinding) object, fieldId);
            case 5 :
                return onChangeViewModelOnShowPrivacy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelOnSelectCategory((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.InquiryCategory>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcCustomCenterDesc(kr.co.dalrino.buddy.databinding.LayoutDotTextInfoBinding IcCustomCenterDesc, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets a bit; a change to any single
        // property returns false. Bit 0x1 is in no mask below, so it only causes a pass in which
        // executeBindingsOn runs the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcPrivacyTitle(kr.co.dalrino.buddy.databinding.LayoutDotTextInfoBinding IcPrivacyTitle, int fieldId) {
        // Same pattern with bit 0x2, which is also outside every mask and only triggers a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnPhotoUris(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kotlin.Pair<android.net.Uri, java.lang.Float>>> ViewModelOnPhotoUris, int fieldId) {
        // Photo list changed: sets bit 0x4, tested through mask 0xc04 for the photo slots and the
        // add button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnDataProgress, int fieldId) {
        // Progress flag changed: sets bit 0x8, which reaches button and the loading layout through
        // mask 0xc08.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcCustomCenterTitle(kr.co.dalrino.buddy.databinding.LayoutDotTextInfoBinding IcCustomCenterTitle, int fieldId) {
        // Same pattern with bit 0x10, used only to trigger a pass for the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnShowPrivacy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnShowPrivacy, int fieldId) {
        // Privacy flag changed: sets bit 0x20, which updates the privacy container through mask
        // 0xc20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnSelectCategory(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.InquiryCategory> ViewModelOnSelectCategory, int fieldId) {
        // Category changed: sets bit 0x40, which re-runs the category binding through mask 0xc40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the dirty bits and clears them under the lock. A change arriving
        // while the views are being updated sets fresh bits and causes another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each derived value starts at a default of 0, false or null. When the view model or a
        // LiveData value is null, these defaults reach the views, so they fall back to the empty
        // state.
        int viewModelOnPhotoUrisValueGetSize = 0;
        java.lang.Boolean viewModelOnDataProgressValue = null;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnDataProgress = null;
        boolean viewModelOnPhotoUrisValueGetSizeGreaterThan0 = false;
        boolean viewModelOnPhotoUrisValueGetSizeGreaterThan1 = false;
        boolean viewModelOnPhotoUrisValueGetSizeGreaterThan2 = false;
        boolean viewModelOnPhotoUrisValueGetSizeGreaterThan3 = false;
        boolean viewModelOnPhotoUrisValueGetSizeGreaterThan4 = false;
        int viewModelOnPhotoUrisValueGetSizeGreaterThan4ViewVISIBLEViewGONE = 0;
        int viewModelOnPhotoUrisValueGetSizeGreaterThan2ViewVISIBLEViewGONE = 0;
        int viewModelOnPhotoUrisValueGetSizeGreaterThan0ViewVISIBLEViewGONE = 0;
        int viewModelOnPhotoUrisValueGetSizeGreaterThan3ViewVISIBLEViewGONE = 0;
        int viewModelOnPhotoUrisValueGetSizeGreaterThan1ViewVISIBLEViewGONE = 0;
        int viewModelOnPhotoUrisValueGetSizeGreaterThan4ViewGONEViewVISIBLE = 0;
        kr.co.dalrino.buddy.ui.main.etc.service.InquiryViewModel viewModel = mViewModel;
        boolean showPrivacy = false;
        int showPrivacyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<kotlin.Pair<android.net.Uri, java.lang.Float>>> viewModelOnPhotoUris = null;
        boolean viewModelOnDataProgressValueNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnShowPrivacy = null;
        java.lang.Boolean showPrivacyValue = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.InquiryCategory> viewModelOnSelectCategory = null;
        kr.co.dalrino.buddy.core.EnumApp.InquiryCategory viewModelOnSelectCategoryValue = null;
        kotlin.Pair<android.net.Uri, java.lang.Float> viewModelOnPhotoUrisValue0 = null;
        kotlin.Pair<android.net.Uri, java.lang.Float> viewModelOnPhotoUrisValue1 = null;
        kotlin.Pair<android.net.Uri, java.lang.Float> viewModelOnPhotoUrisValue2 = null;
        kotlin.Pair<android.net.Uri, java.lang.Float> viewModelOnPhotoUrisValue3 = null;
        kotlin.Pair<android.net.Uri, java.lang.Float> viewModelOnPhotoUrisValue4 = null;
        android.net.Uri viewModelOnPhotoUrisValueFirst = null;
        android.net.Uri viewModelOnPhotoUrisValue1First = null;
        android.net.Uri viewModelOnPhotoUrisValue2First = null;
        android.net.Uri viewModelOnPhotoUrisValue3First = null;
        android.net.Uri viewModelOnPhotoUrisValue4First = null;
        java.util.ArrayList<kotlin.Pair<android.net.Uri, java.lang.Float>> viewModelOnPhotoUrisValue = null;

        // 0xc6c is the union of the four view-model masks, so the whole read section is skipped
        // when only the listener or an included binding changed.
        if ((dirtyFlags & 0xc6cL) != 0) {


            // Photo section runs on bit 0x4 (list changed), 0x400 (new view model) or 0x800 (full
            // refresh).
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read viewModel != null
                    boolean viewModelNonNull = viewModel != null;


                    if (viewModelNonNull) {
                        // read viewModel.getOnPhotoUris()
                        viewModelOnPhotoUris = viewModel.getOnPhotoUris();
                    }
                // Called even with null. Observation slot 2 then follows the current LiveData or,
                // for null, stops observing the previous one, so a replaced view model's list no
                // longer triggers rebinds.
                updateLiveDataRegistration(2, viewModelOnPhotoUris);


                    if (viewModelOnPhotoUris != null) {
                        // read viewModel.getOnPhotoUris().getValue()
                        viewModelOnPhotoUrisValue = viewModelOnPhotoUris.getValue();
                    }


                    // A null list counts as size 0, which hides every photo and delete slot and
                    // keeps the add button visible.
                    if (viewModelOnPhotoUrisValue != null) {
                        // read viewModel.getOnPhotoUris().getValue().size()
                        viewModelOnPhotoUrisValueGetSize = viewModelOnPhotoUrisValue.size();
                    }

                    // read viewModel.getOnPhotoUris().getValue().size() > 4
                    viewModelOnPhotoUrisValueGetSizeGreaterThan4 = viewModelOnPhotoUrisValueGetSize > 4;
                    // read viewModel.getOnPhotoUris().getValue().size() > 1
                    viewModelOnPhotoUrisValueGetSizeGreaterThan1 = viewModelOnPhotoUrisValueGetSize > 1;
                    // read viewModel.getOnPhotoUris().getValue().size() > 2
                    viewModelOnPhotoUrisValueGetSizeGreaterThan2 = viewModelOnPhotoUrisValueGetSize > 2;
                    // read viewModel.getOnPhotoUris().getValue().size() > 0
                    viewModelOnPhotoUrisValueGetSizeGreaterThan0 = viewModelOnPhotoUrisValueGetSize > 0;
                    // read viewModel.getOnPhotoUris().getValue().size() > 3
                    viewModelOnPhotoUrisValueGetSizeGreaterThan3 = viewModelOnPhotoUrisValueGetSize > 3;

                    // each photo is only read when the list is long enough to hold it
                    if (viewModelOnPhotoUrisValueGetSizeGreaterThan2) {
                        // read viewModel.getOnPhotoUris().getValue().get(2)
                        viewModelOnPhotoUrisValue2 = viewModelOnPhotoUrisValue.get(2);
                    }
                    // An element of the list may itself be null. Its Uri then stays null and
                    // bindImageView receives null for that slot.
                    if (viewModelOnPhotoUrisValue2 != null) {
                        // read viewModel.getOnPhotoUris().getValue().get(2).getFirst()
                        viewModelOnPhotoUrisValue2First = viewModelOnPhotoUrisValue2.getFirst();
                    }


                    if (viewModelOnPhotoUrisValueGetSizeGreaterThan1) {
                        // read viewModel.getOnPhotoUris().getValue().get(1)
                        viewModelOnPhotoUrisValue1 = viewModelOnPhotoUrisValue.get(1);
                    }
                    if (viewModelOnPhotoUrisValue1 != null) {
                        // read viewModel.getOnPhotoUris().getValue().get(1).getFirst()
                        viewModelOnPhotoUrisValue1First = viewModelOnPhotoUrisValue1.getFirst();
                    }


                    // Index i is read only when size > i, so get never runs past the end. For a
                    // list of 3, indexes 0 to 2 are read, and slots 4 and 5 keep null Uris.
                    if (viewModelOnPhotoUrisValueGetSizeGreaterThan4) {
                        // read viewModel.getOnPhotoUris().getValue().get(4)
                        viewModelOnPhotoUrisValue4 = viewModelOnPhotoUrisValue.get(4);
                    }
                    if (viewModelOnPhotoUrisValue4 != null) {
                        // read viewModel.getOnPhotoUris().getValue().get(4).getFirst()
                        viewModelOnPhotoUrisValue4First = viewModelOnPhotoUrisValue4.getFirst();
                    }


                    if (viewModelOnPhotoUrisValueGetSizeGreaterThan0) {
                        // read viewModel.getOnPhotoUris().getValue().get(0)
                        viewModelOnPhotoUrisValue0 = viewModelOnPhotoUrisValue.get(0);
                    }
                    if (viewModelOnPhotoUrisValue0 != null) {
                        // read viewModel.getOnPhotoUris().getValue().get(0).getFirst()
                        viewModelOnPhotoUrisValueFirst = viewModelOnPhotoUrisValue0.getFirst();
                    }


                    if (viewModelOnPhotoUrisValueGetSizeGreaterThan3) {
                        // read viewModel.getOnPhotoUris().getValue().get(3)
                        viewModelOnPhotoUrisValue3 = viewModelOnPhotoUrisValue.get(3);
                    }
                    if (viewModelOnPhotoUrisValue3 != null) {
                        // read viewModel.getOnPhotoUris().getValue().get(3).getFirst()
                        viewModelOnPhotoUrisValue3First = viewModelOnPhotoUrisValue3.getFirst();
                    }

                    // read viewModel.getOnPhotoUris().getValue().size() > 4 ? View.VISIBLE : View.GONE
                    viewModelOnPhotoUrisValueGetSizeGreaterThan4ViewVISIBLEViewGONE = ((viewModelOnPhotoUrisValueGetSizeGreaterThan4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getOnPhotoUris().getValue().size() > 1 ? View.VISIBLE : View.GONE
                    viewModelOnPhotoUrisValueGetSizeGreaterThan1ViewVISIBLEViewGONE = ((viewModelOnPhotoUrisValueGetSizeGreaterThan1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getOnPhotoUris().getValue().size() > 2 ? View.VISIBLE : View.GONE
                    viewModelOnPhotoUrisValueGetSizeGreaterThan2ViewVISIBLEViewGONE = ((viewModelOnPhotoUrisValueGetSizeGreaterThan2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getOnPhotoUris().getValue().size() > 0 ? View.VISIBLE : View.GONE
                    viewModelOnPhotoUrisValueGetSizeGreaterThan0ViewVISIBLEViewGONE = ((viewModelOnPhotoUrisValueGetSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getOnPhotoUris().getValue().size() > 3 ? View.VISIBLE : View.GONE
                    viewModelOnPhotoUrisValueGetSizeGreaterThan3ViewVISIBLEViewGONE = ((viewModelOnPhotoUrisValueGetSizeGreaterThan3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getOnPhotoUris().getValue().size() > 4 ? View.GONE : View.VISIBLE
                    viewModelOnPhotoUrisValueGetSizeGreaterThan4ViewGONEViewVISIBLE = ((viewModelOnPhotoUrisValueGetSizeGreaterThan4) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Progress section runs on 0x8, 0x400 or 0x800 and registers the progress LiveData as
            // observation slot 3.
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel != null
                    boolean viewModelNonNull = viewModel != null;


                    if (viewModelNonNull) {
                        // read viewModel.getOnDataProgress()
                        viewModelOnDataProgress = viewModel.getOnDataProgress();
                    }
                updateLiveDataRegistration(3, viewModelOnDataProgress);


                    // safeUnbox turns a null value into false, so the negation is true. With no
                    // progress value set, button stays clickable.
                    if (viewModelOnDataProgress != null) {
                        // read viewModel.getOnDataProgress().getValue()
                        viewModelOnDataProgressValue = viewModelOnDataProgress.getValue();
                    }


                    // read !viewModel.getOnDataProgress().getValue()
                    viewModelOnDataProgressValueNot = (!androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnDataProgressValue));
            }
            // Privacy section runs on 0x20, 0x400 or 0x800. A null or false flag gives GONE for
            // the privacy container, and true gives VISIBLE.
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel != null
                    boolean viewModelNonNull = viewModel != null;


                    if (viewModelNonNull) {
                        // read viewModel.getOnShowPrivacy()
                        viewModelOnShowPrivacy = viewModel.getOnShowPrivacy();
                    }
                // Observation slot 5 tracks the privacy LiveData of the current view model, or
                // nothing when it is null.
                updateLiveDataRegistration(5, viewModelOnShowPrivacy);


                    if (viewModelOnShowPrivacy != null) {
                        // read viewModel.getOnShowPrivacy().getValue()
                        showPrivacyValue = viewModelOnShowPrivacy.getValue();
                    }


                    // read viewModel.getOnShowPrivacy().getValue()
                    showPrivacy = androidx.databinding.ViewDataBinding.safeUnbox(showPrivacyValue);

                    // read viewModel.getOnShowPrivacy().getValue() ? View.VISIBLE : View.GONE
                    showPrivacyViewVISIBLEViewGONE = ((showPrivacy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Category section only reads the current value. Its display is left to
            // InquiryActivity.bindInquiryCategory below, which receives null when nothing is
            // selected or the view model is missing.
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read viewModel != null
                    boolean viewModelNonNull = viewModel != null;


                    if (viewModelNonNull) {
                        // read viewModel.getOnSelectCategory()
                        viewModelOnSelectCategory = viewModel.getOnSelectCategory();
                    }
                // Observation slot 6 tracks the category LiveData, so a new selection sets bit
                // 0x40 through onFieldChange.
                updateLiveDataRegistration(6, viewModelOnSelectCategory);


                    if (viewModelOnSelectCategory != null) {
                        // read viewModel.getOnSelectCategory().getValue()
                        viewModelOnSelectCategoryValue = viewModelOnSelectCategory.getValue();
                    }
            }
        }
        // Worked case: with 3 photos, size > 0, > 1 and > 2 hold, so photo and delete slots 1 to 3
        // and vMargin are VISIBLE, and slots 4 and 5 are GONE. btAddPhoto stays VISIBLE because 3
        // > 4 is false. With 5 photos all slots show and btAddPhoto is GONE.
        if ((dirtyFlags & 0xc04L) != 0) {

            // Add button visibility is the inverse of the fifth slot's, so it hides exactly when
            // more than four photos exist.
            this.btAddPhoto.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan4ViewGONEViewVISIBLE);
            this.ivDelete1.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan0ViewVISIBLEViewGONE);
            this.ivDelete2.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan1ViewVISIBLEViewGONE);
            this.ivDelete3.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan2ViewVISIBLEViewGONE);
            this.ivDelete4.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan3ViewVISIBLEViewGONE);
            this.ivDelete5.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan4ViewVISIBLEViewGONE);
            this.ivPhoto1.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan0ViewVISIBLEViewGONE);
            // Each photo slot gets the Uri from the first half of its pair plus fixed arguments:
            // 10, CornerType.ALL, false, the chat_logo_sad_56 drawable twice and null. The image
            // is bound even when the slot is GONE, with a null Uri in that case.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.ivPhoto1, viewModelOnPhotoUrisValueFirst, java.lang.Integer.valueOf(10), kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto1.getContext(), R.drawable.chat_logo_sad_56), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto1.getContext(), R.drawable.chat_logo_sad_56), null);
            this.ivPhoto2.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan1ViewVISIBLEViewGONE);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.ivPhoto2, viewModelOnPhotoUrisValue1First, java.lang.Integer.valueOf(10), kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto2.getContext(), R.drawable.chat_logo_sad_56), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto2.getContext(), R.drawable.chat_logo_sad_56), null);
            this.ivPhoto3.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan2ViewVISIBLEViewGONE);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.ivPhoto3, viewModelOnPhotoUrisValue2First, java.lang.Integer.valueOf(10), kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto3.getContext(), R.drawable.chat_logo_sad_56), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto3.getContext(), R.drawable.chat_logo_sad_56), null);
            this.ivPhoto4.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan3ViewVISIBLEViewGONE);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.ivPhoto4, viewModelOnPhotoUrisValue3First, java.lang.Integer.valueOf(10), kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto4.getContext(), R.drawable.chat_logo_sad_56), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto4.getContext(), R.drawable.chat_logo_sad_56), null);
            this.ivPhoto5.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan4ViewVISIBLEViewGONE);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.ivPhoto5, viewModelOnPhotoUrisValue4First, java.lang.Integer.valueOf(10), kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto5.getContext(), R.drawable.chat_logo_sad_56), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto5.getContext(), R.drawable.chat_logo_sad_56), null);
            // vMargin follows the first photo slot, so it appears only when at least one photo
            // exists.
            this.vMargin.setVisibility(viewModelOnPhotoUrisValueGetSizeGreaterThan0ViewVISIBLEViewGONE);
        }
        // Setup that depends on no variable runs only on a full refresh (0x800). It covers
        // backgrounds, the enabled state of button, fixed strings, colours and dots for the three
        // dot-text bindings, and the click listeners for ivToggle and tvCategory.
        if ((dirtyFlags & 0x800L) != 0) {

            // btAddPhoto and tvCategory get the same bindSetDrawable arguments (4 and the
            // greyscale line colour). etEmail differs only in passing 12.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.btAddPhoto, null, null, 4, null, null, null, null, 1, getColorFromResource(this.btAddPhoto, R.color.greyscale_8_line_grey_88), null, null, null);
            // button is enabled once here. Its clickable state after that follows the progress
            // flag in the block below.
            kr.co.dalrino.buddy.ui.filter.SearchActivity.enabledButton(this.button, true);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.etEmail, null, null, 12, null, null, null, null, 1, getColorFromResource(this.etEmail, R.color.greyscale_8_line_grey_88), null, null, null);
            // Text, text colour and dot drawable for each included dot-text binding go through its
            // setters. The values reach its views when executeBindingsOn runs that binding at the
            // end of this method.
            this.icCustomCenterDesc.setValue(getRoot().getResources().getString(R.string.custom_center_desc_2));
            this.icCustomCenterDesc.setTextColor(getColorFromResource(getRoot(), R.color.light_brown_grey));
            this.icCustomCenterDesc.setDotColor(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.circle_light_brown_grey));
            this.icCustomCenterTitle.setValue(getRoot().getResources().getString(R.string.custom_center_desc_1));
            this.icCustomCenterTitle.setTextColor(getColorFromResource(getRoot(), R.color.light_brown_grey));
            this.icCustomCenterTitle.setDotColor(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.circle_light_brown_grey));
            this.icPrivacyTitle.setValue(getRoot().getResources().getString(R.string.inquiry_privacy_title));
            this.icPrivacyTitle.setTextColor(getColorFromResource(getRoot(), R.color.light_brown_grey));
            this.icPrivacyTitle.setDotColor(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.circle_light_brown_grey));
            // ivToggle gets callback id 2, which calls onClickShowView with the privacy flag read
            // at click time.
            this.ivToggle.setOnClickListener(mCallback129);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ivToggle, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.ivToggle, R.color.ripple_effect));
            // tvCategory gets callback id 1, handled by onClickCategory.
            this.tvCategory.setOnClickListener(mCallback128);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvCategory, null, null, 4, null, null, null, null, 1, getColorFromResource(this.tvCategory, R.color.greyscale_8_line_grey_88), null, null, null);
        }
        // Runs on 0x8, 0x400 or 0x800. button is always given callback id 3, and its clickable
        // state comes from the negated progress flag.
        if ((dirtyFlags & 0xc08L) != 0) {

            // the button only reacts to clicks while no request is in progress
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.button, mCallback130, viewModelOnDataProgressValueNot);
            // The loading layout receives the raw Boolean, null included, rather than the unboxed
            // value used for the button.
            this.mboundView01.setShow(viewModelOnDataProgressValue);
        }
        // Only the container's visibility depends on the privacy flag. The toggle's listener was
        // attached in the full-refresh block.
        if ((dirtyFlags & 0xc20L) != 0) {

                this.clPrivacy.setVisibility(showPrivacyViewVISIBLEViewGONE);
        }
        // 0x880 forwards the listener on a full refresh or after setListener. View-model changes
        // alone never re-send it.
        if ((dirtyFlags & 0x880L) != 0) {

            this.mboundView01.setListener(listener);
        }
        // Runs on 0x40, 0x400 or 0x800, so a new view model re-applies its current category even
        // if the selection itself did not change.
        if ((dirtyFlags & 0xc40L) != 0) {

                // read InquiryActivity.bindInquiryCategory(tvCategory, viewModel.getOnSelectCategory().getValue())
                kr.co.dalrino.buddy.ui.main.etc.service.InquiryActivity.bindInquiryCategory(this.tvCategory, viewModelOnSelectCategoryValue);
        }
        // Included bindings run after this one has pushed their new values, so they bind the text,
        // colours, progress flag and listener set above in the same pass.
        executeBindingsOn(icPrivacyTitle);
        executeBindingsOn(icCustomCenterTitle);
        executeBindingsOn(icCustomCenterDesc);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kr.co.dalrino.buddy.ui.main.etc.service.InquiryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getOnShowPrivacy()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnShowPrivacy = null;

        // sourceId is the id given to the OnClickListener in the constructor. An unlisted id does
        // nothing, and a null view model makes every case a no-op.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOnShowPrivacy = viewModel.getOnShowPrivacy();
                    if (viewModelOnShowPrivacy != null) {
                        // The privacy value is read at click time and handed to the view model,
                        // not taken from the last bind.
                        viewModel.onClickShowView(viewModelOnShowPrivacy.getValue().booleanValue());
                    }
                }
                break;
            }
            // Id 3 comes from button and calls onClickInquiry on the current view model.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickInquiry();
                }
                break;
            }
            // Id 1 comes from tvCategory and calls onClickCategory on the current view model.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickCategory();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
