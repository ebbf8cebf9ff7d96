/*
 * Declares the binding for the activity_my_profile layout. It holds one final field per bound
 * view, the included loading binding, and the two bindable variables vm and listener. Subclasses
 * implement setVm and setListener. The static inflate and bind methods build an instance from a
 * LayoutInflater or from an already inflated view, and use the default data binding component when
 * none is given.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.myprofile.MyProfileViewModel;

public abstract class ActivityMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clCollapse;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivUserLabel;

  @NonNull
  public final ImageView ivVip;

  /**
   * This field is the included loading layout's own binding, not a view, so its variables are set
   * through that binding.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TagFlowLayout tflKeyword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvUserIndex;

  @NonNull
  public final View vGradient;

  @NonNull
  public final ConstraintLayout viewActivityContainer;

  @NonNull
  public final ConstraintLayout viewAppBarContainer;

  @NonNull
  public final ConstraintLayout viewInfoContainer;

  @NonNull
  public final ConstraintLayout viewPhotoContainer;

  @NonNull
  public final ViewPager2 vpPhoto;

  /**
   * The subclass setters store into mVm and mListener. The getters below return whatever was last
   * set, or null.
   */
  @Bindable
  protected MyProfileViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * The views arrive already resolved by the subclass constructor. _localFieldCount is the number
   * of observable slots the superclass tracks for this binding.
   */
  protected ActivityMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clCollapse, ImageView ivEdit, ImageView ivEmpty,
      ImageView ivNew, ImageView ivUserLabel, ImageView ivVip, LayoutLoadingBinding loading,
      NestedScrollView scrollView, TagFlowLayout tflKeyword, Toolbar toolbar, TextView tvAge,
      TextView tvCount, TextView tvCountry, TextView tvNickname, TextView tvRegion,
      TextView tvUserIndex, View vGradient, ConstraintLayout viewActivityContainer,
      ConstraintLayout viewAppBarContainer, ConstraintLayout viewInfoContainer,
      ConstraintLayout viewPhotoContainer, ViewPager2 vpPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clCollapse = clCollapse;
    this.ivEdit = ivEdit;
    this.ivEmpty = ivEmpty;
    this.ivNew = ivNew;
    this.ivUserLabel = ivUserLabel;
    this.ivVip = ivVip;
    this.loading = loading;
    this.scrollView = scrollView;
    this.tflKeyword = tflKeyword;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvCount = tvCount;
    this.tvCountry = tvCountry;
    this.tvNickname = tvNickname;
    this.tvRegion = tvRegion;
    this.tvUserIndex = tvUserIndex;
    this.vGradient = vGradient;
    this.viewActivityContainer = viewActivityContainer;
    this.viewAppBarContainer = viewAppBarContainer;
    this.viewInfoContainer = viewInfoContainer;
    this.viewPhotoContainer = viewPhotoContainer;
    this.vpPhoto = vpPhoto;
  }

  public abstract void setVm(@Nullable MyProfileViewModel vm);

  @Nullable
  public MyProfileViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged, and the default component fills in the
    // missing argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_my_profile and returns its binding, typed to this
    // class.
    return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached and
    // the caller decides where it goes.
    return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, null, false, component);
  }

  public static ActivityMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method returns a ViewDataBinding for the given layout id, and the cast narrows
    // it to this class.
    return (ActivityMyProfileBinding)bind(component, view, R.layout.activity_my_profile);
  }
}
