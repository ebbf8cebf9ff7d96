/*
 * Gives typed access to the views of the activity_search layout, including the age and distance
 * range sliders, two description views, the app bar and the nested binding of the included loading
 * layout. It also holds a SearchViewModel and an OnSingleClickListener as bindable variables. The
 * static inflate methods create the view tree from R.layout.activity_search, and bind wraps one
 * already inflated; overloads without a component use DataBindingUtil's default. The constructor
 * sets the view references once and they stay fixed. setVm and setListener are left abstract,
 * while getVm and getListener just return the stored values.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;
import kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView;
import kr.co.dalrino.buddy.ui.components.slider.AgeRangeSlider;
import kr.co.dalrino.buddy.ui.components.slider.DistanceRangeSlider;
import kr.co.dalrino.buddy.ui.filter.SearchViewModel;

/**
 * Abstract: a concrete subclass implements setVm and setListener, and inflate and bind hand back
 * that subclass as this type.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final ItemButtonView button;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clVipUse;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMain;

  /**
   * Nested binding of the included loading layout, not a View; its views are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final AgeRangeSlider sliderAge;

  @NonNull
  public final DistanceRangeSlider sliderDistance;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryTitle;

  /**
   * tvDesc1 and tvDesc2 are typed as ItemDefaultDescriptionView despite the tv prefix.
   */
  @NonNull
  public final ItemDefaultDescriptionView tvDesc1;

  @NonNull
  public final ItemDefaultDescriptionView tvDesc2;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocation2;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionTitle;

  @NonNull
  public final ConstraintLayout viewAgeContainer;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @NonNull
  public final ConstraintLayout viewCountryContainer;

  @NonNull
  public final ConstraintLayout viewDistanceContainer;

  @NonNull
  public final ConstraintLayout viewGenderContainer;

  @NonNull
  public final ConstraintLayout viewRegionContainer;

  /**
   * Null until setVm runs; getVm returns it unchanged.
   */
  @Bindable
  protected SearchViewModel mVm;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * Views are matched by position; nine TextViews and seven ConstraintLayouts share types, so a
   * swapped pair still compiles yet binds the wrong view.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemButtonView button, ConstraintLayout clLocation, ConstraintLayout clVipUse, View divider,
      ImageView ivMain, LayoutLoadingBinding loading, AgeRangeSlider sliderAge,
      DistanceRangeSlider sliderDistance, TextView tvAge, TextView tvCountry,
      TextView tvCountryTitle, ItemDefaultDescriptionView tvDesc1, ItemDefaultDescriptionView tvDesc2,
      TextView tvDistance, TextView tvGender, TextView tvLocation, TextView tvLocation2,
      TextView tvRegion, TextView tvRegionTitle, ConstraintLayout viewAgeContainer,
      DefaultAppBarView viewAppBarContainer, ConstraintLayout viewCountryContainer,
      ConstraintLayout viewDistanceContainer, ConstraintLayout viewGenderContainer,
      ConstraintLayout viewRegionContainer) {
    // _localFieldCount is the number of observable slots the base class keeps for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.clLocation = clLocation;
    this.clVipUse = clVipUse;
    this.divider = divider;
    this.ivMain = ivMain;
    this.loading = loading;
    this.sliderAge = sliderAge;
    this.sliderDistance = sliderDistance;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvCountryTitle = tvCountryTitle;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDistance = tvDistance;
    this.tvGender = tvGender;
    this.tvLocation = tvLocation;
    this.tvLocation2 = tvLocation2;
    this.tvRegion = tvRegion;
    this.tvRegionTitle = tvRegionTitle;
    this.viewAgeContainer = viewAgeContainer;
    this.viewAppBarContainer = viewAppBarContainer;
    this.viewCountryContainer = viewCountryContainer;
    this.viewDistanceContainer = viewDistanceContainer;
    this.viewGenderContainer = viewGenderContainer;
    this.viewRegionContainer = viewRegionContainer;
  }

  /**
   * Abstract; whatever implements it decides how the new value is stored and rebound.
   */
  public abstract void setVm(@Nullable SearchViewModel vm);

  @Nullable
  public SearchViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters; the inflated root is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the component overload passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // For a view already inflated from activity_search; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from R.layout.activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
