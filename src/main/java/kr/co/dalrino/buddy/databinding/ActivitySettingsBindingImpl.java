/*
 * Connects the settings screen's layout to a SettingsViewModel, keeping eight rows in step with
 * eight MutableLiveData values and turning taps into view-model calls. executeBindings reads each
 * LiveData whose bit is dirty, registers it under a slot from 0 to 7, and passes its current value
 * to a static setter on SettingsActivity for the matching row. When a watched LiveData changes,
 * onFieldChange maps its slot to a bit from 0x1 to 0x80, and the next pass refreshes just that
 * row. Bit 0x100 marks a new view model and 0x200 a full rebind; seven click listeners with ids 1
 * to 7 route back through _internalCallbackOnClick to the view model.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar is given slot 12 by its resource id because it has no bound expression;
        // bindings[12] is the last argument handed to the superclass.
        sViewsWithIds.put(R.id.viewAppBarContainer, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.ItemServiceView mboundView10;
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.ItemServiceView mboundView11;
    @NonNull
    private final kr.co.dalrino.buddy.ui.components.ItemServiceView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array length: 0 is the root, 1 to 4 the ItemSwitchView rows, 5 to 8
        // the four ItemServiceView rows the superclass holds, 9 to 11 the rows kept in this class
        // and 12 the app bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed slots, matching the eight cases of onFieldChange and the ids
        // 0 to 7 given to updateLiveDataRegistration; adding a LiveData means keeping all three in
        // step.
        super(bindingComponent, root, 8
            , (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[7]
            , (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[5]
            , (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[6]
            , (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[8]
            , (kr.co.dalrino.buddy.ui.components.ItemSwitchView) bindings[3]
            , (kr.co.dalrino.buddy.ui.components.ItemSwitchView) bindings[4]
            , (kr.co.dalrino.buddy.ui.components.ItemSwitchView) bindings[2]
            , (kr.co.dalrino.buddy.ui.components.ItemSwitchView) bindings[1]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[12]
            );
        // Tags are cleared on each mapped view, the eight superclass rows included, once they are
        // held in fields.
        this.isvChatTheme.setTag(null);
        this.isvDistanceUnit.setTag(null);
        this.isvTheme.setTag(null);
        this.isvTranslate.setTag(null);
        this.itemAppInfoPush.setTag(null);
        this.itemMarketingAgree.setTag(null);
        this.itemPreviewPush.setTag(null);
        this.itemReceivedPush.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView9 = (kr.co.dalrino.buddy.ui.components.ItemServiceView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 6);
        // Ids run 1 to 7 regardless of field numbers: 1 distance unit, 2 theme, 3 chat theme and 4
        // translate on the isv rows, then 5, 6 and 7 on mboundView9, mboundView10 and
        // mboundView11. This binding sets no listener on the four switch rows; they only receive
        // values through their SettingsActivity setters.
        mCallback124 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        mCallback122 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        mCallback127 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 7);
        mCallback125 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        mCallback123 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback121 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Scheduling the first pass with the full-rebind bit makes it read all eight LiveData and
        // attach every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x200 is set, yet every LiveData group in executeBindings tests a mask such
                // as 0x301 that includes it, so a full rebind re-reads all eight values as well as
                // attaching listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any pending bit, whether it came from a LiveData, a new view model or a
            // full rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id setVm notifies with; any other id returns false without touching mVm.
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 sits in every LiveData mask, 0x301 through 0x380, but not in the listener
            // test, so a new view model re-reads and re-registers all eight LiveData while the
            // listeners stay as attached; they read mVm at tap time anyway.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings, so the
        // cases must follow that order: slot 3, for example, is previewPush and sets 0x8. A slot
        // outside 0 to 7 falls through to false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds only because slot 0 is registered with
                // vm.getThemeType() and nothing else; each case relies on the same pairing of slot
                // and type.
                return onChangeVmThemeType((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.ThemeType>) object, fieldId);
            case 1 :
                return onChangeVmDistanceUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmChatThemeType((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.ChatThemeType>) object, fieldId);
            case 3 :
                return onChangeVmPreviewPush((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsReceivedPush((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmSelectTranslate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmAppInfoPush((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmIsAgreedMarketing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmThemeType(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.ThemeType> VmThemeType, int fieldId) {
        // Only fieldId 0 marks the row dirty and returns true; any other id is ignored and returns
        // false, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot n owns bit 1 << n in every handler: slot 0 gives 0x1, slot 5
                    // (selectTranslate) gives 0x20, slot 7 gives 0x80.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistanceUnit(androidx.lifecycle.MutableLiveData<java.lang.String> VmDistanceUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChatThemeType(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.ChatThemeType> VmChatThemeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPreviewPush(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPreviewPush, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsReceivedPush(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsReceivedPush, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectTranslate(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectTranslate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAppInfoPush(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAppInfoPush, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAgreedMarketing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAgreedMarketing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 is the highest LiveData bit, just below the new-vm bit 0x100, so the
                    // ten bits in use fit inside 0x3ff.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a LiveData change that lands mid-pass set a
            // fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, which is what reaches a row setter when the view
        // model, its LiveData or the LiveData's value is missing.
        java.lang.String vmSelectTranslateGetValue = null;
        boolean vmIsReceivedPushGetValue = false;
        boolean vmAppInfoPushGetValue = false;
        kr.co.dalrino.buddy.core.EnumApp.ChatThemeType vmChatThemeTypeGetValue = null;
        kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel vm = mVm;
        kr.co.dalrino.buddy.core.EnumApp.ThemeType vmThemeTypeGetValue = null;
        boolean vmIsAgreedMarketingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDistanceUnit = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmPreviewPush = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsReceivedPush = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.ChatThemeType> vmChatThemeType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectTranslate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAppInfoPush = null;
        boolean vmPreviewPushGetValue = false;
        java.lang.String vmDistanceUnitGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAgreedMarketing = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.core.EnumApp.ThemeType> vmThemeType = null;

        // 0x3ff covers all ten bits in use, so when nothing is dirty no LiveData is read at all.
        if ((dirtyFlags & 0x3ffL) != 0) {
                // Mask 0x301 joins the theme bit with the new-vm and full-rebind bits. After
                // setVm, dirtyFlags is 0x100 and 0x100 & 0x301 = 0x100, so the theme is read
                // again; after a distance-unit change alone, 0x2 & 0x301 = 0, so it is not.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (vm != null) {
                            // read vm.themeType
                            vmThemeType = vm.getThemeType();
                        }
                        // Registration runs even when vmThemeType is null, so slot 0 is re-pointed
                        // at whatever the current view model offers, or at nothing, and a replaced
                        // LiveData no longer drives this row.
                        updateLiveDataRegistration(0, vmThemeType);


                        if (vmThemeType != null) {
                            // read vm.themeType.getValue()
                            vmThemeTypeGetValue = vmThemeType.getValue();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (vm != null) {
                            // read vm.distanceUnit
                            vmDistanceUnit = vm.getDistanceUnit();
                        }
                        // Slot 1 follows the same pattern for the distance unit under mask 0x302,
                        // registering even a null LiveData.
                        updateLiveDataRegistration(1, vmDistanceUnit);


                        if (vmDistanceUnit != null) {
                            // read vm.distanceUnit.getValue()
                            vmDistanceUnitGetValue = vmDistanceUnit.getValue();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (vm != null) {
                            // read vm.chatThemeType
                            vmChatThemeType = vm.getChatThemeType();
                        }
                        updateLiveDataRegistration(2, vmChatThemeType);


                        if (vmChatThemeType != null) {
                            // read vm.chatThemeType.getValue()
                            vmChatThemeTypeGetValue = vmChatThemeType.getValue();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (vm != null) {
                            // read vm.previewPush
                            vmPreviewPush = vm.getPreviewPush();
                        }
                        updateLiveDataRegistration(3, vmPreviewPush);


                        if (vmPreviewPush != null) {
                            // read vm.previewPush.getValue()
                            vmPreviewPushGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmPreviewPush.getValue());
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (vm != null) {
                            // read vm.isReceivedPush
                            vmIsReceivedPush = vm.isReceivedPush();
                        }
                        // Slot 4 and bit 0x10 belong to the LiveData returned by
                        // vm.isReceivedPush().
                        updateLiveDataRegistration(4, vmIsReceivedPush);


                        if (vmIsReceivedPush != null) {
                            // read vm.isReceivedPush.getValue()
                            vmIsReceivedPushGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsReceivedPush.getValue());
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (vm != null) {
                            // read vm.selectTranslate
                            vmSelectTranslate = vm.getSelectTranslate();
                        }
                        updateLiveDataRegistration(5, vmSelectTranslate);


                        if (vmSelectTranslate != null) {
                            // read vm.selectTranslate.getValue()
                            vmSelectTranslateGetValue = vmSelectTranslate.getValue();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (vm != null) {
                            // read vm.appInfoPush
                            vmAppInfoPush = vm.getAppInfoPush();
                        }
                        updateLiveDataRegistration(6, vmAppInfoPush);


                        if (vmAppInfoPush != null) {
                            // read vm.appInfoPush.getValue()
                            vmAppInfoPushGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAppInfoPush.getValue());
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        if (vm != null) {
                            // read vm.isAgreedMarketing
                            vmIsAgreedMarketing = vm.isAgreedMarketing();
                        }
                        // Slot 7 is the last registration; its id must match case 7 in
                        // onFieldChange for marketing changes to mark bit 0x80.
                        updateLiveDataRegistration(7, vmIsAgreedMarketing);


                        if (vmIsAgreedMarketing != null) {
                            // read vm.isAgreedMarketing.getValue()
                            vmIsAgreedMarketingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAgreedMarketing.getValue());
                        }
                }
        }
        // Listeners are attached only on a full rebind; LiveData changes and setVm never reattach
        // them, which is enough because each listener is a fixed object made in the constructor.
        if ((dirtyFlags & 0x200L) != 0) {

            this.isvChatTheme.setOnClickListener(mCallback123);
            this.isvDistanceUnit.setOnClickListener(mCallback121);
            this.isvTheme.setOnClickListener(mCallback122);
            this.isvTranslate.setOnClickListener(mCallback124);
            this.mboundView10.setOnClickListener(mCallback126);
            this.mboundView11.setOnClickListener(mCallback127);
            this.mboundView9.setOnClickListener(mCallback125);
        }
        // Each row setter runs under the same mask used to read its value above, so a setter is
        // never handed a default left in place only because its read was skipped; with no view
        // model, for example, chatThemeType still receives null.
        if ((dirtyFlags & 0x304L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.settings.SettingsActivity.chatThemeType(this.isvChatTheme, vmChatThemeTypeGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.settings.SettingsActivity.distanceUnit(this.isvDistanceUnit, vmDistanceUnitGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.settings.SettingsActivity.theme(this.isvTheme, vmThemeTypeGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.settings.SettingsActivity.translate(this.isvTranslate, vmSelectTranslateGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The appInfoPush value, slot 6 and bit 0x40, is applied to itemAppInfoPush through
            // SettingsActivity.isChatGroupPush.
            kr.co.dalrino.buddy.ui.main.etc.settings.SettingsActivity.isChatGroupPush(this.itemAppInfoPush, vmAppInfoPushGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.settings.SettingsActivity.isAgreedMarketing(this.itemMarketingAgree, vmIsAgreedMarketingGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // previewPush gets false both when the switch value is false and when the LiveData or
            // its value is absent, since the local defaults to false.
            kr.co.dalrino.buddy.ui.main.etc.settings.SettingsActivity.previewPush(this.itemPreviewPush, vmPreviewPushGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            kr.co.dalrino.buddy.ui.main.etc.settings.SettingsActivity.isReceivedPush(this.itemReceivedPush, vmIsReceivedPushGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case matches one listener id made in the constructor; all seven call a no-argument
        // handler on the view model, and none is called while mVm is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // The test uses the local copy, so a setVm(null) from another thread between the
                // test and the call cannot turn into a null dereference.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Id 1 is the listener attached to isvDistanceUnit in executeBindings.
                    vm.onClickDistanceUnit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickTheme();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickChatTheme();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickTranslate();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Id 5 comes from mboundView9.
                    vm.onBlockFriendClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Id 6 comes from mboundView10.
                    vm.onChangeNumberClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Id 7 comes from mboundView11, the last listener made in the constructor.
                    vm.onLeaveClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
