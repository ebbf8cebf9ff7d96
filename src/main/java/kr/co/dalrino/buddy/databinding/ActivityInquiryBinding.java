/*
 * Declares the binding surface for the inquiry screen's activity_inquiry layout. It holds final
 * references to the layout's views, including five photo images, five delete icons, form fields
 * and three dot-text info includes, plus four bindable variables. The setters are abstract and
 * left to a subclass; this class only holds the stored values and returns them from the getters.
 * Callers get an instance from the static inflate methods, which build R.layout.activity_inquiry,
 * or from bind, which wraps a view already inflated from that layout. Both go through
 * ViewDataBinding with the default binding component unless one is passed.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.ItemButtonView;
import kr.co.dalrino.buddy.ui.main.etc.service.InquiryActivity;
import kr.co.dalrino.buddy.ui.main.etc.service.InquiryViewModel;

/**
 * Every view field is final and assigned once in the constructor, so callers can read the fields
 * directly after inflate or bind returns.
 */
public abstract class ActivityInquiryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btAddPhoto;

  @NonNull
  public final ItemButtonView button;

  @NonNull
  public final CheckBox cbMarketing;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final TextView customCenterLabel;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final HorizontalScrollView hsvPhoto;

  /**
   * icCustomCenterDesc, icCustomCenterTitle and icPrivacyTitle hold nested bindings of the same
   * dot-text layout rather than views, so their content is set through each binding's own API.
   */
  @NonNull
  public final LayoutDotTextInfoBinding icCustomCenterDesc;

  @NonNull
  public final LayoutDotTextInfoBinding icCustomCenterTitle;

  @NonNull
  public final LayoutDotTextInfoBinding icPrivacyTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete1;

  @NonNull
  public final AppCompatImageView ivDelete2;

  @NonNull
  public final AppCompatImageView ivDelete3;

  @NonNull
  public final AppCompatImageView ivDelete4;

  @NonNull
  public final AppCompatImageView ivDelete5;

  @NonNull
  public final AppCompatImageView ivPhoto1;

  @NonNull
  public final AppCompatImageView ivPhoto2;

  @NonNull
  public final AppCompatImageView ivPhoto3;

  @NonNull
  public final AppCompatImageView ivPhoto4;

  @NonNull
  public final AppCompatImageView ivPhoto5;

  @NonNull
  public final AppCompatImageButton ivToggle;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final View vMargin;

  @NonNull
  public final ConstraintLayout viewAppBarContainer;

  @Bindable
  protected InquiryActivity mActivity;

  @Bindable
  protected InquiryViewModel mViewModel;

  @Bindable
  protected OnSingleClickListener mListener;

  @Bindable
  protected Boolean mShow;

  /**
   * _localFieldCount is passed up to size the observer slots for observable fields. Each view
   * argument is stored unchanged in the field of the same name.
   */
  protected ActivityInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btAddPhoto, ItemButtonView button, CheckBox cbMarketing,
      ConstraintLayout clPhoto, ConstraintLayout clPrivacy, TextView customCenterLabel,
      AppCompatEditText etContent, EditText etEmail, HorizontalScrollView hsvPhoto,
      LayoutDotTextInfoBinding icCustomCenterDesc, LayoutDotTextInfoBinding icCustomCenterTitle,
      LayoutDotTextInfoBinding icPrivacyTitle, ImageView ivClose, AppCompatImageView ivDelete1,
      AppCompatImageView ivDelete2, AppCompatImageView ivDelete3, AppCompatImageView ivDelete4,
      AppCompatImageView ivDelete5, AppCompatImageView ivPhoto1, AppCompatImageView ivPhoto2,
      AppCompatImageView ivPhoto3, AppCompatImageView ivPhoto4, AppCompatImageView ivPhoto5,
      AppCompatImageButton ivToggle, TextView nickname, AppCompatTextView tvCategory,
      AppCompatTextView tvLabel, TextView tvPrivacy, View vMargin,
      ConstraintLayout viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddPhoto = btAddPhoto;
    this.button = button;
    this.cbMarketing = cbMarketing;
    this.clPhoto = clPhoto;
    this.clPrivacy = clPrivacy;
    this.customCenterLabel = customCenterLabel;
    this.etContent = etContent;
    this.etEmail = etEmail;
    this.hsvPhoto = hsvPhoto;
    this.icCustomCenterDesc = icCustomCenterDesc;
    this.icCustomCenterTitle = icCustomCenterTitle;
    this.icPrivacyTitle = icPrivacyTitle;
    this.ivClose = ivClose;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDelete4 = ivDelete4;
    this.ivDelete5 = ivDelete5;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhoto5 = ivPhoto5;
    this.ivToggle = ivToggle;
    this.nickname = nickname;
    this.tvCategory = tvCategory;
    this.tvLabel = tvLabel;
    this.tvPrivacy = tvPrivacy;
    this.vMargin = vMargin;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  /**
   * Abstract: the subclass decides how setting the activity reaches the views, while getActivity
   * only returns mActivity.
   */
  public abstract void setActivity(@Nullable InquiryActivity activity);

  @Nullable
  public InquiryActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable InquiryViewModel viewModel);

  @Nullable
  public InquiryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * show is a boxed Boolean, so besides true and false it can also be null.
   */
  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether root adopts the new view or
   * only supplies its layout parameters.
   */
  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component goes straight to inflateInternal together with the fixed layout resource.
   */
  @NonNull
  @Deprecated
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInquiryBinding>inflateInternal(inflater, R.layout.activity_inquiry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (null root, attachToRoot false), so the returned view is detached and
   * has no layout parameters from a container.
   */
  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInquiryBinding>inflateInternal(inflater, R.layout.activity_inquiry, null, false, component);
  }

  /**
   * Binds to an existing view using the default component.
   */
  public static ActivityInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given the activity_inquiry layout id to find the matching binding, and the cast
    // relies on the view having been inflated from that layout.
    return (ActivityInquiryBinding)bind(component, view, R.layout.activity_inquiry);
  }
}
