/*
 * Drives the bottom navigation bar from a MainViewModel and an unread count. Four click listeners
 * route through _internalCallbackOnClick to setSelectTab with FRIEND, FEED, CHAT or MORE, and
 * three LiveData values control the bar's visibility and a badge icon. All pending work lives in
 * mDirtyFlags, guarded by this: 0x1, 0x2 and 0x4 for the notice badge, review badge and show-tab
 * LiveData, 0x8 for the view model, 0x10 for unread and 0x20 for a full refresh. Setters and
 * LiveData callbacks OR in bits and request a rebind; executeBindings takes and clears the bits,
 * then touches only the views their masks select.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.BR;
import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.ViewExtensionKt;
import kr.co.dalrino.buddy.ui.components.DrawableShape;
import kr.co.dalrino.buddy.ui.components.binding.UnreadBindingAdapter;

public class LayoutBottomNavigationBindingImpl extends LayoutBottomNavigationBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 13 are found by view id; slots 0 to 8 come from tagged views.
        sViewsWithIds.put(R.id.llNavBottombar, 9);
        sViewsWithIds.put(R.id.ivNavFriend, 10);
        sViewsWithIds.put(R.id.ivNavFeed, 11);
        sViewsWithIds.put(R.id.ivChat, 12);
        sViewsWithIds.put(R.id.ivNavMore, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Badge icon in slot 8, shown when either the review badge or the notice badge is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Each callback carries a source id (3 chat, 4 more, 2 feed, 1 friend) that
     * _internalCallbackOnClick switches on.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback77;
    @NonNull
    private final android.view.View.OnClickListener mCallback78;
    @NonNull
    private final android.view.View.OnClickListener mCallback76;
    @NonNull
    private final android.view.View.OnClickListener mCallback75;

    public LayoutBottomNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array while walking the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutBottomNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, the LiveData slots 0 notice badge, 1 review badge and 2 show tab,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.clNavChat.setTag(null);
        this.clNavFeed.setTag(null);
        this.clNavFriend.setTag(null);
        this.clNavMore.setTag(null);
        // Slot 0 is the root RelativeLayout, whose visibility follows onShowTab; it has no public
        // field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvUnread.setTag(null);
        this.vFeedDot.setTag(null);
        this.vFriendDot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        mCallback78 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        mCallback76 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        mCallback75 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Sets 0x20, so the first pass wires the listeners and drawables and computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20; every mask in executeBindings (0x2f, 0x2b, 0x2c,
                // 0x30) includes 0x20, so this one bit recomputes everything.
                mDirtyFlags = 0x20L;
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
            // Ids 25 and 22 are the same ones the setters pass to notifyPropertyChanged; any other
            // id returns false so the caller knows it was not applied.
            if (25 == variableId) {
                setViewModel((kr.co.dalrino.buddy.ui.main.MainViewModel) variable);
            }
            else if (22 == variableId) {
                setUnread((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.dalrino.buddy.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in masks 0x2b and 0x2c, so a new view model re-reads and re-registers its
            // LiveData values; the unread label is not touched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setUnread(@Nullable java.lang.Integer Unread) {
        this.mUnread = Unread;
        synchronized(this) {
            // 0x10 matches only mask 0x30. Example: setUnread(5) leaves dirty at 0x10, every other
            // mask test fails, and only UnreadBindingAdapter.unread(tvUnread, 5) runs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits; the case number is the slot given to
        // updateLiveDataRegistration. A true result makes ViewDataBinding schedule a rebind, and
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNoticeBadge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowReviewBadge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOnShowTab((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * 0x1 also falls in 0x2b, so a notice change re-reads the review badge first, because the
     * review value decides whether notice is read at all.
     */
    private boolean onChangeViewModelShowNoticeBadge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoticeBadge, int fieldId) {
        // Only a BR._all notification sets the bit; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 falls in mask 0x2b, so the badge icon is recomputed but the bar visibility is not.
     */
    private boolean onChangeViewModelShowReviewBadge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowReviewBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 belongs only to masks 0x2f and 0x2c, so a show-tab change redraws just the root
     * visibility.
     */
    private boolean onChangeViewModelOnShowTab(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnShowTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; the rest works on the local copy, and bits set
        // meanwhile lead to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowNoticeBadge = null;
        kr.co.dalrino.buddy.ui.main.MainViewModel viewModel = mViewModel;
        java.lang.Integer unread = mUnread;
        java.lang.Boolean viewModelOnShowTab = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoticeBadgeGetValue = null;
        int viewModelOnShowTabViewVISIBLEViewGONE = 0;
        boolean viewModelOnShowTabGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowReviewBadgeGetValue = false;
        java.lang.Boolean viewModelShowReviewBadgeGetValue = null;
        int mboundView8AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowReviewBadgeGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelShowReviewBadgeAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowNoticeBadgeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnShowTabGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoticeBadgeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowReviewBadgeGetValue1 = null;

        // 0x2f joins the full-refresh, view model and three LiveData bits; an unread-only change
        // (0x10) skips every LiveData read.
        if ((dirtyFlags & 0x2fL) != 0) {



                if ((dirtyFlags & 0x2bL) != 0) {
                    viewModelShowReviewBadgeGetValue1 = null;
                    if (viewModel != null) {
                        // read viewModel.showReviewBadge
                        viewModelShowReviewBadgeGetValue1 = viewModel.getShowReviewBadge();
                    }
                    // Re-registering slot 1 drops the observer on any earlier LiveData and
                    // observes the current one, or none when it is null, so a replaced view model
                    // no longer drives this binding.
                    updateLiveDataRegistration(1, viewModelShowReviewBadgeGetValue1);


                    if (viewModelShowReviewBadgeGetValue1 != null) {
                        // read viewModel.showReviewBadge.getValue()
                        viewModelShowReviewBadgeGetValue = viewModelShowReviewBadgeGetValue1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showReviewBadge.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowReviewBadgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowReviewBadgeGetValue);
                // 0x800 marks review true and 0x400 marks review false; only 0x400 is tested
                // later, to decide whether the notice badge must be read.
                if((dirtyFlags & 0x2bL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowReviewBadgeGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                }
                // Mask 0x2c covers a full refresh, a new view model or a show-tab change.
                if ((dirtyFlags & 0x2cL) != 0) {
                    viewModelOnShowTabGetValue1 = null;
                    if (viewModel != null) {
                        // read viewModel.onShowTab
                        viewModelOnShowTabGetValue1 = viewModel.getOnShowTab();
                    }
                    updateLiveDataRegistration(2, viewModelOnShowTabGetValue1);


                    // With no view model or no value, safeUnbox yields false, so the bar becomes
                    // GONE.
                    if (viewModelOnShowTabGetValue1 != null) {
                        // read viewModel.onShowTab.getValue()
                        viewModelOnShowTab = viewModelOnShowTabGetValue1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onShowTab.getValue())
                    viewModelOnShowTabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnShowTab);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(viewModelOnShowTabGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onShowTab.getValue()) ? View.VISIBLE : View.GONE
                    viewModelOnShowTabViewVISIBLEViewGONE = ((viewModelOnShowTabGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Entered only when review was false, so notice is read lazily, as in review ? true :
        // notice. Example: review true sets 0x800, this block is skipped and the badge shows;
        // review false with notice null gives false, so the badge is GONE.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showNoticeBadge
                    viewModelShowNoticeBadgeGetValue = viewModel.getShowNoticeBadge();
                }
                // Slot 0 is registered only on this path; when review is true the notice LiveData
                // is neither read nor re-registered in this pass.
                updateLiveDataRegistration(0, viewModelShowNoticeBadgeGetValue);


                if (viewModelShowNoticeBadgeGetValue != null) {
                    // read viewModel.showNoticeBadge.getValue()
                    viewModelShowNoticeBadge = viewModelShowNoticeBadgeGetValue.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNoticeBadge.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoticeBadgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNoticeBadge);
        }
        // The badge icon's visibility is the OR of the review and notice badges.
        if ((dirtyFlags & 0x2bL) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showReviewBadge.getValue())) ? (true) : (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNoticeBadge.getValue()))
                viewModelShowReviewBadgeAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowNoticeBadgeGetValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowReviewBadgeGetValue) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoticeBadgeGetValue));
            if((dirtyFlags & 0x2bL) != 0) {
                if(viewModelShowReviewBadgeAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowNoticeBadgeGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showReviewBadge.getValue())) ? (true) : (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNoticeBadge.getValue())) ? View.VISIBLE : View.GONE
                mboundView8AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowReviewBadgeGetValueViewVISIBLEViewGONE = ((viewModelShowReviewBadgeAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowNoticeBadgeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full refresh (0x20) attaches listeners and sets the tab drawables; setter and
        // LiveData passes leave them as they are.
        if ((dirtyFlags & 0x20L) != 0) {

            // Listener pairing: chat uses source 3, feed 2, friend 1 and more 4, as handled in
            // _internalCallbackOnClick.
            this.clNavChat.setOnClickListener(mCallback77);
            this.clNavFeed.setOnClickListener(mCallback76);
            this.clNavFriend.setOnClickListener(mCallback75);
            this.clNavMore.setOnClickListener(mCallback78);


            // The unread label gets a red_orange drawable, and the two dots below get red_orange
            // OVAL drawables.
            ViewExtensionKt.bindSetDrawable(this.tvUnread,              null, getColorFromResource(tvUnread, R.color.red_orange), 16,                null, null, null, null, null, null, null, null, null);

            ViewExtensionKt.bindSetDrawable(this.vFeedDot,              DrawableShape.OVAL, getColorFromResource(vFeedDot, R.color.red_orange),               null, null, null, null, null, null, null, null, null, null);

            ViewExtensionKt.bindSetDrawable(this.vFriendDot,              DrawableShape.OVAL, getColorFromResource(vFriendDot, R.color.red_orange),               null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView0.setVisibility(viewModelOnShowTabViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            this.mboundView8.setVisibility(mboundView8AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowReviewBadgeGetValueViewVISIBLEViewGONE);
        }
        // 0x30 covers a full refresh or a new unread value; a null count is passed on as 0.
        if ((dirtyFlags & 0x30L) != 0) {

            UnreadBindingAdapter.unread(this.tvUnread, androidx.databinding.ViewDataBinding.safeUnbox(unread));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the click happens, not when the listener was set, so a later
        // setViewModel takes effect without rewiring; with a null view model the click is ignored.
        switch(sourceId) {
            case 3: {
                kr.co.dalrino.buddy.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // view model method
                    viewModel.setSelectTab(kr.co.dalrino.buddy.core.EnumApp.MainPage.CHAT);
                }
                break;
            }
            case 4: {
                kr.co.dalrino.buddy.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // view model method
                    viewModel.setSelectTab(kr.co.dalrino.buddy.core.EnumApp.MainPage.MORE);
                }
                break;
            }
            case 2: {
                kr.co.dalrino.buddy.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // view model method
                    viewModel.setSelectTab(kr.co.dalrino.buddy.core.EnumApp.MainPage.FEED);
                }
                break;
            }
            case 1: {
                kr.co.dalrino.buddy.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // view model method
                    viewModel.setSelectTab(kr.co.dalrino.buddy.core.EnumApp.MainPage.FRIEND);
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x20 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
