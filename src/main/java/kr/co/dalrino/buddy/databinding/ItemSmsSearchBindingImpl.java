/*
 * Binds one country row of the SMS search list. The item's flag and calling code go into two text
 * views, its name is set through FriendSearchActivity.bindCountryName, and a click on the
 * container calls the view model's onClickSearch with the current item. Setters record what
 * changed as a bit in mDirtyFlags (0x1 item, 0x4 view model, 0x8 full invalidation) and request a
 * rebind. executeBindings takes a copy of those bits, clears them and updates only the views that
 * depend on them. The click handler reads the fields at click time, so it uses the latest item and
 * view model.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class ItemSmsSearchBindingImpl extends ItemSmsSearchBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only clMain is found by id (slot 4). Slots 0 to 3 come from binding tags: the container
        // root, tvFlag, the name view and tvCallingCode.
        sViewsWithIds.put(R.id.clMain, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback132;


    /**
     * Starts with every bit set (-1), so the binding counts as pending until the constructor
     * narrows it.
     */
    private long mDirtyFlags = -1L;

    public ItemSmsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSmsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCallingCode.setTag(null);
        this.tvFlag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback132 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x8 bit, so the first pass binds the texts and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        // The ids match those given to notifyPropertyChanged below: 10 for item and 25 for view
        // model. 17 goes to setPos, and any other id changes nothing and returns false.
        if (10 == variableId) {
            setItem((kr.co.dalrino.buddy.models.CountryInfo) variable);
        }
        else if (17 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setViewModel((kr.co.dalrino.buddy.ui.sms.SmsSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable kr.co.dalrino.buddy.models.CountryInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, so the next pass rebinds the three text views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 10 changed, then schedules the pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        // Sets no dirty bit and schedules no rebind, so a change of pos alone updates no view.
        this.mPos = Pos;
    }
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.sms.SmsSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only 0x9 and 0x8, so a new view model changes no view; the
            // click handler picks it up instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the values steady for the whole pass even if a setter runs meanwhile.
        kr.co.dalrino.buddy.models.CountryInfo item = mItem;
        kr.co.dalrino.buddy.ui.sms.SmsSearchViewModel viewModel = mViewModel;
        java.lang.String tvFlagCountryFlag = null;
        java.lang.String itemCallingCode = null;

        // 0x9 means item (0x1) or full invalidation (0x8). Example: right after construction the
        // flags are 0x8, so this block runs and the listener is attached; after a later setItem
        // they are 0x1, so the texts are rebound but the listener is not attached again.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item both strings stay null, and the flag and calling code views are
                // cleared.
                if (item != null) {
                    // read item.countryFlag
                    tvFlagCountryFlag = item.getCountryFlag();
                    // read item.callingCode
                    itemCallingCode = item.getCallingCode();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on full invalidation.
            this.container.setOnClickListener(mCallback132);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // bindCountryName gets the item as it is, including null.
            kr.co.dalrino.buddy.ui.main.friend.FriendSearchActivity.bindCountryName(this.mboundView2, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallingCode, itemCallingCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlag, tvFlagCountryFlag);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        kr.co.dalrino.buddy.models.CountryInfo item = mItem;
        // viewModel
        kr.co.dalrino.buddy.ui.sms.SmsSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set does nothing; the item passed on may still be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickSearch(item);
        }
    }
}
