/*
 * Gives typed access to every view of the activity_profile layout and to the nested binding of its
 * included loading layout. It also holds two bindable variables, a ProfileViewModel and an
 * OnSingleClickListener. Instances come from the static inflate methods, which inflate the layout,
 * or from bind, which wraps a view already inflated from it. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones. The constructor stores each
 * view reference once in a final field, so the references stay fixed for the binding's life.
 * Variables are assigned through the abstract setVm and setListener, while getVm and getListener
 * only read the stored values.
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
import kr.co.dalrino.buddy.ui.components.ItemButtonView;
import kr.co.dalrino.buddy.ui.profile.ProfileViewModel;

/**
 * Abstract because setVm and setListener have no body here; a concrete subclass decides how
 * assigning them schedules a rebind, and the static factories return that subclass typed as this
 * class.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityProfileBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ItemButtonView button;

  @NonNull
  public final ConstraintLayout clChatInfoMsg;

  @NonNull
  public final ConstraintLayout clCollapse;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clTimezone;

  @NonNull
  public final ConstraintLayout clTranslate;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPapago;

  @NonNull
  public final ImageView ivTimezone;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final ImageView ivUserLabel;

  @NonNull
  public final ImageView ivVip;

  /**
   * Not a View but the binding of an included layout; its own views and variables are reached
   * through this object's fields.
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
  public final TextView tvChatInfoMsg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocation2;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimezone;

  @NonNull
  public final TextView tvTranslateDescription;

  @NonNull
  public final TextView tvTranslateShow;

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
  public final ConstraintLayout viewLocationContainer;

  @NonNull
  public final ConstraintLayout viewPhotoContainer;

  @NonNull
  public final ViewPager2 vpPhoto;

  /**
   * Null until setVm is called; kept protected so the subclass implementing setVm can write it,
   * while getVm stays a plain read.
   */
  @Bindable
  protected ProfileViewModel mVm;

  /**
   * Same pattern as mVm: written by the subclass's setListener, read back unchanged by
   * getListener, null when never set.
   */
  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * Views are matched by position only. Many neighbours share a type (ten ConstraintLayouts,
   * fourteen TextViews, eight ImageViews), so swapping two arguments of one type still compiles
   * but binds the wrong view to a field.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ItemButtonView button, ConstraintLayout clChatInfoMsg,
      ConstraintLayout clCollapse, ConstraintLayout clLocation, ConstraintLayout clTimezone,
      ConstraintLayout clTranslate, ImageView ivEmpty, ImageView ivMore, ImageView ivNew,
      ImageView ivPapago, ImageView ivTimezone, ImageView ivTriangle, ImageView ivUserLabel,
      ImageView ivVip, LayoutLoadingBinding loading, NestedScrollView scrollView,
      TagFlowLayout tflKeyword, Toolbar toolbar, TextView tvAge, TextView tvChatInfoMsg,
      TextView tvCount, TextView tvCountry, TextView tvDistance, TextView tvLocation,
      TextView tvLocation2, TextView tvNickname, TextView tvRegion, TextView tvTime,
      TextView tvTimezone, TextView tvTranslateDescription, TextView tvTranslateShow,
      TextView tvUserIndex, View vGradient, ConstraintLayout viewActivityContainer,
      ConstraintLayout viewAppBarContainer, ConstraintLayout viewInfoContainer,
      ConstraintLayout viewLocationContainer, ConstraintLayout viewPhotoContainer,
      ViewPager2 vpPhoto) {
    // _localFieldCount is the number of observable slots the base class keeps for this binding's
    // local field ids.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.clChatInfoMsg = clChatInfoMsg;
    this.clCollapse = clCollapse;
    this.clLocation = clLocation;
    this.clTimezone = clTimezone;
    this.clTranslate = clTranslate;
    this.ivEmpty = ivEmpty;
    this.ivMore = ivMore;
    this.ivNew = ivNew;
    this.ivPapago = ivPapago;
    this.ivTimezone = ivTimezone;
    this.ivTriangle = ivTriangle;
    this.ivUserLabel = ivUserLabel;
    this.ivVip = ivVip;
    this.loading = loading;
    this.scrollView = scrollView;
    this.tflKeyword = tflKeyword;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvChatInfoMsg = tvChatInfoMsg;
    this.tvCount = tvCount;
    this.tvCountry = tvCountry;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.tvLocation2 = tvLocation2;
    this.tvNickname = tvNickname;
    this.tvRegion = tvRegion;
    this.tvTime = tvTime;
    this.tvTimezone = tvTimezone;
    this.tvTranslateDescription = tvTranslateDescription;
    this.tvTranslateShow = tvTranslateShow;
    this.tvUserIndex = tvUserIndex;
    this.vGradient = vGradient;
    this.viewActivityContainer = viewActivityContainer;
    this.viewAppBarContainer = viewAppBarContainer;
    this.viewInfoContainer = viewInfoContainer;
    this.viewLocationContainer = viewLocationContainer;
    this.viewPhotoContainer = viewPhotoContainer;
    this.vpPhoto = vpPhoto;
  }

  /**
   * Abstract: the concrete binding supplies the storing and rebinding, and the annotation allows
   * null.
   */
  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * Everyday entry point: uses the default component held by DataBindingUtil, so callers need not
   * pass one.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_profile. root supplies layout parameters and becomes the parent
   * only when attachToRoot is true, so a null root with attachToRoot true has nothing to attach
   * to.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * For callers with no parent: forwards to the component overload, which inflates with a null
   * root and attachToRoot false, so the root view comes back detached.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_profile instead of inflating a new one.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view belonging to activity_profile; component is passed through to
   * ViewDataBinding.bind together with the layout id.
   */
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
