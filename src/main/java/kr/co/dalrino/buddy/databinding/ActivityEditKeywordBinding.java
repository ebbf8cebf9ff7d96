/*
 * Declares the typed view references and the bindable inputs for the activity_edit_keyword layout,
 * together with the static entry points that create an instance. Every inflate and bind path ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_edit_keyword, and the
 * overloads without a component fill it in from DataBindingUtil.getDefaultComponent(). A subclass
 * must implement setVm and setListener to store into mVm and mListener, and the getters only read
 * those fields back.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.editmyprofile.EditKeywordViewModel;

public abstract class ActivityEditKeywordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llKeyword;

  /**
   * Holds the binding of the included loading layout, not a plain view.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @Bindable
  protected EditKeywordViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks by local
   * id.
   */
  protected ActivityEditKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llKeyword, LayoutLoadingBinding loading, DefaultAppBarView viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llKeyword = llKeyword;
    this.loading = loading;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  /**
   * An implementation stores the value in mVm and schedules a rebind; getVm returns whatever was
   * last stored, which may be null.
   */
  public abstract void setVm(@Nullable EditKeywordViewModel vm);

  @Nullable
  public EditKeywordViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityEditKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditKeywordBinding>inflateInternal(inflater, R.layout.activity_edit_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditKeywordBinding>inflateInternal(inflater, R.layout.activity_edit_keyword, null, false, component);
  }

  public static ActivityEditKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_edit_keyword layout for the cast to hold.
    return (ActivityEditKeywordBinding)bind(component, view, R.layout.activity_edit_keyword);
  }
}
