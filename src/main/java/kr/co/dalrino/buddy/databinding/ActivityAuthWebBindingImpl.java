/*
 * Wires the activity_auth_web layout to its two variables. mapBindings collects four views: the
 * root at index 0, the included loading binding at 1, the app bar at 2 and the WebView at 3.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then pushes vm.onDataProgress's value into
 * loading.setShow and the listener into loading.setListener, but only where the set bits call for
 * it. It then runs the included binding. Invalidation, the pending check and the lifecycle owner
 * are all passed down to loading as well.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAuthWebBindingImpl extends ActivityAuthWebBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four binding slots in all; the root in slot 0 includes layout_loading, and that binding is
    // placed in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_loading"},
        new int[] {1},
        new int[] {kr.co.dalrino.buddy.R.layout.layout_loading});
    sViewsWithIds = new SparseIntArray();
    // These ids put the app bar in slot 2 and the WebView in slot 3 of the array that mapBindings
    // fills.
    sViewsWithIds.put(kr.co.dalrino.buddy.R.id.viewAppBarContainer, 2);
    sViewsWithIds.put(kr.co.dalrino.buddy.R.id.webView, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAuthWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityAuthWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: slot 0 is the loading binding and slot 1 is the vm.onDataProgress
    // LiveData, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[1]
      , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[2]
      , (android.webkit.WebView) bindings[3]
      );
    // Registers loading as a child binding of this one.
    setContainedBinding(this.loading);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pushes the initial values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 4 (0x10) falls inside both masks, 0x16 and 0x18, so a full invalidation runs the
        // setShow step and the setListener step: 0x10 & 0x16 = 0x10, which is not zero.
        mDirtyFlags = 0x10L;
    }
    loading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending when this binding has any dirty bit or the loading binding still has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids are the same ones that setVm and setListener pass to notifyPropertyChanged; any
    // other id returns false.
    if (26 == variableId) {
      setVm((kr.co.dalrino.buddy.ui.web.WebViewModel) variable);
    }
    else if (14 == variableId) {
      setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable kr.co.dalrino.buddy.ui.web.WebViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // Bit 0x4 lies in mask 0x16, so a new vm makes the next pass reread onDataProgress and
        // move the LiveData observer to it.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
        // Bit 0x8 lies only in mask 0x18, so it refreshes only the loading listener.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the included binding can also observe LiveData with the same owner.
    loading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
      case 1 :
        return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
    // Only fieldId 0 marks this binding dirty; any other id reports no change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 lies in mask 0x16, so a new LiveData value reaches loading.setShow on the next
          // pass.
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
      // Copying and then clearing under the lock means changes that arrive during this pass set
      // fresh bits and lead to another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean vmOnDataProgressGet = null;
    kr.co.dalrino.buddy.ui.web.WebViewModel vm = mVm;
    kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;

    // 0x16 covers flags 1, 2 and 4: a LiveData change, a new vm or a full invalidation.
    if ((dirtyFlags & 0x16L) != 0) {



        if (vm != null) {
            // read vm.onDataProgress
            vmOnDataProgress = vm.getOnDataProgress();
        }
        // Moves the slot 1 observer to the current LiveData; when vm is null, passing null leaves
        // the slot with nothing observed.
        updateLiveDataRegistration(1, vmOnDataProgress);


        // When vm or its LiveData is null, vmOnDataProgressGet stays null and setShow receives
        // null.
        if (vmOnDataProgress != null) {
            // read vm.onDataProgress.getValue()
            vmOnDataProgressGet = vmOnDataProgress.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x16L) != 0) {

        this.loading.setShow(vmOnDataProgressGet);
    }
    // 0x18 covers flags 3 and 4: a new listener or a full invalidation.
    if ((dirtyFlags & 0x18L) != 0) {

        this.loading.setListener(listener);
    }
    // Runs the included binding after its variables are set, so it renders the new values in this
    // same pass.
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
