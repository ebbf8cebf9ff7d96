/*
 * Gives typed access to the block screen's views and its BlockViewModel variable. The concrete
 * subclass passes the mapped views into the constructor and implements setVm. The static inflate
 * and bind factories resolve the activity_block layout and let ViewDataBinding create that
 * subclass. Set the view model after inflating so click handling has a target.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.block.BlockViewModel;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;

public abstract class ActivityBlockBinding extends ViewDataBinding {
  @NonNull
  public final ItemButtonView button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @NonNull
  public final LinearLayout viewDescriptionContainer;

  /**
   * Null until setVm runs; getVm returns it as is.
   */
  @Bindable
  protected BlockViewModel mVm;

  /**
   * Keeps the five views the subclass casts out of its bindings array. For this layout the
   * subclass passes 0 as _localFieldCount, since it observes no fields.
   */
  protected ActivityBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemButtonView button, TextView title, TextView tvDate, DefaultAppBarView viewAppBarContainer,
      LinearLayout viewDescriptionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.tvDate = tvDate;
    this.viewAppBarContainer = viewAppBarContainer;
    this.viewDescriptionContainer = viewDescriptionContainer;
  }

  /**
   * The implementation only stores the model and flags it; the subclass reads the model only when
   * the button is clicked.
   */
  public abstract void setVm(@Nullable BlockViewModel vm);

  @Nullable
  public BlockViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlockBinding>inflateInternal(inflater, R.layout.activity_block, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view comes back detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<ActivityBlockBinding>inflateInternal(inflater, R.layout.activity_block, null, false, component);
  }

  public static ActivityBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic binding for the layout id, so it is cast to this type.
    return (ActivityBlockBinding)bind(component, view, R.layout.activity_block);
  }
}
