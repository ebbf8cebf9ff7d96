/*
 * Abstract binding for the edit-my-profile layout: it exposes the layout's views as final fields
 * and holds three bindable variables (profile, vm, listener) whose setters a subclass must supply.
 * The static inflate and bind methods all delegate to ViewDataBinding with
 * R.layout.activity_edit_my_profile, using the default DataBindingComponent unless one is given.
 * The getters return whatever the subclass setters last stored.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.models.Profile;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.ItemJoinView;
import kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileViewModel;

public abstract class ActivityEditMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final ItemJoinView gender;

  @NonNull
  public final ItemJoinView ijvKeyword;

  /**
   * The included loading layout is held as its own binding object, not as a View.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ItemJoinView location;

  @NonNull
  public final ItemJoinView nickname;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TagFlowLayout tflKeyword;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @NonNull
  public final ItemJoinView year;

  @Bindable
  protected Profile mProfile;

  @Bindable
  protected EditMyProfileViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass supplies each
   * view cast from its binding array in this parameter order.
   */
  protected ActivityEditMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemJoinView gender, ItemJoinView ijvKeyword, LayoutLoadingBinding loading,
      ItemJoinView location, ItemJoinView nickname, RecyclerView rvPhoto,
      TagFlowLayout tflKeyword, TextView tvIntroduction, DefaultAppBarView viewAppBarContainer,
      ItemJoinView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gender = gender;
    this.ijvKeyword = ijvKeyword;
    this.loading = loading;
    this.location = location;
    this.nickname = nickname;
    this.rvPhoto = rvPhoto;
    this.tflKeyword = tflKeyword;
    this.tvIntroduction = tvIntroduction;
    this.viewAppBarContainer = viewAppBarContainer;
    this.year = year;
  }

  /**
   * Abstract so the implementation decides whether setting the value marks bindings dirty and
   * requests a rebind.
   */
  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }

  public abstract void setVm(@Nullable EditMyProfileViewModel vm);

  @Nullable
  public EditMyProfileViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true,
    // and returns the binding built for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view takes no layout params from a
    // container.
    return ViewDataBinding.<ActivityEditMyProfileBinding>inflateInternal(inflater, R.layout.activity_edit_my_profile, null, false, component);
  }

  public static ActivityEditMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view already inflated from this layout; the cast assumes the view
    // came from activity_edit_my_profile.
    return (ActivityEditMyProfileBinding)bind(component, view, R.layout.activity_edit_my_profile);
  }
}
