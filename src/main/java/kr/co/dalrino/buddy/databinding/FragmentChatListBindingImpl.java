/*
 * Binds the chat list screen to ChatViewModel by observing its LiveData for the room list, mode,
 * selection count, all-selected flag and progress. Each change ORs a bit into mDirtyFlags and
 * schedules executeBindings. That method snapshots and clears the bits, reads only the values
 * whose bits are set, derives visibilities and the button's enabled state, and pushes them into
 * the views and the included loading binding. Four click callbacks share one dispatcher,
 * _internalCallbackOnClick, which forwards to the view model by source id. LiveData changes reach
 * the views only after setVm and a lifecycle owner have been set.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.generated.callback.OnClickListener;
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse;
import kr.co.dalrino.buddy.ui.filter.SearchActivity;
import kr.co.dalrino.buddy.ui.main.chat.ChatListFragment;
import kr.co.dalrino.buddy.ui.main.chat.ChatViewModel;

public class FragmentChatListBindingImpl extends FragmentChatListBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 15 binding slots in all; slot 11 holds the included layout_loading binding,
        // placed under the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {11},
            new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
        // Views that have ids but no expressions get slots 12 to 14, so mapBindings can still find
        // them for the public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 12);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.swipeRefreshDefaultLayout, 13);
        sViewsWithIds.put(kr.co.dalrino.buddy.R.id.container, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These unnamed views work as follows: mboundView2 is visible only in Default mode;
     * mboundView3, 5 and 7 only in Edit mode; mboundView5 is also clickable; mboundView9 shows
     * when the room list is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback148;
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback151;

    /**
     * mapBindings walks the inflated tree into a 15-element array indexed by the slot numbers used
     * in the private constructor.
     */
    public FragmentChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable slots, 0 to 6, are dispatched in onFieldChange: slot 0 is the
        // loading binding and the rest belong to view-model LiveData.
        super(bindingComponent, root, 7
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        // Tags are cleared after mapping, so the views no longer carry the tags that were used to
        // locate them.
        this.button.setTag(null);
        this.count.setTag(null);
        this.edit.setTag(null);
        this.ivBack.setTag(null);
        // Registers the included loading binding as a child of this one, so it is tied into this
        // binding's rebinding.
        setContainedBinding(this.loading);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvChat.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 1);
        mCallback149 = new OnClickListener(this, 2);
        mCallback150 = new OnClickListener(this, 3);
        mCallback151 = new OnClickListener(this, 4);
        // Marks everything dirty, so the first executeBindings reads every value and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 alone makes every mask in executeBindings
                // match and makes other pending bits redundant.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, since hasPendingBindings and executeBindings
        // both consult it.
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
        // Pending work in the included loading binding counts as pending work for this one.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 26 and 14 route to the fragment, vm and listener setters. Any other id returns
        // false, so a caller can tell that the variable does not belong to this layout.
        if (7 == variableId) {
            setFragment((kr.co.dalrino.buddy.ui.main.chat.ChatListFragment) variable);
        }
        else if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.chat.ChatViewModel) variable);
        }
        else if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit, sends no notification and requests no
     * rebind, and executeBindings never reads mFragment.
     */
    public void setFragment(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatListFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * Bit 0x100 reruns every step in executeBindings that derives from the view model, and that
     * also moves the LiveData observers from the old vm to the new one.
     */
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.chat.ChatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x200 matches only mask 0x600, so the only effect is the loading binding's listener.
     */
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to the contained
        // binding. Each handler reacts only to fieldId 0, a change of the whole object, by setting
        // its bit, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeVmMode((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.ui.main.chat.ChatViewModel.Mode>) object, fieldId);
            case 2 :
                return onChangeVmChatList((androidx.lifecycle.MutableLiveData<java.util.List<kr.co.dalrino.buddy.models.responses.chat.RoomResponse>>) object, fieldId);
            case 3 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmMode1((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.ui.main.chat.ChatViewModel.Mode>) object, fieldId);
            case 5 :
                return onChangeVmCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmIsSelectedAll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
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
    private boolean onChangeVmMode(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.ui.main.chat.ChatViewModel.Mode> VmMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChatList(androidx.lifecycle.MutableLiveData<java.util.List<kr.co.dalrino.buddy.models.responses.chat.RoomResponse>> VmChatList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMode1(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.ui.main.chat.ChatViewModel.Mode> VmMode1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCount(androidx.lifecycle.LiveData<java.lang.Integer> VmCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSelectedAll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSelectedAll, int fieldId) {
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
        // Bits are copied and cleared under the lock, so a change that arrives while bindings run
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and listener are read once, so every step below uses the same instance even if a
        // setter runs meanwhile.
        ChatViewModel vm = mVm;
        OnSingleClickListener listener = mListener;
        List<RoomResponse> vmChatListGetValue = null;
        ChatViewModel.Mode vmModeGetValue = null;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        java.lang.String vmCountToString = null;
        int vmCountUnboxed = 0;
        boolean vmIsSelectedAllUnboxed = false;
        boolean vmChatListNotEmpty = false;
        boolean vmModeIsDefault = false;
        boolean vmCountPositive = false;
        boolean buttonEnabled = false;
        int chatListVisibility = 0;
        int emptyViewVisibility = 0;
        int editModeVisibility = 0;
        int defaultModeVisibility = 0;
        int countVisibility = 0;
        int editButtonVisibility = 0;

        // Bit meanings: 0x4 chatList, 0x8 onDataProgress, 0x10 mode, 0x20 count, 0x40
        // isSelectedAll, 0x100 vm, 0x200 listener, 0x400 full rebind. A mask such as 0x514 selects
        // the inputs a step depends on (full rebind, vm, mode and chatList). Bits from 0x800 up
        // are set only on the local copy while values are derived.
        if ((dirtyFlags & 0x57cL) != 0) {

            // chatList and mode are read together because the edit button depends on both.
            if ((dirtyFlags & 0x514L) != 0) {
                MutableLiveData<List<RoomResponse>> vmChatList = null;
                MutableLiveData<ChatViewModel.Mode> vmMode = null;
                if (vm != null) {
                    // read vm.chatList
                    vmChatList = vm.getChatList();
                    // read vm.mode
                    vmMode = vm.getMode();
                }
                // Observes the current LiveData objects in slots 2 and 4, replacing any earlier
                // ones; with no vm, null is passed and the observation is dropped.
                updateLiveDataRegistration(2, vmChatList);
                updateLiveDataRegistration(4, vmMode);

                if (vmChatList != null) {
                    vmChatListGetValue = vmChatList.getValue();
                }
                if (vmMode != null) {
                    vmModeGetValue = vmMode.getValue();
                }
                // A null list counts as size 0. For example, a null or empty list hides the
                // RecyclerView and shows the empty view, while a list of 3 rooms does the reverse.
                int vmChatListSize = 0;
                if (vmChatListGetValue != null) {
                    vmChatListSize = vmChatListGetValue.size();
                }
                vmChatListNotEmpty = vmChatListSize >= 1;
                if ((dirtyFlags & 0x514L) != 0) {
                    if (vmChatListNotEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x504L) != 0) {
                    boolean vmChatListEmpty = vmChatListSize < 1;
                    if (vmChatListEmpty) {
                            dirtyFlags |= 0x10040000L;
                    }
                    else {
                            dirtyFlags |= 0x8020000L;
                    }
                    // list hidden and empty view shown while there are no rooms
                    chatListVisibility = vmChatListEmpty ? View.GONE : View.VISIBLE;
                    emptyViewVisibility = vmChatListEmpty ? View.VISIBLE : View.GONE;
                }
                // If mode's value is null, neither Edit nor Default matches, so every
                // mode-dependent view becomes GONE.
                if ((dirtyFlags & 0x510L) != 0) {
                    boolean vmModeIsEdit = vmModeGetValue == ChatViewModel.Mode.Edit;
                    vmModeIsDefault = vmModeGetValue == ChatViewModel.Mode.Default;
                    if (vmModeIsEdit) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                    if (vmModeIsDefault) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                    editModeVisibility = vmModeIsEdit ? View.VISIBLE : View.GONE;
                    defaultModeVisibility = vmModeIsDefault ? View.VISIBLE : View.GONE;
                }
            }
            // The progress value stays a boxed Boolean, possibly null, and is handed unchanged to
            // the loading binding.
            if ((dirtyFlags & 0x508L) != 0) {
                MutableLiveData<Boolean> vmOnDataProgress = null;
                if (vm != null) {
                    // read vm.onDataProgress
                    vmOnDataProgress = vm.getOnDataProgress();
                }
                updateLiveDataRegistration(3, vmOnDataProgress);

                if (vmOnDataProgress != null) {
                    vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                }
            }
            // count and isSelectedAll are read together because the button's enabled state uses
            // both.
            if ((dirtyFlags & 0x560L) != 0) {
                LiveData<Integer> vmCount = null;
                MutableLiveData<Boolean> vmIsSelectedAll = null;
                if (vm != null) {
                    // read vm.count
                    vmCount = vm.getCount();
                    // read vm.isSelectedAll
                    vmIsSelectedAll = vm.isSelectedAll();
                }
                updateLiveDataRegistration(5, vmCount);
                updateLiveDataRegistration(6, vmIsSelectedAll);

                Integer vmCountGetValue = null;
                if (vmCount != null) {
                    vmCountGetValue = vmCount.getValue();
                }
                Boolean vmIsSelectedAllGetValue = null;
                if (vmIsSelectedAll != null) {
                    vmIsSelectedAllGetValue = vmIsSelectedAll.getValue();
                }
                // The text is left null when the count value is null, so the count TextView gets
                // no number.
                if ((dirtyFlags & 0x520L) != 0 && vmCountGetValue != null) {
                    vmCountToString = vmCountGetValue.toString();
                }
                // safeUnbox turns null into 0 or false; for example, a null count gives 0, which
                // is not positive, so the count view stays hidden.
                vmCountUnboxed = ViewDataBinding.safeUnbox(vmCountGetValue);
                vmIsSelectedAllUnboxed = ViewDataBinding.safeUnbox(vmIsSelectedAllGetValue);
                vmCountPositive = vmCountUnboxed > 0;
                if ((dirtyFlags & 0x520L) != 0) {
                    if (vmCountPositive) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x560L) != 0) {
                    if (vmCountPositive) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x520L) != 0) {
                    countVisibility = vmCountPositive ? View.VISIBLE : View.GONE;
                }
            }
        }

        // For example, count 0 with isSelectedAll true still enables the button, while count 0
        // with false disables it.
        if ((dirtyFlags & 0x560L) != 0) {
            // the button is enabled when something is selected or everything is selected
            buttonEnabled = vmCountPositive || vmIsSelectedAllUnboxed;
            if (buttonEnabled) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        // vmModeIsDefault is computed above only when mode, vm or everything changed. When just
        // chatList changed (bit 0x4), it would still be false, so it is recomputed here from the
        // mode value read in the chatList step. For example, in Default mode the first arriving
        // room makes the edit button appear.
        if ((dirtyFlags & 0x1000000L) != 0) {
            vmModeIsDefault = vmModeGetValue == ChatViewModel.Mode.Default;
            if ((dirtyFlags & 0x510L) != 0) {
                if (vmModeIsDefault) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x514L) != 0) {
            // the edit button shows only in default mode with at least one room
            boolean showEditButton = vmChatListNotEmpty ? vmModeIsDefault : false;
            if (showEditButton) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            editButtonVisibility = showEditButton ? View.VISIBLE : View.GONE;
        }

        // Only a full rebind sets 0x400, so the click listeners and the loading message are set
        // then, not on each data change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.button.setOnClickListener(mCallback151);
            this.edit.setOnClickListener(mCallback149);
            this.ivBack.setOnClickListener(mCallback148);
            this.loading.setMessage("");
            this.mboundView5.setOnClickListener(mCallback150);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            this.button.setVisibility(editModeVisibility);
            this.ivBack.setVisibility(editModeVisibility);
            this.mboundView2.setVisibility(defaultModeVisibility);
            this.mboundView3.setVisibility(editModeVisibility);
            this.mboundView5.setVisibility(editModeVisibility);
            this.mboundView7.setVisibility(editModeVisibility);
        }
        if ((dirtyFlags & 0x560L) != 0) {
            // Both are static methods of other classes: the button gets the derived enabled flag,
            // and mboundView7 gets the all-selected flag and the unboxed count together.
            SearchActivity.enabledButton(this.button, buttonEnabled);
            ChatListFragment.isSelectedAll(this.mboundView7, vmIsSelectedAllUnboxed, vmCountUnboxed);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            TextViewBindingAdapter.setText(this.count, vmCountToString);
            this.count.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x514L) != 0) {
            this.edit.setVisibility(editButtonVisibility);
            // The RecyclerView gets the list and the mode together, so a mode switch alone also
            // re-binds it.
            BindingAdapterExtensionsKt.bindChatList(this.rvChat, vmChatListGetValue, vmModeGetValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            this.loading.setShow(vmOnDataProgressGetValue);
        }
        // The listener is passed on whether or not it is null, so clearing it also clears it on
        // the loading binding.
        if ((dirtyFlags & 0x600L) != 0) {
            this.loading.setListener(listener);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            this.mboundView9.setVisibility(emptyViewVisibility);
            this.rvChat.setVisibility(chatListVisibility);
        }
        // The included binding runs its pending bindings now, so the show and listener values set
        // above take effect in the same pass.
        executeBindingsOn(loading);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm at click time, not when the listener was attached, and ignores the
        // click when no view model is set.
        switch(sourceId) {
            case 1: {
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onBackClick();
                }
                break;
            }
            case 2: {
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onEditClick();
                }
                break;
            }
            case 3: {
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onSelectedClick();
                }
                break;
            }
            case 4: {
                // vm
                kr.co.dalrino.buddy.ui.main.chat.ChatViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onExitClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
