/*
 * Binds one received-chat row to a ClientMessage item, a ChatDetailViewModel and an unregister
 * flag. The public constructor collects the row's views into a 41-slot array and hands them to the
 * parent binding. It then clears their binding tags, creates three click listeners and marks
 * everything dirty. Setters store a value, set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits and updates only the views that depend on them.
 * Clicks on the warning box, the over-time label and the photo arrive in _internalCallbackOnClick,
 * which forwards them to the view model as it is at click time.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

/**
 * Implementing Listener lets the three generated OnClickListener instances call back into
 * _internalCallbackOnClick, each with its own numeric source id.
 */
public class ItemChatReceivedBindingImpl extends ItemChatReceivedBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that carries no binding expression to its slot in the bindings array,
     * filling slots 15 to 40. Views in the lower slots are located by mapBindings through the
     * layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idv1, 15);
        sViewsWithIds.put(R.id.idv2, 16);
        sViewsWithIds.put(R.id.idv3, 17);
        sViewsWithIds.put(R.id.idv4, 18);
        sViewsWithIds.put(R.id.idv5, 19);
        sViewsWithIds.put(R.id.tvWarning, 20);
        sViewsWithIds.put(R.id.tvWarningConfirm, 21);
        sViewsWithIds.put(R.id.tvDate, 22);
        sViewsWithIds.put(R.id.tvExit, 23);
        sViewsWithIds.put(R.id.ivIcon, 24);
        sViewsWithIds.put(R.id.tvDescription, 25);
        sViewsWithIds.put(R.id.viewMessageContainer, 26);
        sViewsWithIds.put(R.id.viewPhotoContainer, 27);
        sViewsWithIds.put(R.id.tvNickname, 28);
        sViewsWithIds.put(R.id.viewContentsContainer, 29);
        sViewsWithIds.put(R.id.tvMessage, 30);
        sViewsWithIds.put(R.id.cardView, 31);
        sViewsWithIds.put(R.id.ivChatPhoto, 32);
        sViewsWithIds.put(R.id.ivChatGif, 33);
        sViewsWithIds.put(R.id.ivBlurIcon, 34);
        sViewsWithIds.put(R.id.tvBlurMessage, 35);
        sViewsWithIds.put(R.id.clVoice, 36);
        sViewsWithIds.put(R.id.ivVoicePlay, 37);
        sViewsWithIds.put(R.id.wfsbVoice, 38);
        sViewsWithIds.put(R.id.tvRemainingTime, 39);
        sViewsWithIds.put(R.id.tvTime, 40);
    }
    /**
     * Root LinearLayout taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click listener with source id 3; the first full binding pass attaches it to ivPhoto.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    /**
     * Click listener with source id 1; the first full binding pass attaches it to clWarning.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    /**
     * Click listener with source id 2; the first full binding pass attaches it to tvOverTime.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    /**
     * mapBindings walks the inflated root once and returns a 41-element array. That array goes to
     * the private constructor, so each view is looked up only once.
     */
    public ItemChatReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ItemChatReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. Each slot is cast to its view type, so a layout whose view
        // at that slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[15]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[16]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[17]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[18]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[19]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.LinearLayout) bindings[4]
            , (com.masoudss.lib.WaveformSeekBar) bindings[38]
            );
        // Clears the tags mapBindings used to find the views that carry expressions, now that
        // those views are held in fields.
        this.clMessage.setTag(null);
        this.clTranslate.setTag(null);
        this.clTranslateImg.setTag(null);
        this.clWarning.setTag(null);
        this.ivPhoto.setTag(null);
        this.ivTrans.setTag(null);
        this.ivTranslate.setTag(null);
        this.llHeader.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGifLabel.setTag(null);
        this.tvOverTime.setTag(null);
        this.tvTransMessage.setTag(null);
        this.vTrans.setTag(null);
        this.viewPointContainer.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call on that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback120 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback118 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        mCallback119 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x10, replacing the all-ones initial value, so the first executeBindings
        // runs both the one-time setup block and the item block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under this lock because setters may run on a different thread
        // from the binding pass.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 23, 10, 17 and 25 select unregister, item, pos and viewModel. Any other id returns
        // false, so the caller learns this layout lacks that variable. A value of the wrong type
        // throws ClassCastException from the cast.
        boolean variableSet = true;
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

    /**
     * Sets bit 0x1, but executeBindings tests no mask that contains it. The value matters only
     * when the photo is clicked, where it is read fresh.
     */
    public void setUnregister(@Nullable java.lang.Boolean Unregister) {
        this.mUnregister = Unregister;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass recompute every translation-related view.
     */
    public void setItem(@Nullable kr.co.dalrino.buddy.models.ClientMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Stores the position without setting a dirty bit or requesting a rebind; executeBindings
     * reads no pos value.
     */
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
    }
    /**
     * Bit 0x8 is in no mask that executeBindings tests. The click callbacks read mViewModel at
     * click time, so a new model takes effect on the next click.
     */
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter running during this pass
        // therefore sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so every view in this pass sees the same values.
        java.lang.Boolean unregister = mUnregister;
        kr.co.dalrino.buddy.models.ClientMessage item = mItem;
        kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel viewModel = mViewModel;

        java.lang.Boolean itemTransLateLoad = null;
        java.lang.String itemMessage = null;
        boolean itemPapago = false;
        boolean itemGoogle = false;
        java.lang.String itemTranslatedMessage = null;
        int itemIsTrans = 0;
        boolean itemTransLateLoadBoolean = false;
        int itemTransLateLoadBooleanViewGONEViewVISIBLE = 0;
        boolean itemIsTranstt1 = false;
        int itemIsTranstt1ViewVISIBLEViewGONE = 0;
        int itemTransLateLoadBooleanViewVISIBLEViewGONE = 0;

        // Mask 0x12 means the item changed (0x2) or a full invalidation happened (0x10).
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null item the locals keep their defaults. The null transLateLoad unboxes
                // to false and isTrans stays 0, so clTranslate is GONE, clTranslateImg is VISIBLE,
                // loading is GONE and tvTransMessage gets null text.
                if (item != null) {
                    // read item.transLateLoad
                    itemTransLateLoad = item.getTransLateLoad();
                    // read item.papago
                    itemPapago = item.isPapago();
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.google
                    itemGoogle = item.isGoogle();
                    // read item.translatedMessage
                    itemTranslatedMessage = item.getTranslatedMessage();
                    // read item.isTrans
                    itemIsTrans = item.isTrans();
                }
                // read safeUnbox(item.transLateLoad)
                itemTransLateLoadBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemTransLateLoad);
                // read item.isTrans == 1
                itemIsTranstt1 = (itemIsTrans) == (1);
            // Bits 0x20 to 0x1000 record which branch each conditional took; they are set only on
            // the local copy of the flags.
            if((dirtyFlags & 0x12L) != 0) {
                // An isTrans of 1 shows clTranslate, tvTransMessage and vTrans. Any other value,
                // such as 0 or 2, hides all three.
                if(itemIsTranstt1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
                // A transLateLoad of true makes clTranslateImg GONE and loading VISIBLE. False or
                // null gives the reverse, so exactly one of the two shows.
                if(itemTransLateLoadBoolean) {
                    dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }


                // read item.isTrans == 1 ? View.VISIBLE : View.GONE
                itemIsTranstt1ViewVISIBLEViewGONE = (itemIsTranstt1) ? (View.VISIBLE) : (View.GONE);
                // read safeUnbox(item.transLateLoad) ? View.GONE : View.VISIBLE
                itemTransLateLoadBooleanViewGONEViewVISIBLE = (itemTransLateLoadBoolean) ? (View.GONE) : (View.VISIBLE);
                // read safeUnbox(item.transLateLoad) ? View.VISIBLE : View.GONE
                itemTransLateLoadBooleanViewVISIBLEViewGONE = (itemTransLateLoadBoolean) ? (View.VISIBLE) : (View.GONE);
        }
        // Only invalidateAll sets bit 0x10. Backgrounds, ripple colors, the loading animation and
        // click listeners are therefore applied once per full invalidation, not on every item
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clMessage, null, getColorFromResource(clMessage, R.color.very_light_white), 8, null, null, null, null, null, null, null, null, null);
            this.clWarning.setOnClickListener(mCallback118);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clWarning, null, getColorFromResource(clWarning, R.color.light_black_trans_70), 12, null, null, null, null, null, null, null, null, getColorFromResource(clWarning, R.color.ripple_effect));
            this.ivPhoto.setOnClickListener(mCallback120);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.ivTranslate, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(ivTranslate, R.color.ripple_effect));
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.llHeader, null, getColorFromResource(llHeader, R.color.very_light_white), 12, null, null, null, null, null, null, null, null, null);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.startAnimation(this.loading, true);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvGifLabel, null, getColorFromResource(tvGifLabel, R.color.light_black_trans_70), 10, null, null, null, null, null, null, null, null, null);
            this.tvOverTime.setOnClickListener(mCallback119);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.viewPointContainer, null, null, 22, null, null, null, null, 1, getColorFromResource(viewPointContainer, R.color.pale_salmon), null, null, null);
        }
        // Tests the same mask as the computing block above, so the values it applies are always
        // freshly computed in this pass.
        if ((dirtyFlags & 0x12L) != 0) {

            this.clTranslate.setVisibility(itemIsTranstt1ViewVISIBLEViewGONE);
            this.clTranslateImg.setVisibility(itemTransLateLoadBooleanViewGONEViewVISIBLE);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTranslateCheck(this.clTranslateImg, itemMessage);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTranslateImg(this.ivTrans, kr.co.dalrino.buddy.core.EnumApp.TranslateType.CHAT, itemPapago, itemGoogle);
            // ivTranslate first gets its icon from whether isTrans equals 1. It then receives the
            // raw message through bindTranslateCheck, as clTranslateImg did.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTranslateIcon(this.ivTranslate, itemIsTranstt1);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindTranslateCheck(this.ivTranslate, itemMessage);
            this.loading.setVisibility(itemTransLateLoadBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransMessage, itemTranslatedMessage);
            this.tvTransMessage.setVisibility(itemIsTranstt1ViewVISIBLEViewGONE);
            this.vTrans.setVisibility(itemIsTranstt1ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the listeners in the constructor: 1 is clWarning, 2 is
        // tvOverTime and 3 is ivPhoto. With a null view model, each case does nothing.
        switch(sourceId) {
            case 3: {
                // unregister
                java.lang.Boolean unregister = mUnregister;
                // viewModel
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // Passes the unregister flag as it stands at click time, which may be null.
                    viewModel.onClickProfileCallback(unregister);
                }
                break;
            }
            case 1: {
                // viewModel
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClickWarning();
                }
                break;
            }
            case 2: {
                // viewModel
                kr.co.dalrino.buddy.ui.main.chat.ChatDetailViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onClickOverTime();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
