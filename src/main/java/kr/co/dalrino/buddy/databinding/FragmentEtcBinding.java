/*
 * Gives typed access to the views of the fragment_etc layout and to two data binding variables, an
 * EtcFragment and an EtcViewModel. Every inflate and bind factory ends in ViewDataBinding's
 * internal helpers with R.layout.fragment_etc. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones. The class is abstract: a subclass
 * must implement setFragment and setVm, while the getters here just return the protected fields.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.ItemSettingsView;
import kr.co.dalrino.buddy.ui.main.etc.EtcFragment;
import kr.co.dalrino.buddy.ui.main.etc.EtcViewModel;

public abstract class FragmentEtcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAttendance;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ConstraintLayout clVipUnused;

  @NonNull
  public final ConstraintLayout clVipUse;

  @NonNull
  public final CardView cvPhoto;

  /**
   * This field is a nested binding for an included layout, not a View, so the banner's own views
   * are reached through its fields.
   */
  @NonNull
  public final LayoutViewAdBinding icEtcBanner;

  @NonNull
  public final ItemSettingsView isvReview;

  @NonNull
  public final ItemSettingsView isvSuggest;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivNoticeBadge;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserLabel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LottieAnimationView lotti;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFcmToken;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvUserIndex;

  @NonNull
  public final TextView tvVipReward;

  @NonNull
  public final TextView tvVipRewardLabel;

  @NonNull
  public final TextView tvVipUse;

  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout viewAppBarContainer;

  @Bindable
  protected EtcFragment mFragment;

  /**
   * Backs getVm in the same way as mFragment; no code here writes to it.
   */
  @Bindable
  protected EtcViewModel mVm;

  /**
   * Each view reference is final and set only here, so it cannot be swapped after construction.
   * The three leading arguments are handed to ViewDataBinding unchanged.
   */
  protected FragmentEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAttendance, ConstraintLayout clProfile, ConstraintLayout clVip,
      ConstraintLayout clVipUnused, ConstraintLayout clVipUse, CardView cvPhoto,
      LayoutViewAdBinding icEtcBanner, ItemSettingsView isvReview, ItemSettingsView isvSuggest,
      ImageView ivEdit, ImageView ivFlag, ImageView ivLocation, ImageView ivMain,
      ImageView ivNoticeBadge, ImageView ivSetting, ImageView ivUserLabel, ImageView ivVip,
      LinearLayout llStore, LottieAnimationView lotti, TextView tvAge, TextView tvFcmToken,
      TextView tvLocation, TextView tvLogout, TextView tvNickName, TextView tvNotice,
      TextView tvUserIndex, TextView tvVipReward, TextView tvVipRewardLabel, TextView tvVipUse,
      View vLine, ConstraintLayout viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAttendance = clAttendance;
    this.clProfile = clProfile;
    this.clVip = clVip;
    this.clVipUnused = clVipUnused;
    this.clVipUse = clVipUse;
    this.cvPhoto = cvPhoto;
    this.icEtcBanner = icEtcBanner;
    this.isvReview = isvReview;
    this.isvSuggest = isvSuggest;
    this.ivEdit = ivEdit;
    this.ivFlag = ivFlag;
    this.ivLocation = ivLocation;
    this.ivMain = ivMain;
    this.ivNoticeBadge = ivNoticeBadge;
    this.ivSetting = ivSetting;
    this.ivUserLabel = ivUserLabel;
    this.ivVip = ivVip;
    this.llStore = llStore;
    this.lotti = lotti;
    this.tvAge = tvAge;
    this.tvFcmToken = tvFcmToken;
    this.tvLocation = tvLocation;
    this.tvLogout = tvLogout;
    this.tvNickName = tvNickName;
    this.tvNotice = tvNotice;
    this.tvUserIndex = tvUserIndex;
    this.tvVipReward = tvVipReward;
    this.tvVipRewardLabel = tvVipRewardLabel;
    this.tvVipUse = tvVipUse;
    this.vLine = vLine;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  /**
   * Left abstract so the concrete binding decides how the fragment variable is stored and
   * refreshed.
   */
  public abstract void setFragment(@Nullable EtcFragment fragment);

  @Nullable
  public EtcFragment getFragment() {
    return mFragment;
  }

  /**
   * Like setFragment, the concrete binding supplies the body.
   */
  public abstract void setVm(@Nullable EtcViewModel vm);

  @Nullable
  public EtcViewModel getVm() {
    return mVm;
  }

  /**
   * The root and attachToRoot arguments have the same meaning as in LayoutInflater.inflate. This
   * overload only adds the default binding component before delegating.
   */
  @NonNull
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the generic result of inflateInternal to this class, so no cast is
    // needed.
    return ViewDataBinding.<FragmentEtcBinding>inflateInternal(inflater, R.layout.fragment_etc, root, attachToRoot, component);
  }

  /**
   * For callers with no parent container, for example an activity that will set the root view
   * itself.
   */
  @NonNull
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is attached to nothing. The
    // caller must add the result of getRoot() to a parent itself.
    return ViewDataBinding.<FragmentEtcBinding>inflateInternal(inflater, R.layout.fragment_etc, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from fragment_etc, rather than inflating a new
   * one.
   */
  public static FragmentEtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind in ViewDataBinding returns the base type. The cast relies on the view having
    // been inflated from the fragment_etc layout named in the call.
    return (FragmentEtcBinding)bind(component, view, R.layout.fragment_etc);
  }
}
