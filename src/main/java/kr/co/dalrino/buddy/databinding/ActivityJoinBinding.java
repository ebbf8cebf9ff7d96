/*
 * Declares the binding surface for the join screen's activity_join layout. It holds ItemJoinView
 * rows for country, gender, nickname, region and year, a done button, an app bar and an included
 * loading layout, plus bindable JoinViewModel and click-listener variables. The setters are
 * abstract and left to a subclass; the getters only return the stored fields. Callers get an
 * instance through inflate, which builds R.layout.activity_join, or through bind, which wraps a
 * view already inflated from that layout.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;
import kr.co.dalrino.buddy.ui.components.ItemJoinView;
import kr.co.dalrino.buddy.ui.join.JoinViewModel;

public abstract class ActivityJoinBinding extends ViewDataBinding {
  @NonNull
  public final ItemJoinView country;

  @NonNull
  public final ItemButtonView done;

  @NonNull
  public final ItemJoinView gender;

  /**
   * loading holds the nested binding of the included loading layout rather than a view, so its
   * content is set through that binding.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ItemJoinView nickname;

  @NonNull
  public final ItemJoinView region;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @NonNull
  public final ItemJoinView year;

  /**
   * mVm and mListener stay null until their setters run, so both getters can return null.
   */
  @Bindable
  protected JoinViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  protected ActivityJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemJoinView country, ItemButtonView done, ItemJoinView gender, LayoutLoadingBinding loading,
      ItemJoinView nickname, ItemJoinView region, DefaultAppBarView viewAppBarContainer,
      ItemJoinView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.country = country;
    this.done = done;
    this.gender = gender;
    this.loading = loading;
    this.nickname = nickname;
    this.region = region;
    this.viewAppBarContainer = viewAppBarContainer;
    this.year = year;
  }

  public abstract void setVm(@Nullable JoinViewModel vm);

  @Nullable
  public JoinViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * attachToRoot decides whether root adopts the inflated view or only supplies its layout
   * parameters.
   */
  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinBinding>inflateInternal(inflater, R.layout.activity_join, root, attachToRoot, component);
  }

  /**
   * Without a parent, the view is returned detached; the caller has to add it to a container or
   * set it as content.
   */
  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinBinding>inflateInternal(inflater, R.layout.activity_join, null, false, component);
  }

  public static ActivityJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from activity_join; bind is given that layout
   * id to find the matching binding.
   */
  @Deprecated
  public static ActivityJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinBinding)bind(component, view, R.layout.activity_join);
  }
}
