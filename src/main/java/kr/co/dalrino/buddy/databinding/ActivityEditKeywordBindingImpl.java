/*
 * Links an EditKeywordViewModel and an OnSingleClickListener to a layout whose only bound content
 * is an included loading binding. Each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings consumes those bits, observes the view model's onDataProgress LiveData as local
 * field 1 and passes its value to loading.setShow, then forwards the listener to
 * loading.setListener. The included binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kr.co.dalrino.buddy.R;

public class ActivityEditKeywordBindingImpl extends ActivityEditKeywordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: the root in 0, the included loading binding in 1 as placed by the include on
    // slot 0, and the id-mapped views in 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[]{"layout_loading"},
        new int[]{1},
        new int[]{R.layout.layout_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewAppBarContainer, 2);
    sViewsWithIds.put(R.id.llKeyword, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityEditKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityEditKeywordBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
    // Two observed local fields: 0 for loading and 1 for vm.onDataProgress, as dispatched in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[1]
        , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[2]
        );
    setContainedBinding(this.loading);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Invalidating here makes the first pass apply every input, including a null vm that leaves
    // loading's show state null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of both masks that executeBindings tests, so a full invalidation runs both
        // blocks.
        mDirtyFlags = 0x10L;
    }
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
    // Pending work inside the included layout also counts as pending here.
    if (loading.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unrecognised id returns false, so the caller can tell that the variable does not belong
    // to this layout.
    if (26 == variableId) {
      setVm((kr.co.dalrino.buddy.ui.editmyprofile.EditKeywordViewModel) variable);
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
  public void setVm(@Nullable kr.co.dalrino.buddy.ui.editmyprofile.EditKeywordViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Example: a listener change on its own sets 0x8; 0x8 & 0x18 is non-zero while 0x8 & 0x16 is
      // zero, so only loading.setListener runs.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
      case 1 :
        return onChangeVmOnDataProgress((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading,
      int fieldId) {
    // Only fieldId 0 counts; the 0x1 bit is tested by no mask in executeBindings but keeps
    // hasPendingBindings true until the next pass clears it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmOnDataProgress(
      MutableLiveData<Boolean> VmOnDataProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set by setters during this pass land in the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    kr.co.dalrino.buddy.ui.editmyprofile.EditKeywordViewModel Vm = mVm;
    kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener = mListener;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress = null;
    java.lang.Boolean VmOnDataProgressGetValue = null;

    if ((dirtyFlags & 0x16L) != 0) {


        if (Vm != null) {
          // read vm.onDataProgress
          VmOnDataProgress = Vm.getOnDataProgress();
        }
        // Called even when the LiveData is null, so the registration in slot 1 always matches the
        // current vm.
        updateLiveDataRegistration(1, VmOnDataProgress);


        if (VmOnDataProgress != null) {
          // read vm.onDataProgress.getValue()
          VmOnDataProgressGetValue = VmOnDataProgress.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x16L) != 0) {

      this.loading.setShow(VmOnDataProgressGetValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.loading.setListener(Listener);
    }
    // Lets the included binding apply the show state and the listener set just above.
    executeBindingsOn(loading);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): vm.onDataProgress
      flag 2 (0x4L): vm
      flag 3 (0x8L): listener
      flag 4 (0x10L): null
  flag mapping end*/
}
