/*
 * Declares typed handles for the five views of the item_attendance_stamp layout, one image and
 * four text views, with no bindable variables. Its inflate and bind overloads mirror those of the
 * screen binding: each resolves to this one layout id, and those without a component argument use
 * DataBindingUtil's default component.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

/**
 * The binding logic lives in a subclass. This class only holds the view references, which never
 * change after construction.
 */
public abstract class ItemAttendanceStampBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvAttendance;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass the views in parameter order. A mismatch assigns the wrong text view or
   * fails on a cast.
   */
  protected ItemAttendanceStampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoint, TextView tvAttendance, TextView tvPoint, TextView tvRound,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoint = ivPoint;
    this.tvAttendance = tvAttendance;
    this.tvPoint = tvPoint;
    this.tvRound = tvRound;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAttendanceStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttendanceStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate path builds the same stamp item.
    return ViewDataBinding.<ItemAttendanceStampBinding>inflateInternal(inflater, R.layout.item_attendance_stamp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttendanceStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttendanceStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null root and attachToRoot false gives a detached view tree.
    return ViewDataBinding.<ItemAttendanceStampBinding>inflateInternal(inflater, R.layout.item_attendance_stamp, null, false, component);
  }

  public static ItemAttendanceStampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttendanceStampBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_attendance_stamp.
    return (ItemAttendanceStampBinding)bind(component, view, R.layout.item_attendance_stamp);
  }
}
