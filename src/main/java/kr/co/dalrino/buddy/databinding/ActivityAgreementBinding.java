/*
 * Gives typed access to the agreement layout's views and to its one bound IntroViewModel variable.
 * The static inflate and bind factories resolve the layout resource and hand the work to
 * ViewDataBinding, which builds the concrete subclass. That subclass fills the view fields through
 * the constructor and implements setVm. Callers inflate or bind first, then set the view model so
 * bound expressions have a source.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;
import kr.co.dalrino.buddy.ui.intro.IntroViewModel;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ItemButtonView button;

  @NonNull
  public final AppCompatCheckBox ch1;

  @NonNull
  public final AppCompatCheckBox ch2;

  @NonNull
  public final AppCompatCheckBox ch3;

  @NonNull
  public final AppCompatCheckBox ch4;

  @NonNull
  public final AppCompatCheckBox ch5;

  @NonNull
  public final AppCompatCheckBox chAll;

  @NonNull
  public final LinearLayout clKorea;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvForeignCountry;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for getVm. Only the subclass's setVm writes it, and it stays null until a view
   * model is set, so bound expressions must cope with a missing model.
   */
  @Bindable
  protected IntroViewModel mVm;

  /**
   * Stores each view handed over by the subclass, which casts them out of its mapped bindings
   * array. _localFieldCount tells the base class how many observable fields will be tracked.
   */
  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemButtonView button, AppCompatCheckBox ch1, AppCompatCheckBox ch2, AppCompatCheckBox ch3,
      AppCompatCheckBox ch4, AppCompatCheckBox ch5, AppCompatCheckBox chAll,
      LinearLayout clKorea, ConstraintLayout clMain, ImageView ivLogo, ImageView ivMain,
      ScrollView svMain, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
      TextView tvAll, TextView tvForeignCountry, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ch1 = ch1;
    this.ch2 = ch2;
    this.ch3 = ch3;
    this.ch4 = ch4;
    this.ch5 = ch5;
    this.chAll = chAll;
    this.clKorea = clKorea;
    this.clMain = clMain;
    this.ivLogo = ivLogo;
    this.ivMain = ivMain;
    this.svMain = svMain;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAll = tvAll;
    this.tvForeignCountry = tvForeignCountry;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the new model's values
   * reach the views on the next binding pass.
   */
  public abstract void setVm(@Nullable IntroViewModel vm);

  @Nullable
  public IntroViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout's root parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the layout by resource id and returns a generic binding, hence the
    // cast to this type.
    return (ActivityAgreementBinding)bind(component, view, R.layout.activity_agreement);
  }
}
