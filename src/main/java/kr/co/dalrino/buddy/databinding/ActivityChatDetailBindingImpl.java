/*
 * Binds the chat detail screen's views to a ChatDetailViewModel and an OnSingleClickListener. The
 * constructor resolves the inflated views. executeBindings turns view-model LiveData into
 * visibility, text and background settings. The click stubs send taps back to view-model methods,
 * and edits in etMessage flow back into vm.message through an inverse listener. One long bitmask,
 * mDirtyFlags, is the shared state: setters and LiveData change handlers set bits under a lock,
 * requestRebind schedules a pass, and executeBindings takes and clears the mask before touching
 * only the views whose bits are set. Three included layouts (the more popup, the report popup and
 * the loading layout) are invalidated, handed the lifecycle owner, checked for pending work and
 * executed along with this binding.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.BR;
import kr.co.dalrino.buddy.R;

/**
 * Implements the numbered click listener interface so that all thirteen clickable views share one
 * dispatch method, _internalCallbackOnClick, which is keyed by the source id each OnClickListener
 * wrapper is built with.
 */
public class ActivityChatDetailBindingImpl extends ActivityChatDetailBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * Describes which slots of the bindings array hold included layouts; mapBindings reads it once
     * per inflation.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 46 is the size of the bindings array that mapBindings fills. Slots 0 to 24 hold views
        // with binding expressions, 25 to 27 hold the included bindings, and 28 to 45 hold views
        // that only carry an id.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // Registers the three included layouts under the root at slot 0, pairing each layout name
        // with its slot (25, 26, 27) and its layout resource. mapBindings then puts a child
        // binding object, not a plain view, into each of those slots.
        sIncludes.setIncludes(0, 
            new String[] {"popup_chat_more", "popup_chat_report_popup", "layout_loading"},
            new int[] {25, 26, 27},
            new int[] {kr.co.dalrino.buddy.R.layout.popup_chat_more, kr.co.dalrino.buddy.R.layout.popup_chat_report_popup, kr.co.dalrino.buddy.R.layout.layout_loading});
        // Maps each view id to its slot so mapBindings can store views that have no binding
        // expression; the private constructor then casts them by slot number and passes them to
        // the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 28);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvNickname, 29);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivBgView, 30);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.rvChat, 31);
        // idv1 to idv5 land in slots 32 to 36, which the constructor casts to
        // ItemDefaultDescriptionView.
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.idv1, 32);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.idv2, 33);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.idv3, 34);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.idv4, 35);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.idv5, 36);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvWarning, 37);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvWarningConfirm, 38);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewKeyboardContainer, 39);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.clSend, 40);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.vRecord, 41);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvRecord, 42);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.lotti, 43);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.tvRecordEnd, 44);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.ivTriangle, 45);
    }
    // views
    @NonNull
    private final kr.co.dalrino.buddy.databinding.PopupChatMoreBinding mboundView0;
    /**
     * Kept here rather than in the superclass because it has no id; it receives the back click
     * callback (source id 1) and a ripple background.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Receives the click callback with source id 2 and is passed to ChatDetailActivity.chatNoti
     * with the current vm.chatNoti value.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The number in each mCallback field name differs from the source id it carries (mCallback23
     * has id 1, mCallback35 has id 13), so match fields to cases through the constructor, not by
     * name.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etMessage's text changes. It reads the current text and stores it in
        // vm.message, and does nothing when vm or its message LiveData is null, so text typed
        // before a view model is set is not kept anywhere.
        @Override
        public void onChange() {
            // Two-way binding: writes the edited text into vm.message
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMessage);
            // localize variables for thread safety
            kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel viewModel = mVm;
            if (viewModel != null) {
                // viewModel.message
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = viewModel.getMessage();
                if (viewModelMessage != null) {
                    // Setting the value fires the slot 9 observer, which sets bit 0x200 and
                    // schedules a pass that writes the same text back into etMessage.
                    viewModelMessage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x8000. Bit
     * 1 << n marks LiveData slot n (0x1 onDataProgress up to 0x1000 isRecording); 0x2000 marks a
     * new vm, 0x4000 a new listener and 0x8000 a full rebind. Higher bits are only set on the
     * local copy inside executeBindings.
     */
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root once and fills the 46-slot array from view tags, the
     * include table and the id table, then hands the array to the private constructor.
     */
    public ActivityChatDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityChatDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots this binding tracks, matching localFieldId cases 0
        // to 12 in onFieldChange. Each cast below must match the slot numbers in the static
        // tables; for example, slot 27 is the loading binding and 26 the report popup binding.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[32]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[33]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[34]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[35]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[36]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[45]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (kr.co.dalrino.buddy.databinding.PopupChatReportPopupBinding) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is free
        // after binding.
        this.clDirect.setTag(null);
        this.clDirectMessage.setTag(null);
        this.clMain.setTag(null);
        this.clMessage.setTag(null);
        this.clVoiceGuide.setTag(null);
        this.clVoiceRecord.setTag(null);
        this.clVoiceRecordEnd.setTag(null);
        this.clWarning.setTag(null);
        this.etMessage.setTag(null);
        this.ibAlbum.setTag(null);
        this.ibDeleteVoice.setTag(null);
        this.ibGif.setTag(null);
        this.ibRecordSend.setTag(null);
        this.ibSend.setTag(null);
        this.ibVoice.setTag(null);
        this.ivDirect.setTag(null);
        this.ivMore.setTag(null);
        this.llHeader.setTag(null);
        // Included bindings are registered as children instead of having tags cleared, so their
        // pending work and lifecycle follow this binding.
        setContainedBinding(this.loading);
        // Slot 25 holds the more popup binding, which has no superclass field and so is kept
        // locally in mboundView0.
        this.mboundView0 = (kr.co.dalrino.buddy.databinding.PopupChatMoreBinding) bindings[25];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvChatInfoMsg.setTag(null);
        this.tvDirectMessage.setTag(null);
        this.tvDirectNick.setTag(null);
        this.tvTimezone.setTag(null);
        setContainedBinding(this.viewReportPopupContainer);
        this.viewSendContainer.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        mCallback30 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 8);
        mCallback28 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 6);
        mCallback32 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 10);
        mCallback31 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 9);
        mCallback25 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback26 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        mCallback23 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mCallback35 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 13);
        mCallback24 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        mCallback33 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 11);
        mCallback29 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 7);
        mCallback34 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 12);
        // Schedules the first pass with bit 0x8000, so every view, listener, background and text
        // watcher gets written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask. 0x8000 alone suffices because every view write
                // in executeBindings tests a mask that contains 0x8000.
                mDirtyFlags = 0x8000L;
        }
        // Children are invalidated first. The single requestRebind then covers them too, because
        // executeBindings finishes by executing each child.
        mboundView0.invalidateAll();
        viewReportPopupContainer.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's mask under the same lock the setters use, then each included
            // binding in turn, returning true at the first one with work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (viewReportPopupContainer.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id: 26 goes to setVm and 14 to setListener. Any other id
        // returns false so the caller knows this layout has no such variable, and an object of the
        // wrong type for those ids fails at the cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel) variable);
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
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel Vm) {
        // The field is written before the bit so that a pass already scheduled reads the new view
        // model. Bit 0x2000 is in every mask tied to view-model data, so all LiveData are re-read
        // and re-registered against the new view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that property 26 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4000 is tested only by the 0xc000 check, so a new listener updates nothing but
            // the loading binding's listener.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to each included binding too. LiveData registered through
        // updateLiveDataRegistration is only observed while a lifecycle owner is set, so without
        // this call data changes would not reach the views.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        viewReportPopupContainer.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed slot reports a change. localFieldId is the slot passed to
        // updateLiveDataRegistration in executeBindings, with slots 3 and 10 being the loading and
        // report popup bindings. A true result schedules a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmChatNoti((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmDirectMessage((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.DirectMessage>) object, fieldId);
            case 3 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 4 :
                return onChangeVmIsShowDirectMessage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmUpdateTimeZone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
            case 7 :
                return onChangeVmIsShowDirect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmPhoto((androidx.lifecycle.MutableLiveData<java.io.File>) object, fieldId);
            case 9 :
                return onChangeVmMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewReportPopupContainer((kr.co.dalrino.buddy.databinding.PopupChatReportPopupBinding) object, fieldId);
            case 11 :
                return onChangeVmIsRecordEnd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmIsRecording((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        // Each handler sets the single bit for its slot (1 << slot, here 0x1 for slot 0) and
        // returns true only for BR._all, the field id that a LiveData change arrives with; any
        // other field id is ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 leads to a fresh read of vm.chatNoti, which is passed to ChatDetailActivity.chatNoti
     * for mboundView3.
     */
    private boolean onChangeVmChatNoti(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmChatNoti, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes both tvDirectNick and tvDirectMessage from one DirectMessage value.
     */
    private boolean onChangeVmDirectMessage(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.DirectMessage> VmDirectMessage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 is the included loading binding. Its bit 0x8 is in no mask in executeBindings, so a
     * change there only leads to a pass that ends with executeBindingsOn(loading).
     */
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 affects both clDirectMessage and, through the 0xa090 mask, clDirect.
     */
    private boolean onChangeVmIsShowDirectMessage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowDirectMessage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmUpdateTimeZone(androidx.lifecycle.MutableLiveData<java.lang.String> VmUpdateTimeZone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> VmProfile, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 affects ivDirect and, through the 0xa090 mask, clDirect.
     */
    private boolean onChangeVmIsShowDirect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowDirect, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmPhoto(androidx.lifecycle.MutableLiveData<java.io.File> VmPhoto, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmMessage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 is the report popup binding. Like bit 0x8, its bit 0x400 is in no mask below, so it
     * only leads to a pass that ends with executeBindingsOn for that child.
     */
    private boolean onChangeViewReportPopupContainer(kr.co.dalrino.buddy.databinding.PopupChatReportPopupBinding ViewReportPopupContainer, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 affects clVoiceRecordEnd and, through the 0xb800 mask, clMessage.
     */
    private boolean onChangeVmIsRecordEnd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRecordEnd, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 affects clVoiceRecord and, through the 0xb800 mask, clMessage.
     */
    private boolean onChangeVmIsRecording(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRecording, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask in one locked step, so a change arriving during this pass sets
        // its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads vm and listener once into locals, so a setter running mid-pass cannot mix two view
        // models within one pass.
        kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        // Locals start as null, false or 0 (View.VISIBLE is 0). These defaults are what the views
        // receive when vm or a LiveData is null; for example, a null vm leaves isShowDirectMessage
        // false, which hides clDirectMessage.
        java.lang.Boolean loadingShow = null;
        java.lang.Boolean vmChatNotiGetValue = null;
        java.lang.String senderNick = null;
        java.lang.String directMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowDirectMessage = null;
        java.lang.Boolean vmIsShowDirectMessageGetValue = null;
        boolean isShowDirectMessage = false;
        int containerVisibility = 0;
        java.lang.String vmUpdateTimeZoneGetValue = null;
        java.lang.String timezone = null;
        boolean isShowDirect = false;
        int ivDirectVisibility = 0;
        int etMessageVisibility = 0;
        java.lang.String messageValue = null;
        int sendVisibility = 0;
        boolean isRecordEnd = false;
        int recordEndVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRecording = null;
        java.lang.Boolean vmIsRecordingGetValue = null;
        boolean isRecording = false;
        int recordVisibility = 0;
        int messageContainerVisibility = 0;
        int clDirectVisibility = 0;

        // 0xbbf7 covers every input bit tied to view-model data (0x1 to 0x2000, except 0x8 and
        // 0x400) plus 0x8000. When only the listener or an included binding changed, this whole
        // block is skipped.
        if ((dirtyFlags & 0xbbf7L) != 0) {

            // Each sub-block runs when its own bit, a new vm (0x2000) or a full rebind (0x8000) is
            // set: 0xa001 = 0x8000 | 0x2000 | 0x1.
            if ((dirtyFlags & 0xa001L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
                    if (vm != null) {
                        // read vm.onDataProgress
                        vmOnDataProgress = vm.getOnDataProgress();
                    }
                    // Registers even when the LiveData is null, which drops any observer left on a
                    // previous view model's LiveData. The slot number must match case 0 in
                    // onFieldChange.
                    updateLiveDataRegistration(0, vmOnDataProgress);

                    if (vmOnDataProgress != null) {
                        // read vm.onDataProgress.getValue()
                        loadingShow = vmOnDataProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0xa002L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmChatNoti = null;
                    if (vm != null) {
                        // read vm.chatNoti
                        vmChatNoti = vm.getChatNoti();
                    }
                    updateLiveDataRegistration(1, vmChatNoti);

                    if (vmChatNoti != null) {
                        // read vm.chatNoti.getValue()
                        vmChatNotiGetValue = vmChatNoti.getValue();
                    }
            }
            // When the DirectMessage value is null, senderNick and directMessage stay null, so
            // both text views are cleared rather than left showing the last message.
            if ((dirtyFlags & 0xa004L) != 0) {
                    androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.DirectMessage> vmDirectMessage = null;
                    kr.co.dalrino.buddy.models.DirectMessage vmDirectMessageGetValue = null;
                    if (vm != null) {
                        // read vm.directMessage
                        vmDirectMessage = vm.getDirectMessage();
                    }
                    updateLiveDataRegistration(2, vmDirectMessage);

                    if (vmDirectMessage != null) {
                        // read vm.directMessage.getValue()
                        vmDirectMessageGetValue = vmDirectMessage.getValue();
                    }

                    if (vmDirectMessageGetValue != null) {
                        // read vm.directMessage.getValue().nickname
                        senderNick = vmDirectMessageGetValue.getNickname();
                        // read vm.directMessage.getValue().message
                        directMessage = vmDirectMessageGetValue.getMessage();
                    }
            }
            // vmIsShowDirectMessage is declared outside this block because the isShowDirect-false
            // branch further down reads it again.
            if ((dirtyFlags & 0xa010L) != 0) {

                    if (vm != null) {
                        // read vm.isShowDirectMessage
                        vmIsShowDirectMessage = vm.isShowDirectMessage();
                    }
                    updateLiveDataRegistration(4, vmIsShowDirectMessage);

                    if (vmIsShowDirectMessage != null) {
                        // read vm.isShowDirectMessage.getValue()
                        vmIsShowDirectMessageGetValue = vmIsShowDirectMessage.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing value hides
                    // clDirectMessage.
                    isShowDirectMessage = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowDirectMessageGetValue);
                if(isShowDirectMessage) {
                        // Records the branch taken in the local mask's high bits. These bits live
                        // only for this pass and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
                    // read vm.isShowDirectMessage.getValue() ? View.VISIBLE : View.GONE
                    containerVisibility = (isShowDirectMessage) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xa020L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmUpdateTimeZone = null;
                    if (vm != null) {
                        // read vm.updateTimeZone
                        vmUpdateTimeZone = vm.getUpdateTimeZone();
                    }
                    updateLiveDataRegistration(5, vmUpdateTimeZone);

                    if (vmUpdateTimeZone != null) {
                        // read vm.updateTimeZone.getValue()
                        vmUpdateTimeZoneGetValue = vmUpdateTimeZone.getValue();
                    }
            }
            // Only the profile's timezone is used. A null profile value passes null to
            // bindCheckTimezone.
            if ((dirtyFlags & 0xa040L) != 0) {
                    androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmProfile = null;
                    kr.co.dalrino.buddy.models.Profile vmProfileGetValue = null;
                    if (vm != null) {
                        // read vm.profile
                        vmProfile = vm.getProfile();
                    }
                    updateLiveDataRegistration(6, vmProfile);

                    if (vmProfile != null) {
                        // read vm.profile.getValue()
                        vmProfileGetValue = vmProfile.getValue();
                    }

                    if (vmProfileGetValue != null) {
                        // read vm.profile.getValue().timezone
                        timezone = vmProfileGetValue.getTimezone();
                    }
            }
            // 0xa090 also contains 0x10, so this block reruns when isShowDirectMessage changes,
            // because clDirect depends on both flags.
            if ((dirtyFlags & 0xa090L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowDirect = null;
                    if (vm != null) {
                        // read vm.isShowDirect
                        vmIsShowDirect = vm.isShowDirect();
                    }
                    updateLiveDataRegistration(7, vmIsShowDirect);

                    // A null LiveData and a null value both count as false.
                    isShowDirect = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowDirect != null ? vmIsShowDirect.getValue() : null);
                if(isShowDirect) {
                        // 0x4000000 marks the false branch. The block after the main if uses it to
                        // read isShowDirectMessage, which the OR for clDirect only needs when
                        // isShowDirect is false.
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                // ivDirect follows isShowDirect alone, and only when 0x80, vm or a full rebind is
                // set; if just 0x10 led here, ivDirect is not written later. Example: with bit
                // 0x80 set, false gives GONE and true gives VISIBLE.
                if((dirtyFlags & 0xa080L) != 0) {
                    if(isShowDirect) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    // read vm.isShowDirect.getValue() ? View.VISIBLE : View.GONE
                    ivDirectVisibility = ((dirtyFlags & 0xa080L) != 0 && !isShowDirect) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // etMessage is shown only while no photo is held: a null File gives VISIBLE and any
            // File gives GONE.
            if ((dirtyFlags & 0xa100L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.io.File> vmPhoto = null;
                    java.io.File vmPhotoGetValue = null;
                    if (vm != null) {
                        // read vm.photo
                        vmPhoto = vm.getPhoto();
                    }
                    updateLiveDataRegistration(8, vmPhoto);

                    if (vmPhoto != null) {
                        // read vm.photo.getValue()
                        vmPhotoGetValue = vmPhoto.getValue();
                    }

                    // Compares the File reference with null only; whether the file exists on disk
                    // plays no part.
                    boolean photoIsNull = (vmPhotoGetValue) == (null);
                if(photoIsNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                    // read vm.photo.getValue() == null ? View.VISIBLE : View.GONE
                    etMessageVisibility = (photoIsNull) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The message value feeds three views: etMessage's text, ibSend's visibility and
            // ibVoice through showVoiceChat.
            if ((dirtyFlags & 0xa200L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmMessage = null;
                    if (vm != null) {
                        // read vm.message
                        vmMessage = vm.getMessage();
                    }
                    updateLiveDataRegistration(9, vmMessage);

                    if (vmMessage != null) {
                        // read vm.message.getValue()
                        messageValue = vmMessage.getValue();
                    }

                    // TextUtils.isEmpty treats null and "" alike. Example: null or "" gives ibSend
                    // GONE, while "hi" gives VISIBLE.
                    boolean messageIsEmpty = android.text.TextUtils.isEmpty(messageValue);
                    // read android.text.TextUtils.isEmpty(vm.message.getValue()) ? View.GONE : View.VISIBLE
                    sendVisibility = (messageIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                if(messageIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // 0xb800 contains isRecording's 0x1000 as well as 0x800, because clMessage depends on
            // both recording flags.
            if ((dirtyFlags & 0xb800L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRecordEnd = null;
                    if (vm != null) {
                        // read vm.isRecordEnd
                        vmIsRecordEnd = vm.isRecordEnd();
                    }
                    updateLiveDataRegistration(11, vmIsRecordEnd);

                    isRecordEnd = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRecordEnd != null ? vmIsRecordEnd.getValue() : null);
                if(isRecordEnd) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // As with ivDirect, clVoiceRecordEnd follows isRecordEnd alone and is written only
                // under 0xa800. Example: with bit 0x800 set, false gives GONE and true gives
                // VISIBLE.
                if((dirtyFlags & 0xa800L) != 0) {
                    if(isRecordEnd) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read vm.isRecordEnd.getValue() ? View.VISIBLE : View.GONE
                    recordEndVisibility = ((dirtyFlags & 0xa800L) != 0 && !isRecordEnd) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // vmIsRecording and its value are declared outside so the isRecordEnd-false branch
            // below can reuse them.
            if ((dirtyFlags & 0xb000L) != 0) {

                    if (vm != null) {
                        // read vm.isRecording
                        vmIsRecording = vm.isRecording();
                    }
                    updateLiveDataRegistration(12, vmIsRecording);

                    if (vmIsRecording != null) {
                        // read vm.isRecording.getValue()
                        vmIsRecordingGetValue = vmIsRecording.getValue();
                    }

                    // A null value counts as false, which hides clVoiceRecord.
                    isRecording = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRecordingGetValue);
                if(isRecording) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                    // read vm.isRecording.getValue() ? View.VISIBLE : View.GONE
                    recordVisibility = (isRecording) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // vm.isShowDirect is false: vm.isShowDirectMessage decides whether clDirect is shown
        if ((dirtyFlags & 0x4000000L) != 0) {

                // Re-reads vm.isShowDirectMessage because, when only 0x80 changed, the 0xa010
                // block did not run and isShowDirectMessage still holds its initial false.
                if (vm != null) {
                    // read vm.isShowDirectMessage
                    vmIsShowDirectMessage = vm.isShowDirectMessage();
                }
                // Registers slot 4 again. Passing the same LiveData keeps the existing observer in
                // place.
                updateLiveDataRegistration(4, vmIsShowDirectMessage);

                // Falls back to the value read earlier only when the LiveData is null, and in that
                // case the earlier value is null too, so the result is false.
                isShowDirectMessage = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowDirectMessage != null ? vmIsShowDirectMessage.getValue() : vmIsShowDirectMessageGetValue);
            if((dirtyFlags & 0xa010L) != 0) {
                if(isShowDirectMessage) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }

        // vm.isRecordEnd is false: vm.isRecording decides whether clMessage is hidden
        if ((dirtyFlags & 0x1000000L) != 0) {

                // Re-reads vm.isRecording because, when only 0x800 changed, the 0xb000 block did
                // not run and isRecording still holds its initial false.
                if (vm != null) {
                    // read vm.isRecording
                    vmIsRecording = vm.isRecording();
                }
                updateLiveDataRegistration(12, vmIsRecording);

                // As at the isShowDirectMessage re-read, a null LiveData leaves isRecording false.
                isRecording = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRecording != null ? vmIsRecording.getValue() : vmIsRecordingGetValue);
            if((dirtyFlags & 0xb000L) != 0) {
                if(isRecording) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }

        if ((dirtyFlags & 0xb800L) != 0) {
            // Example: isRecordEnd false and isRecording true. The 0x1000000 block re-read
            // isRecording as true, so isVoiceActive is true and clMessage is hidden; with both
            // false, clMessage is shown.
            boolean isVoiceActive = isRecordEnd || isRecording;
            if(isVoiceActive) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            // read vm.isRecordEnd.getValue() || vm.isRecording.getValue() ? View.GONE : View.VISIBLE
            messageContainerVisibility = (isVoiceActive) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0xa090L) != 0) {
            // If isShowDirect is true, isShowDirectMessage may still hold its initial false when
            // only 0x80 changed, but the OR is already true. Example: false and true gives
            // VISIBLE, while false and false gives GONE.
            boolean isDirectVisible = isShowDirect || isShowDirectMessage;
            if(isDirectVisible) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            // read vm.isShowDirect.getValue() || vm.isShowDirectMessage.getValue() ? View.VISIBLE : View.GONE
            clDirectVisibility = (isDirectVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Each view write below uses the same mask as the block that computed its value, so a view
        // changes only when one of its inputs or vm changed, or on a full rebind.
        if ((dirtyFlags & 0xa090L) != 0) {
            this.clDirect.setVisibility(clDirectVisibility);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            this.clDirectMessage.setVisibility(containerVisibility);
        }
        // Runs only on a full rebind. Click listeners, fixed backgrounds and the text watcher are
        // set once, not on each data change.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.clDirectMessage.setOnClickListener(mCallback28);
            // bindSetDrawable gets the view, the light_black_trans_90 color, the number 8 and the
            // ripple_effect color in fixed positions, with null for every other argument. The
            // position of each value decides its effect, so keep the order when editing.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clDirectMessage, null, getColorFromResource(this.clDirectMessage, R.color.light_black_trans_90), 8, null, null, null, null, null, null, null, null, getColorFromResource(this.clDirectMessage, R.color.ripple_effect));
            this.clVoiceGuide.setOnClickListener(mCallback35);
            this.clWarning.setOnClickListener(mCallback26);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clWarning, null, getColorFromResource(this.clWarning, R.color.light_black_trans_70), 12, null, null, null, null, null, null, null, null, getColorFromResource(this.clWarning, R.color.ripple_effect));
            // Only the inverse listener is passed, so text edits feed vm.message and no before, on
            // or after text callbacks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMessageandroidTextAttrChanged);
            this.ibAlbum.setOnClickListener(mCallback29);
            // The icon buttons below all receive only the ripple_effect color in the last argument
            // position.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ibAlbum, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.ibAlbum, R.color.ripple_effect));
            this.ibDeleteVoice.setOnClickListener(mCallback33);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ibDeleteVoice, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.ibDeleteVoice, R.color.ripple_effect));
            this.ibGif.setOnClickListener(mCallback30);
            // Calls the activity's static showGifChat with a constant false; it is not tied to any
            // view-model value.
            kr.co.dalrino.buddy.ui.main.chat.ChatDetailActivity.showGifChat(this.ibGif, false);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ibGif, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.ibGif, R.color.ripple_effect));
            this.ibRecordSend.setOnClickListener(mCallback34);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ibRecordSend, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.ibRecordSend, R.color.ripple_effect));
            this.ibSend.setOnClickListener(mCallback31);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ibSend, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.ibSend, R.color.ripple_effect));
            this.ibVoice.setOnClickListener(mCallback32);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ibVoice, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.ibVoice, R.color.ripple_effect));
            this.ivDirect.setOnClickListener(mCallback27);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ivDirect, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.ivDirect, R.color.ripple_effect));
            this.ivMore.setOnClickListener(mCallback25);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ivMore, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.ivMore, R.color.ripple_effect));
            // llHeader and tvChatInfoMsg receive a fill color and a number but no ripple color.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.llHeader, null, getColorFromResource(this.llHeader, R.color.very_light_white), 12, null, null, null, null, null, null, null, null, null);
            this.loading.setMessage("");
            this.mboundView1.setOnClickListener(mCallback23);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView1, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.mboundView1, R.color.ripple_effect));
            this.mboundView3.setOnClickListener(mCallback24);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView3, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.mboundView3, R.color.ripple_effect));
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvChatInfoMsg, null, getColorFromResource(this.tvChatInfoMsg, R.color.light_black_trans_70), 20, null, null, null, null, null, null, null, null, null);
            // viewSendContainer receives, in addition to white and 20, the value 1 and the
            // greyscale_8_line_grey_88 color in later argument positions.
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.viewSendContainer, null, getColorFromResource(this.viewSendContainer, R.color.white), 20, null, null, null, null, 1, getColorFromResource(this.viewSendContainer, R.color.greyscale_8_line_grey_88), null, null, null);
        }
        if ((dirtyFlags & 0xb800L) != 0) {
            // clMessage is hidden while either recording flag is true.
            this.clMessage.setVisibility(messageContainerVisibility);
        }
        if ((dirtyFlags & 0xb000L) != 0) {
            // clVoiceRecord is written whenever isRecording, vm or a full rebind is dirty.
            this.clVoiceRecord.setVisibility(recordVisibility);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            this.clVoiceRecordEnd.setVisibility(recordEndVisibility);
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            // The library's setText returns early when the text is unchanged, so writing back the
            // value that etMessage just produced through the inverse listener does not reset the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, messageValue);
            this.ibSend.setVisibility(sendVisibility);
            // ibVoice's state is decided by ChatDetailActivity.showVoiceChat from the same message
            // string that decides ibSend.
            kr.co.dalrino.buddy.ui.main.chat.ChatDetailActivity.showVoiceChat(this.ibVoice, messageValue);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            this.etMessage.setVisibility(etMessageVisibility);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            // Written only under 0xa080. When just isShowDirectMessage changed, ivDirect keeps its
            // current visibility.
            this.ivDirect.setVisibility(ivDirectVisibility);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            // loadingShow can be null when vm or its onDataProgress LiveData is null; it is passed
            // to the loading binding as it is.
            this.loading.setShow(loadingShow);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // The listener is used nowhere else in this binding; it only reaches the loading
            // layout.
            this.loading.setListener(listener);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            // mboundView3 gets the chatNoti value, which may be null, through the activity's
            // static chatNoti method.
            kr.co.dalrino.buddy.ui.main.chat.ChatDetailActivity.chatNoti(this.mboundView3, vmChatNotiGetValue);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirectMessage, directMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirectNick, senderNick);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            // Both this write and the next target tvTimezone. When profile and updateTimeZone are
            // dirty in the same pass, bindTimezoneFormat runs second and so has the last say.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindCheckTimezone(this.tvTimezone, timezone);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTimezoneFormat(this.tvTimezone, vmUpdateTimeZoneGetValue);
        }
        // Included bindings run last, after this pass has set loading's show value and listener,
        // so the loading layout applies them in the same frame.
        executeBindingsOn(mboundView0);
        executeBindingsOn(viewReportPopupContainer);
        executeBindingsOn(loading);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the source id fixed in the constructor. Each case reads mVm once
        // and does nothing when it is null, so taps before setVm are ignored.
        switch(sourceId) {
            // Source id 1 comes from mboundView1, the back button.
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onBackClick();
                }
                break;
            }
            // Source id 2 comes from mboundView3. onClickNoti is called only when both the index
            // and chatNoti LiveData exist; their values may still be null and are passed as they
            // are.
            case 2: {
                // localize variables for thread safety
                // vm.chatNoti
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmChatNoti = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.index.getValue()
                java.lang.Integer vmIndexGetValue = null;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;
                // vm.index
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmIndex = null;
                // vm.chatNoti.getValue()
                java.lang.Boolean vmChatNotiGetValue = null;
                // vm.index != null
                boolean vmIndexJavaLangObjectNull = false;
                // vm.chatNoti != null
                boolean vmChatNotiJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                        // read vm.index
                        vmIndex = vm.getIndex();

                    vmIndexJavaLangObjectNull = (vmIndex) != (null);
                    if (vmIndexJavaLangObjectNull) {

                            // read vm.index.getValue()
                            vmIndexGetValue = vmIndex.getValue();

                            // read vm.chatNoti
                            vmChatNoti = vm.getChatNoti();

                        vmChatNotiJavaLangObjectNull = (vmChatNoti) != (null);
                        if (vmChatNotiJavaLangObjectNull) {

                                // read vm.chatNoti.getValue()
                                vmChatNotiGetValue = vmChatNoti.getValue();
                        }
                    }

                    // Both checks repeat the earlier ones; vmChatNoti is only read when the index
                    // LiveData was non-null, so the call needs both.
                    if (vmIndexJavaLangObjectNull) {

                        if (vmChatNotiJavaLangObjectNull) {

                            vm.onClickNoti(vmIndexGetValue, vmChatNotiGetValue);
                        }
                    }
                }
                break;
            }
            // Source id 3 comes from ivMore.
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onMoreClick();
                }
                break;
            }
            // Source id 4 comes from clWarning.
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onClickWarning();
                }
                break;
            }
            // Source id 5 comes from ivDirect, which is visible only while vm.isShowDirect is
            // true.
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onClickDirect();
                }
                break;
            }
            // Source id 6 comes from clDirectMessage, visible only while vm.isShowDirectMessage is
            // true.
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onClickDirectMessage();
                }
                break;
            }
            // Source id 7 comes from ibAlbum.
            case 7: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onAlbumClick();
                }
                break;
            }
            // Source id 8 comes from ibGif.
            case 8: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onClickGif();
                }
                break;
            }
            // Source id 9 comes from ibSend, shown only when the message is not empty. The send
            // needs vm, the messages LiveData, the chatInfo LiveData and a non-null ChatRoomInfo;
            // the message list value itself may be null. It passes false and the room's paid reply
            // value.
            case 9: {
                // localize variables for thread safety
                // vm.getMessages().getValue()
                java.util.List<kr.co.dalrino.buddy.models.Message> vmGetMessagesGetValue = null;
                // vm.getMessages()
                androidx.lifecycle.LiveData<java.util.List<kr.co.dalrino.buddy.models.Message>> vmGetMessages = null;
                // vm.chatInfo.getValue()
                kr.co.dalrino.buddy.models.responses.chat.ChatRoomInfo vmChatInfoGetValue = null;
                // vm.getMessages() != null
                boolean vmGetMessagesJavaLangObjectNull = false;
                // vm.chatInfo != null
                boolean vmChatInfoJavaLangObjectNull = false;
                // vm.chatInfo.getValue() != null
                boolean vmChatInfoGetValueJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;
                // vm.chatInfo
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.responses.chat.ChatRoomInfo> vmChatInfo = null;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                        // read vm.getMessages()
                        vmGetMessages = vm.getMessages();

                    vmGetMessagesJavaLangObjectNull = (vmGetMessages) != (null);
                    if (vmGetMessagesJavaLangObjectNull) {

                            // read vm.getMessages().getValue()
                            vmGetMessagesGetValue = vmGetMessages.getValue();

                            // read vm.chatInfo
                            vmChatInfo = vm.getChatInfo();

                        vmChatInfoJavaLangObjectNull = (vmChatInfo) != (null);
                        if (vmChatInfoJavaLangObjectNull) {

                                // read vm.chatInfo.getValue()
                                vmChatInfoGetValue = vmChatInfo.getValue();

                                vmChatInfoGetValueJavaLangObjectNull = (vmChatInfoGetValue) != (null);
                        }
                    }

                    // The chatInfo flag can only be true when the messages LiveData was non-null,
                    // because chatInfo is read only inside that branch. Without the value check,
                    // getPaidReply would be called on a null ChatRoomInfo.
                    if (vmChatInfoJavaLangObjectNull) {

                        if (vmGetMessagesJavaLangObjectNull) {

                            if (vmChatInfoGetValueJavaLangObjectNull) {

                                vm.onSendClick(vmGetMessagesGetValue, false, vmChatInfoGetValue.getPaidReply());
                            }
                        }
                    }
                }
                break;
            }
            // Source id 10 comes from ibVoice and calls the same view-model method as source id 13
            // from clVoiceGuide.
            case 10: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onClickVoiceGuide();
                }
                break;
            }
            // Source id 11 comes from ibDeleteVoice.
            case 11: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onClickRecordDelete();
                }
                break;
            }
            // Source id 12 comes from ibRecordSend. It uses the same guards and arguments as the
            // text send in case 9 but calls onClickRecordSend.
            case 12: {
                // localize variables for thread safety
                // vm.getMessages().getValue()
                java.util.List<kr.co.dalrino.buddy.models.Message> vmGetMessagesGetValue = null;
                // vm.getMessages()
                androidx.lifecycle.LiveData<java.util.List<kr.co.dalrino.buddy.models.Message>> vmGetMessages = null;
                // vm.chatInfo.getValue()
                kr.co.dalrino.buddy.models.responses.chat.ChatRoomInfo vmChatInfoGetValue = null;
                // vm.getMessages() != null
                boolean vmGetMessagesJavaLangObjectNull = false;
                // vm.chatInfo != null
                boolean vmChatInfoJavaLangObjectNull = false;
                // vm.chatInfo.getValue() != null
                boolean vmChatInfoGetValueJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;
                // vm.chatInfo
                androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.responses.chat.ChatRoomInfo> vmChatInfo = null;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                        // read vm.getMessages()
                        vmGetMessages = vm.getMessages();

                    vmGetMessagesJavaLangObjectNull = (vmGetMessages) != (null);
                    if (vmGetMessagesJavaLangObjectNull) {

                            // read vm.getMessages().getValue()
                            vmGetMessagesGetValue = vmGetMessages.getValue();

                            // read vm.chatInfo
                            vmChatInfo = vm.getChatInfo();

                        vmChatInfoJavaLangObjectNull = (vmChatInfo) != (null);
                        if (vmChatInfoJavaLangObjectNull) {

                                // read vm.chatInfo.getValue()
                                vmChatInfoGetValue = vmChatInfo.getValue();

                                vmChatInfoGetValueJavaLangObjectNull = (vmChatInfoGetValue) != (null);
                        }
                    }

                    if (vmChatInfoJavaLangObjectNull) {

                        if (vmGetMessagesJavaLangObjectNull) {

                            // Skips the call when the room info value is null, since its paid
                            // reply value is an argument.
                            if (vmChatInfoGetValueJavaLangObjectNull) {

                                vm.onClickRecordSend(vmGetMessagesGetValue, false, vmChatInfoGetValue.getPaidReply());
                            }
                        }
                    }
                }
                break;
            }
            // Source id 13 comes from clVoiceGuide.
            case 13: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onClickVoiceGuide();
                }
                break;
            }
        }
    }
}
