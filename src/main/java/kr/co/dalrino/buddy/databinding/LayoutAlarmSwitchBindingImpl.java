/*
 * Implements the alarm switch binding. Label, contents and checked state each set their own dirty
 * bit and request a rebind. executeBindings copies and clears the bits, then updates only the
 * views whose inputs changed. The title shows the label, the contents view shows the contents and
 * is hidden when they are empty, and the toggle reflects the checked state with null read as
 * false. Flag 0x10 stands for full invalidation and is part of every test, so the first pass fills
 * all views.
 */
package kr.co.dalrino.buddy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutAlarmSwitchBindingImpl extends LayoutAlarmSwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Without an id table, mapBindings finds every view by its binding tag: slot 0 is the root, 1
    // the title, 2 the contents and 3 the toggle.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public LayoutAlarmSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

  }

  private LayoutAlarmSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0

        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toggle.setTag(null);
    this.tvContents.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the invalidation bit, and every mask executeBindings tests includes it.
      mDirtyFlags = 0x10L;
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
    if (13 == variableId) {
      setLineGone((java.lang.Boolean) variable);
    } else if (12 == variableId) {
      setLabel((java.lang.String) variable);
    } else if (4 == variableId) {
      setContents((java.lang.String) variable);
    } else if (9 == variableId) {
      setIsChecked((java.lang.Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLineGone(@Nullable Boolean LineGone) {
    // Stored without a flag or rebind, and executeBindings never reads it, so it does not affect
    // the views.
    this.mLineGone = LineGone;
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized (this) {
      // Bit 0x2 marks the label; the notified id 12 matches the id setVariable routes to this
      // setter.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setContents(@Nullable String Contents) {
    this.mContents = Contents;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setIsChecked(@Nullable Boolean IsChecked) {
    this.mIsChecked = IsChecked;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String label = mLabel;
    int tvContentsVISIBLEViewGONE = 0;
    java.lang.String contents = mContents;
    java.lang.Boolean isChecked = mIsChecked;
    boolean isCheckedBoolean = false;
    boolean contentsIsEmptyBoolean = false;

    // 0x14 is contents 0x4 plus invalidation 0x10; a pass with only 0x2 set skips this block.
    if ((dirtyFlags & 0x14L) != 0) {



      // read TextUtils.isEmpty(contents)
      contentsIsEmptyBoolean = android.text.TextUtils.isEmpty(contents);
      // The 0x20 and 0x40 bits recording the chosen branch go into the local copy only and are not
      // tested afterwards.
      if ((dirtyFlags & 0x14L) != 0) {
        // Empty or null contents give GONE, so "" hides tvContents, while "Wake up" leaves it
        // VISIBLE.
        if (contentsIsEmptyBoolean) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }


      // read TextUtils.isEmpty(contents) ? View.GONE : View.VISIBLE
      tvContentsVISIBLEViewGONE = ((contentsIsEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0x18 is checked 0x8 plus invalidation; safeUnbox maps a null isChecked to false.
    if ((dirtyFlags & 0x18L) != 0) {



      // read isChecked
      isCheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The toggle is set only from the bound value; no change listener is attached here, so user
      // toggling does not update mIsChecked.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, isCheckedBoolean);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContents, contents);
      // Text and visibility are applied together so both follow the same contents value.
      this.tvContents.setVisibility(tvContentsVISIBLEViewGONE);
    }
    // 0x12 is label 0x2 plus invalidation; after setLabel alone (flags 0x2) only the title
    // changes, since 0x2 misses both 0x14 and 0x18.
    if ((dirtyFlags & 0x12L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, label);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }

  // dirty flag
  /* flag mapping
      flag 0 (0x1L): lineGone
      flag 1 (0x2L): label
      flag 2 (0x4L): contents
      flag 3 (0x8L): isChecked
      flag 4 (0x10L): null
      flag 5 (0x20L): TextUtils.isEmpty(contents) ? View.GONE : View.VISIBLE
      flag 6 (0x40L): TextUtils.isEmpty(contents) ? View.GONE : View.VISIBLE
  flag mapping end*/
}
