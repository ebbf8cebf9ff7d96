/*
 * Connects one sent-chat-message row to a ClientMessage, a ChatDetailViewModel and that view
 * model's myProfile LiveData. Each setter stores its value, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears the bits under the lock and runs only the steps
 * whose bits are set. Bit 0x20, set by invalidateAll, runs the one-time setup of click listeners
 * and backgrounds. The read icon is refreshed when the item, view model, profile or 0x20 bit
 * changes. Taps on the warning and over-time views come back through _internalCallbackOnClick and
 * go on to the view model.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class ItemChatSendBindingImpl extends ItemChatSendBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression get fixed slots 7 to 30 in the bindings
        // array. Slots 0 to 6 hold the tagged views that the binding code writes to.
        sViewsWithIds.put(R.id.idv1, 7);
        sViewsWithIds.put(R.id.idv2, 8);
        sViewsWithIds.put(R.id.idv3, 9);
        sViewsWithIds.put(R.id.idv4, 10);
        sViewsWithIds.put(R.id.idv5, 11);
        sViewsWithIds.put(R.id.tvWarning, 12);
        sViewsWithIds.put(R.id.tvWarningConfirm, 13);
        sViewsWithIds.put(R.id.tvDate, 14);
        sViewsWithIds.put(R.id.tvExit, 15);
        sViewsWithIds.put(R.id.ivIcon, 16);
        sViewsWithIds.put(R.id.tvDescription, 17);
        sViewsWithIds.put(R.id.viewMessageContainer, 18);
        sViewsWithIds.put(R.id.viewContentsContainer, 19);
        sViewsWithIds.put(R.id.tvMessage, 20);
        sViewsWithIds.put(R.id.cardView, 21);
        sViewsWithIds.put(R.id.ivChatPhoto, 22);
        sViewsWithIds.put(R.id.ivChatGif, 23);
        sViewsWithIds.put(R.id.ivBlurIcon, 24);
        sViewsWithIds.put(R.id.tvBlurMessage, 25);
        sViewsWithIds.put(R.id.clVoice, 26);
        sViewsWithIds.put(R.id.ivVoicePlay, 27);
        sViewsWithIds.put(R.id.wfsbVoice, 28);
        sViewsWithIds.put(R.id.tvRemainingTime, 29);
        sViewsWithIds.put(R.id.tvTime, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback62;
    @NonNull
    private final android.view.View.OnClickListener mCallback63;

    public ItemChatSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 31-slot array, indices 0 to 30,
        // placing each view at its tag index or its sViewsWithIds index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ItemChatSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only viewModel.myProfile, watched as local field
        // 0. The casts must follow the superclass constructor's parameter order, or a view lands
        // in the wrong field or the cast throws.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[7]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[8]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[9]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[10]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (com.masoudss.lib.WaveformSeekBar) bindings[28]
            );
        // Clears the tags that marked these views for lookup now that they are held in fields.
        this.clWarning.setTag(null);
        this.ivRead.setTag(null);
        this.llHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGifLabel.setTag(null);
        this.tvOverTime.setTag(null);
        this.viewPointContainer.setTag(null);
        // Ties this binding to the root view, so a later bind or lookup on that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback62 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mCallback63 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        // Runs last so that the first executeBindings pass performs every step, including the
        // listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The initial all-ones value is replaced by 0x20,
                // and that bit alone passes both the 0x20 check and the 0x35 mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one that no executeBindings block checks, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not matched here returns false, telling the caller this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        if (23 == variableId) {
            setUnregister((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setItem((kr.co.dalrino.buddy.models.ClientMessage) variable);
        }
        else if (17 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnregister(@Nullable java.lang.Boolean Unregister) {
        // Only stored. executeBindings never reads mUnregister, so no dirty bit is set and no
        // rebind is requested.
        this.mUnregister = Unregister;
    }
    public void setItem(@Nullable kr.co.dalrino.buddy.models.ClientMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 10 changed, then schedules executeBindings
        // so the new item reaches ivRead.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        // Only stored. No binding step uses mPos, so nothing is rebound.
        this.mPos = Pos;
    }
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        // The new view model is read at bind time for its profile, and at click time by the
        // listeners.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> ViewModelMyProfile, int fieldId) {
        // Field id 0 means the whole observed object changed, which for LiveData is each new
        // value. It sets 0x1 and returns true so a rebind is scheduled.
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
        synchronized(this) {
            // Taking a copy of the bits and zeroing them under the lock means a setter that runs
            // during binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.dalrino.buddy.models.ClientMessage item = mItem;
        kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> viewModelMyProfile = null;
        kr.co.dalrino.buddy.models.Profile viewModelMyProfileGetValue = null;

        // 0x35 is profile 0x1, item 0x4, viewModel 0x10 and all 0x20. For example, setItem alone
        // leaves 0x4, and 0x4 & 0x35 is non-zero, so the profile is read again here.
        if ((dirtyFlags & 0x35L) != 0) {


                if (viewModel != null) {
                    // read viewModel.myProfile
                    viewModelMyProfile = viewModel.getMyProfile();
                }
                // Runs even when viewModel is null, passing null. This drops any earlier
                // registration, so an old view model's profile stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelMyProfile);


                if (viewModelMyProfile != null) {
                    // read viewModel.myProfile.getValue()
                    viewModelMyProfileGetValue = viewModelMyProfile.getValue();
                }
        }
        // Only the 0x20 bit from invalidateAll reaches here. These listeners and colored
        // backgrounds use only resources, not variables, so they are not redone when an item or
        // view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clWarning.setOnClickListener(mCallback62);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clWarning, null, getColorFromResource(this.clWarning, R.color.light_black_trans_70), 12, null, null, null, null, null, null, null, null, getColorFromResource(this.clWarning, R.color.ripple_effect));
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.llHeader, null, getColorFromResource(this.llHeader, R.color.very_light_white), 12, null, null, null, null, null, null, null, null, null);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvGifLabel, null, getColorFromResource(this.tvGifLabel, R.color.light_black_trans_70), 10, null, null, null, null, null, null, null, null, null);
            this.tvOverTime.setOnClickListener(mCallback63);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.viewPointContainer, null, getColorFromResource(this.viewPointContainer, R.color.red_orange_15), 22, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Both item and viewModelMyProfileGetValue may be null here, for example before a view
            // model is set or while the LiveData holds no value.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.chatReadIcon(this.ivRead, item, viewModelMyProfileGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 is the clWarning tap and case 2 the tvOverTime tap. Each copies mViewModel into a
        // local once, so the null check and the call see the same object. With no view model the
        // tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickWarning();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickOverTime();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
