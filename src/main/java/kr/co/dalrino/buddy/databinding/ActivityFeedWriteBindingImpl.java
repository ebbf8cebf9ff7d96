/*
 * Binds the feed-writing screen's views to a view model. Five LiveData values drive visibility,
 * photo images, reward text and the submit button: the profile, the feed cost, the photo URI list,
 * a progress flag and a button-enabled flag. An included loading layout gets the progress flag and
 * the listener. Setters and LiveData observers set bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits and updates only the views whose bits are
 * set. The constructor runs invalidateAll so the first pass applies every binding, and
 * submit-button clicks come back through _internalCallbackOnClick, which calls the view model's
 * feed-write action.
 */
package kr.co.dalrino.buddy.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

/**
 * Implements the click-callback listener interface so the one button callback created in the
 * constructor reports back to this object.
 */
public class ActivityFeedWriteBindingImpl extends ActivityFeedWriteBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_loading, and the binding for that included layout
        // lands at index 12 of the 24-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {12},
            new int[] {R.layout.layout_loading});
        // These views are found by id rather than by binding tag; each id maps to a fixed slot, 13
        // through 23, of the bindings array that the constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarContainer, 13);
        sViewsWithIds.put(R.id.nickname, 14);
        sViewsWithIds.put(R.id.ivClose, 15);
        sViewsWithIds.put(R.id.nsvMain, 16);
        sViewsWithIds.put(R.id.nsvContent, 17);
        sViewsWithIds.put(R.id.etContent, 18);
        sViewsWithIds.put(R.id.vGradient, 19);
        sViewsWithIds.put(R.id.hsvPhoto, 20);
        sViewsWithIds.put(R.id.clPhoto, 21);
        sViewsWithIds.put(R.id.clBottom, 22);
        sViewsWithIds.put(R.id.ivTriangle, 23);
    }
    @Nullable
    private final kr.co.dalrino.buddy.databinding.LayoutLoadingBinding mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;

    public ActivityFeedWriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree once and fills a 24-element array by slot index,
        // which the private constructor then casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityFeedWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 5 passed up is the count of observed local fields, matching the LiveData ids 0 to 4
        // used by updateLiveDataRegistration and onFieldChange; the view order must match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Views carrying binding expressions were marked with tags during mapping; clearing them
        // leaves those tags free once mapping is done.
        this.btAddPhoto.setTag(null);
        this.button.setTag(null);
        this.clMain.setTag(null);
        this.clWriteInfoMsg.setTag(null);
        this.ivDelete1.setTag(null);
        this.ivDelete2.setTag(null);
        this.ivDelete3.setTag(null);
        this.ivPhoto1.setTag(null);
        this.ivPhoto2.setTag(null);
        this.ivPhoto3.setTag(null);
        this.mboundView01 = (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[12];
        // Registering the included loading binding ties it to this binding, so its lifecycle and
        // rebinds follow this one.
        setContainedBinding(this.mboundView01);
        this.tvChatInfoMsg.setTag(null);
        this.vMargin.setTag(null);
        // Associates this binding with the root view so a later lookup of the binding for that
        // view finds this instance.
        setRootTag(root);
        // listeners
        mCallback96 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Without this, no pass would run until a variable or LiveData changed, so the drawables
        // in the 0x200 branch would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is part of every mask tested in executeBindings,
                // so the next pass recomputes everything.
                mDirtyFlags = 0x200L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included loading layout counts as
            // pending.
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
        // Maps binding variable ids to setters; an unlisted id returns false so the caller knows
        // no expression here uses it.
        if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else if (2 == variableId) {
            setActivity((kr.co.dalrino.buddy.ui.main.feed.FeedWriteActivity) variable);
        }
        else if (20 == variableId) {
            setShow((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.feed.FeedWriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        // Bit 0x20 is tested only by the 0x220 mask, so a new listener re-runs just the hand-off
        // to the loading layout.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setActivity(@Nullable kr.co.dalrino.buddy.ui.main.feed.FeedWriteActivity Activity) {
        this.mActivity = Activity;
    }
    public void setShow(@Nullable java.lang.Boolean Show) {
        this.mShow = Show;
    }
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.feed.FeedWriteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x100 is in every view-model mask (0x301 through 0x310), so a new view model
        // re-reads all five LiveData and re-registers observers on them.
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included layout observe its own LiveData as well; without
        // an owner, LiveData changes would not reach the views.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModelMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> ViewModelMyProfile, int fieldId) {
        // Field id 0 marks a change of the whole value; only that sets bit 0x1 and returns true,
        // which schedules a rebind, while other ids return false and leave the flags alone.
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
    private boolean onChangeViewModelOnFeedCost(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOnFeedCost, int fieldId) {
        // Same pattern with bit 0x2, which the 0x302 branch reads to redraw the reward text.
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
    private boolean onChangeViewModelOnPhotoUris(androidx.lifecycle.MutableLiveData<java.util.ArrayList<kotlin.Pair<android.net.Uri, java.lang.Float>>> ViewModelOnPhotoUris, int fieldId) {
        // Bit 0x4 feeds the 0x304 branch that redraws all three photo slots and the add button.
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
    private boolean onChangeViewModelOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnDataProgress, int fieldId) {
        // Bit 0x8 feeds the 0x308 branch for button clickability and the loading overlay.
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
    private boolean onChangeViewModelIsEnabledButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabledButton, int fieldId) {
        // Bit 0x10 feeds the 0x310 branch that enables or disables the button.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; ids outside 0 to 4 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
            case 1 :
                return onChangeViewModelOnFeedCost((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelOnPhotoUris((androidx.lifecycle.MutableLiveData<java.util.ArrayList<kotlin.Pair<android.net.Uri, java.lang.Float>>>) object, fieldId);
            case 3 :
                return onChangeViewModelOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEnabledButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once so the whole pass sees one consistent listener and view model.
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        kr.co.dalrino.buddy.ui.main.feed.FeedWriteViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmMyProfile = null;
        kr.co.dalrino.buddy.models.Profile vmMyProfileGetValue = null;
        boolean vmMyProfileGetValueFeedPostedToday = false;
        int vmMyProfileGetValueFeedPostedTodayViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmOnFeedCost = null;
        int vmOnFeedCostGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<kotlin.Pair<android.net.Uri, java.lang.Float>>> vmOnPhotoUris = null;
        java.util.ArrayList<kotlin.Pair<android.net.Uri, java.lang.Float>> vmOnPhotoUrisGetValue = null;
        int vmOnPhotoUrisSize = 0;
        boolean vmOnPhotoUrisSize0 = false;
        boolean vmOnPhotoUrisSize1 = false;
        boolean vmOnPhotoUrisSize2 = false;
        int vmOnPhotoUrisSize0ViewVISIBLEViewGONE = 0;
        int vmOnPhotoUrisSize1ViewVISIBLEViewGONE = 0;
        int vmOnPhotoUrisSize2ViewVISIBLEViewGONE = 0;
        int vmOnPhotoUrisSize2ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        boolean vmOnDataProgressGetValueInv = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEnabledButton = null;
        boolean vmIsEnabledButtonGetValue = false;
        kotlin.Pair<android.net.Uri, java.lang.Float> vmOnPhotoUrisGetValueGet0 = null;
        kotlin.Pair<android.net.Uri, java.lang.Float> vmOnPhotoUrisGetValueGet1 = null;
        kotlin.Pair<android.net.Uri, java.lang.Float> vmOnPhotoUrisGetValueGet2 = null;
        android.net.Uri vmOnPhotoUrisGetValueGet0GetFirst = null;
        android.net.Uri vmOnPhotoUrisGetValueGet1GetFirst = null;
        android.net.Uri vmOnPhotoUrisGetValueGet2GetFirst = null;
        android.net.Uri photo1Uri = null;
        android.net.Uri photo2Uri = null;
        android.net.Uri photo3Uri = null;

        // 0x31f is the union of the five view-model masks; if none match, no LiveData is read in
        // this pass.
        if ((dirtyFlags & 0x31fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read vm.myProfile
                        vmMyProfile = viewModel.getMyProfile();
                    }
                    // With a null view model this registers null, dropping any observer left on an
                    // earlier view model's LiveData.
                    updateLiveDataRegistration(0, vmMyProfile);


                    if (vmMyProfile != null) {
                        // read vm.myProfile.getValue()
                        vmMyProfileGetValue = vmMyProfile.getValue();
                    }


                    // A null profile leaves feedPostedToday false, so the info message stays
                    // VISIBLE.
                    if (vmMyProfileGetValue != null) {
                        // read vm.myProfile.getValue().feedPostedToday
                        vmMyProfileGetValueFeedPostedToday = vmMyProfileGetValue.getFeedPostedToday();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(vmMyProfileGetValueFeedPostedToday) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read vm.myProfile.getValue().feedPostedToday ? View.GONE : View.VISIBLE
                    vmMyProfileGetValueFeedPostedTodayViewGONEViewVISIBLE = ((vmMyProfileGetValueFeedPostedToday) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read vm.onFeedCost
                        vmOnFeedCost = viewModel.getOnFeedCost();
                    }
                    updateLiveDataRegistration(1, vmOnFeedCost);


                    // read vm.onFeedCost.getValue()
                    vmOnFeedCostGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmOnFeedCost != null ? vmOnFeedCost.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read vm.onPhotoUris
                        vmOnPhotoUris = viewModel.getOnPhotoUris();
                    }
                    updateLiveDataRegistration(2, vmOnPhotoUris);


                    if (vmOnPhotoUris != null) {
                        // read vm.onPhotoUris.getValue()
                        vmOnPhotoUrisGetValue = vmOnPhotoUris.getValue();
                    }


                    // A null list counts as size 0, which hides every photo slot and shows the add
                    // button.
                    if (vmOnPhotoUrisGetValue != null) {
                        // read vm.onPhotoUris.getValue().size()
                        vmOnPhotoUrisSize = vmOnPhotoUrisGetValue.size();
                    }
                    // Each test says whether slot index 0, 1 or 2 holds an item; for example, size
                    // 2 gives true for indexes 0 and 1 and false for index 2.
                    vmOnPhotoUrisSize2 = (vmOnPhotoUrisSize) > (2);
                    vmOnPhotoUrisSize1 = (vmOnPhotoUrisSize) > (1);
                    vmOnPhotoUrisSize0 = (vmOnPhotoUrisSize) > (0);
                // These bits in the local copy gate the element reads below: size over 2 adds
                // 0x800000 (read index 2), over 1 adds 0x80000 (index 1), over 0 adds 0x200000
                // (index 0), so get(i) runs only when the list has more than i items.
                if((dirtyFlags & 0x304L) != 0) {
                    if(vmOnPhotoUrisSize2) {
                            dirtyFlags |= 0x2820000L;
                    }
                    else {
                            dirtyFlags |= 0x1410000L;
                    }
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(vmOnPhotoUrisSize1) {
                            dirtyFlags |= 0x88000L;
                    }
                    else {
                            dirtyFlags |= 0x44000L;
                    }
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(vmOnPhotoUrisSize0) {
                            dirtyFlags |= 0x200800L;
                    }
                    else {
                            dirtyFlags |= 0x100400L;
                    }
                }


                    // the add button hides once three photos are attached
                    vmOnPhotoUrisSize2ViewVISIBLEViewGONE = ((vmOnPhotoUrisSize2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Example: with size 2, photo slots 1 and 2 are VISIBLE, slot 3 is GONE and
                    // the add button stays VISIBLE.
                    vmOnPhotoUrisSize2ViewGONEViewVISIBLE = ((vmOnPhotoUrisSize2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    vmOnPhotoUrisSize1ViewVISIBLEViewGONE = ((vmOnPhotoUrisSize1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    vmOnPhotoUrisSize0ViewVISIBLEViewGONE = ((vmOnPhotoUrisSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read vm.onDataProgress
                        vmOnDataProgress = viewModel.getOnDataProgress();
                    }
                    updateLiveDataRegistration(3, vmOnDataProgress);


                    // The raw value, possibly null, goes to the loading layout; its unboxed
                    // inverse, where null counts as false and so gives true, decides whether the
                    // button takes clicks.
                    if (vmOnDataProgress != null) {
                        // read vm.onDataProgress.getValue()
                        vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                    }


                    // read !vm.onDataProgress.getValue()
                    vmOnDataProgressGetValueInv = !androidx.databinding.ViewDataBinding.safeUnbox(vmOnDataProgressGetValue);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read vm.isEnabledButton
                        vmIsEnabledButton = viewModel.isEnabledButton();
                    }
                    // A null value unboxes to false, which disables the button.
                    updateLiveDataRegistration(4, vmIsEnabledButton);


                    // read vm.isEnabledButton.getValue()
                    vmIsEnabledButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnabledButton != null ? vmIsEnabledButton.getValue() : null);
            }
        }
        // Runs only when the size check set 0x80000, meaning at least two items; only the Pair's
        // Uri is used, its Float is not read here.
        if (((dirtyFlags & 0x80000L) != 0)) {

                if (vmOnPhotoUrisGetValue != null) {
                    // read vm.onPhotoUris.getValue().get(1)
                    vmOnPhotoUrisGetValueGet1 = (vmOnPhotoUrisGetValue.get(1));
                }


                if (vmOnPhotoUrisGetValueGet1 != null) {
                    // read vm.onPhotoUris.getValue().get(1).first
                    vmOnPhotoUrisGetValueGet1GetFirst = (vmOnPhotoUrisGetValueGet1.getFirst());
                }
        }
        // Index 0 is read only with at least one item, signalled by bit 0x200000.
        if (((dirtyFlags & 0x200000L) != 0)) {

                if (vmOnPhotoUrisGetValue != null) {
                    // read vm.onPhotoUris.getValue().get(0)
                    vmOnPhotoUrisGetValueGet0 = (vmOnPhotoUrisGetValue.get(0));
                }


                if (vmOnPhotoUrisGetValueGet0 != null) {
                    // read vm.onPhotoUris.getValue().get(0).first
                    vmOnPhotoUrisGetValueGet0GetFirst = (vmOnPhotoUrisGetValueGet0.getFirst());
                }
        }
        // Index 2 is read only with at least three items, signalled by 0x800000; items past index
        // 2 are never shown.
        if (((dirtyFlags & 0x800000L) != 0)) {

                if (vmOnPhotoUrisGetValue != null) {
                    // read vm.onPhotoUris.getValue().get(2)
                    vmOnPhotoUrisGetValueGet2 = (vmOnPhotoUrisGetValue.get(2));
                }


                if (vmOnPhotoUrisGetValueGet2 != null) {
                    // read vm.onPhotoUris.getValue().get(2).first
                    vmOnPhotoUrisGetValueGet2GetFirst = (vmOnPhotoUrisGetValueGet2.getFirst());
                }
        }
        // Slots without an item get null, so a list that shrinks from 3 items to 1 passes null for
        // slots 2 and 3 rather than their old Uris.
        if ((dirtyFlags & 0x304L) != 0) {
                photo1Uri = ((vmOnPhotoUrisSize0) ? (vmOnPhotoUrisGetValueGet0GetFirst) : (null));
                photo2Uri = ((vmOnPhotoUrisSize1) ? (vmOnPhotoUrisGetValueGet1GetFirst) : (null));
                photo3Uri = ((vmOnPhotoUrisSize2) ? (vmOnPhotoUrisGetValueGet2GetFirst) : (null));
        }
        // Delete icons, photos and the spacer reuse the slot visibilities; vMargin follows slot 1,
        // so it shows whenever at least one photo exists.
        if ((dirtyFlags & 0x304L) != 0) {

            this.btAddPhoto.setVisibility(vmOnPhotoUrisSize2ViewGONEViewVISIBLE);
            this.ivDelete1.setVisibility(vmOnPhotoUrisSize0ViewVISIBLEViewGONE);
            this.ivDelete2.setVisibility(vmOnPhotoUrisSize1ViewVISIBLEViewGONE);
            this.ivDelete3.setVisibility(vmOnPhotoUrisSize2ViewVISIBLEViewGONE);
            this.ivPhoto1.setVisibility(vmOnPhotoUrisSize0ViewVISIBLEViewGONE);
            // All three slots pass the same fixed arguments and the same drawable resource for
            // both drawable parameters; only the view and the Uri differ per slot.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.ivPhoto1, photo1Uri, 10, kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto1.getContext(), R.drawable.chat_logo_sad_56), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto1.getContext(), R.drawable.chat_logo_sad_56), null);
            this.ivPhoto2.setVisibility(vmOnPhotoUrisSize1ViewVISIBLEViewGONE);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.ivPhoto2, photo2Uri, 10, kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto2.getContext(), R.drawable.chat_logo_sad_56), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto2.getContext(), R.drawable.chat_logo_sad_56), null);
            this.ivPhoto3.setVisibility(vmOnPhotoUrisSize2ViewVISIBLEViewGONE);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindImageView(this.ivPhoto3, photo3Uri, 10, kr.co.dalrino.buddy.core.EnumApp.CornerType.ALL, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto3.getContext(), R.drawable.chat_logo_sad_56), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto3.getContext(), R.drawable.chat_logo_sad_56), null);
            this.vMargin.setVisibility(vmOnPhotoUrisSize0ViewVISIBLEViewGONE);
        }
        // Bit 0x200 comes only from invalidateAll, so these drawable setups run on full refreshes,
        // not on each LiveData change.
        if ((dirtyFlags & 0x200L) != 0) {

            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.btAddPhoto, null, null, 4, null, null, null, null, 1, getColorFromResource(this.btAddPhoto, R.color.greyscale_8_line_grey_88), null, null, null);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvChatInfoMsg, null, getColorFromResource(this.tvChatInfoMsg, R.color.light_black_trans_90), 20, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The enabled state comes from isEnabledButton; whether clicks are delivered is
            // decided separately in the 0x308 branch.
            kr.co.dalrino.buddy.ui.filter.SearchActivity.enabledButton(this.button, vmIsEnabledButtonGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // While onDataProgress is true the listener is attached with clickable false, so taps
            // are not delivered; the loading layout receives the same raw flag.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.button, mCallback96, vmOnDataProgressGetValueInv);
            this.mboundView01.setShow(vmOnDataProgressGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // GONE when the profile says a feed was posted today, VISIBLE otherwise, including
            // when the profile or view model is missing.
            this.clWriteInfoMsg.setVisibility(vmMyProfileGetValueFeedPostedTodayViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // The listener is only handed on to the loading layout; nothing else in this layout
            // uses it.
            this.mboundView01.setListener(listener);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Formats the feed_write_reward string with the cost; runs on cost changes, view-model
            // changes and full refreshes.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindStringFormatInt(this.tvChatInfoMsg, this.tvChatInfoMsg.getResources().getString(R.string.feed_write_reward), vmOnFeedCostGetValue);
        }
        // Runs the included layout's pending work now, so the show flag and listener set above
        // take effect in this same pass.
        executeBindingsOn(mboundView01);
    }
    /**
     * sourceId is not checked because only one callback exists; the view model is read at click
     * time, and a null one makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        kr.co.dalrino.buddy.ui.main.feed.FeedWriteViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickFeedWrite();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
