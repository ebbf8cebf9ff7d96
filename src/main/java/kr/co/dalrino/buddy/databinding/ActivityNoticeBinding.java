/*
 * Declares the typed view holder for the notice screen layout. Its list view, included loading
 * binding and app bar are fixed by the constructor. The view model and click listener sit in
 * protected fields that the getters read, and a subclass must store them through the abstract
 * setters. Callers get an instance from the static inflate or bind methods. All of these resolve
 * to R.layout.activity_notice and use DataBindingUtil's default component unless one is passed.
 * Callers then set the variables before the bindings run.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.main.etc.notice.NoticeViewModel;

public abstract class ActivityNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  /**
   * Read back by getVm; the concrete setter also marks it dirty so the next binding pass reads it.
   */
  @Bindable
  protected NoticeViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy, and _localFieldCount
   * is how many observable slots the base class tracks for this layout.
   */
  protected ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView listView, LayoutLoadingBinding loading,
      DefaultAppBarView viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.loading = loading;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setVm(@Nullable NoticeViewModel vm);

  @Nullable
  public NoticeViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root; otherwise root only supplies
    // layout parameters for the returned view.
    return ViewDataBinding.<ActivityNoticeBinding>inflateInternal(inflater, R.layout.activity_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no parent layout parameters and is left
    // detached for the caller to place.
    return ViewDataBinding.<ActivityNoticeBinding>inflateInternal(inflater, R.layout.activity_notice, null, false, component);
  }

  public static ActivityNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view, and the cast relies on that view having come from
    // R.layout.activity_notice.
    return (ActivityNoticeBinding)bind(component, view, R.layout.activity_notice);
  }
}
