/*
 * Implements the VIP store item binding. On full invalidation only, it attaches a click callback
 * to the root container and styles the root and the text view through bindSetDrawable with color
 * resources. A click goes through the generated OnClickListener with source id 1 into
 * _internalCallbackOnClick. That handler reads the current view model, its profile LiveData and
 * that value, then forwards the profile's isVip value to onClickVipUpgrade. Setting the view model
 * raises flag 0x4 and requests a rebind, but executeBindings acts only on 0x8, so the view model
 * matters only at click time.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.generated.callback.OnClickListener;
import kr.co.dalrino.buddy.models.Product;
import kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel;

public class ItemStoreVipBindingImpl extends ItemStoreVipBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // ivMain is found by id at slot 2; slots 0 and 1 are the root and the tagged text view, for
    // three slots in all.
    sViewsWithIds.put(R.id.ivMain, 2);
  }

  // views
  @NonNull
  private final android.widget.TextView mboundView1;

  /**
   * -1 sets every bit, so bindings count as pending until the constructor resets the flags to 0x8.
   */
  private long mDirtyFlags = -1;

  @Nullable
  private final OnClickListener mCallback131;

  public ItemStoreVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

  }

  private ItemStoreVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0

        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
    );
    this.clVipUse.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback131 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the only flag executeBindings tests, so this flag is what gets the listener and
      // drawables applied.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      setItem((kr.co.dalrino.buddy.models.Product) variable);
    } else if (17 == variableId) {
      setPos((java.lang.Integer) variable);
    } else if (25 == variableId) {
      setViewModel((kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Product Item) {
    // Item and position are stored without raising a flag, and executeBindings never reads them.
    this.mItem = Item;
  }

  @Override
  public void setPos(@Nullable Integer Pos) {
    this.mPos = Pos;
  }

  @Override
  public void setViewModel(@Nullable StoreViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Flag 0x4 marks the view model dirty, but executeBindings only tests 0x8, so the rebind
      // requested here changes no view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x8L) != 0) {

      // The listener is attached once per full invalidation; later variable changes do not
      // reattach it.
      this.clVipUse.setOnClickListener(mCallback131);
      // All arguments but the last are null; the last is the ripple_effect color resolved through
      // the view.
      kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clVipUse, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(this.clVipUse, R.color.ripple_effect));
      // Here the second argument carries the macaroni_and_cheese color and the third the value 12;
      // the rest are null.
      kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.mboundView1, null, getColorFromResource(this.mboundView1, R.color.macaroni_and_cheese), 12, null, null, null, null, null, null, null, null, null);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    kr.co.dalrino.buddy.ui.main.etc.store.StoreViewModel viewModel = mViewModel;
    // viewModel.getMyProfile()
    androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> viewModelMyProfile = null;
    // viewModel.getMyProfile().getValue()
    kr.co.dalrino.buddy.models.Profile viewModelMyProfileValue = null;
    // viewModel.getMyProfile().getValue().isVip()
    long viewModelMyProfileValueIsVip = 0;



    // The view model is read at click time, so whichever one was set last is used even without a
    // rebind.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModelMyProfile = viewModel.getMyProfile();
      // Each link of viewModel, myProfile and its value is checked; if any is null the click does
      // nothing, for example before the profile LiveData holds a value.
      if ((viewModelMyProfile) != (null)) {
        viewModelMyProfileValue = viewModelMyProfile.getValue();
        if ((viewModelMyProfileValue)!=(null)) {
          viewModelMyProfileValueIsVip = viewModelMyProfileValue.isVip();


          // Reached only with a non-null profile; its isVip value, held in a long, is passed on.
          viewModel.onClickVipUpgrade(viewModelMyProfileValueIsVip);
        }
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }

  // dirty flag
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): pos
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
