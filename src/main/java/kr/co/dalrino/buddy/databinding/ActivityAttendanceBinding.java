/*
 * Declares typed handles for the attendance screen layout: thirteen view fields, the included
 * loading layout's binding, and two bindable variables, a view model and a click listener, whose
 * setters are left abstract. Every static inflate and bind overload ends up on the
 * activity_attendance layout and returns the result as this type. The overloads without a
 * component argument pass DataBindingUtil's default component, so callers rarely need the
 * deprecated forms.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.ItemAttendanceStampView;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;
import kr.co.dalrino.buddy.ui.main.etc.attendance.AttendanceViewModel;

/**
 * Subclasses supply the setters and the binding logic. This class only holds the views and the two
 * variables, and exposes the getters.
 */
public abstract class ActivityAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final ItemButtonView button;

  @NonNull
  public final ImageView ivBackground;

  /**
   * This is a binding object for the included loading layout, not a plain view. Its own bindings
   * run separately from this layout's.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  /**
   * This is the first of seven stamp views, round1 to round7. In ActivityAttendanceBindingImpl
   * each one is driven by the view model flag with the same number, for example round1 by
   * attendance1.
   */
  @NonNull
  public final ItemAttendanceStampView round1;

  @NonNull
  public final ItemAttendanceStampView round2;

  @NonNull
  public final ItemAttendanceStampView round3;

  @NonNull
  public final ItemAttendanceStampView round4;

  @NonNull
  public final ItemAttendanceStampView round5;

  @NonNull
  public final ItemAttendanceStampView round6;

  @NonNull
  public final ItemAttendanceStampView round7;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @NonNull
  public final LinearLayout viewDescriptionContainer;

  @NonNull
  public final ConstraintLayout viewStampContainer;

  @NonNull
  public final LinearLayout viewTitleContainer;

  /**
   * The getter returns this field directly. Only the subclass setter writes it, and that setter
   * also marks the binding dirty.
   */
  @Bindable
  protected AttendanceViewModel mVm;

  /**
   * This is passed on to the included loading binding, not to the button. The button's clicks
   * reach the view model instead.
   */
  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * The subclass passes views in the exact order of these parameters. Reordering either side would
   * assign the wrong view to a field, or fail on a cast.
   */
  protected ActivityAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemButtonView button, ImageView ivBackground, LayoutLoadingBinding loading,
      ItemAttendanceStampView round1, ItemAttendanceStampView round2,
      ItemAttendanceStampView round3, ItemAttendanceStampView round4,
      ItemAttendanceStampView round5, ItemAttendanceStampView round6,
      ItemAttendanceStampView round7, DefaultAppBarView viewAppBarContainer,
      LinearLayout viewDescriptionContainer, ConstraintLayout viewStampContainer,
      LinearLayout viewTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivBackground = ivBackground;
    this.loading = loading;
    this.round1 = round1;
    this.round2 = round2;
    this.round3 = round3;
    this.round4 = round4;
    this.round5 = round5;
    this.round6 = round6;
    this.round7 = round7;
    this.viewAppBarContainer = viewAppBarContainer;
    this.viewDescriptionContainer = viewDescriptionContainer;
    this.viewStampContainer = viewStampContainer;
    this.viewTitleContainer = viewTitleContainer;
  }

  /**
   * Implementations must store the value in mVm and schedule a rebind, because getVm reads mVm
   * directly.
   */
  public abstract void setVm(@Nullable AttendanceViewModel vm);

  @Nullable
  public AttendanceViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * Inflates a new view tree. attachToRoot decides whether it is added to root at once, as with a
   * plain LayoutInflater.
   */
  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Because the layout id is fixed here, every inflate path produces the same layout.
    return ViewDataBinding.<ActivityAttendanceBinding>inflateInternal(inflater, R.layout.activity_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null root and attachToRoot false gives a detached tree. Layout params from a parent
    // are not applied.
    return ViewDataBinding.<ActivityAttendanceBinding>inflateInternal(inflater, R.layout.activity_attendance, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from activity_attendance, rather than creating a
   * new one.
   */
  public static ActivityAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to the activity_attendance layout.
    return (ActivityAttendanceBinding)bind(component, view, R.layout.activity_attendance);
  }
}
