/*
 * Declares the typed binding for the activity_faq layout. Thirteen views arrive once through the
 * constructor and are kept as final fields, next to four nullable bindable variables: activity,
 * view model, click listener and show flag. A concrete subclass supplies the setters and fills the
 * protected fields that the getters return. The static inflate and bind factories either inflate
 * the layout or wrap a view that is already inflated. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated Object-typed overloads, which
 * hand R.layout.activity_faq to the ViewDataBinding helpers.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.NoScrollExListView;
import kr.co.dalrino.buddy.ui.main.etc.service.FAQActivity;
import kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel;

/**
 * Abstract so that the update logic for this layout lives in a subclass; callers hold this type
 * and reach views by field name instead of looking them up.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ConstraintLayout clInquiry;

  @NonNull
  public final NoScrollExListView elvFaq;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageButton ivToggle;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TagFlowLayout tflCategory;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final View vMargin;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  /**
   * Holds the last value given to setActivity by the subclass; it stays null until a setter runs,
   * and reading it never triggers a view update.
   */
  @Bindable
  protected FAQActivity mActivity;

  @Bindable
  protected FAQViewModel mViewModel;

  @Bindable
  protected OnSingleClickListener mListener;

  @Bindable
  protected Boolean mShow;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track. Every
   * view argument must already be resolved from the inflated hierarchy, since each field is final
   * and declared non-null.
   */
  protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull ConstraintLayout clCategory,
      @NonNull ConstraintLayout clInquiry, @NonNull NoScrollExListView elvFaq,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageButton ivToggle,
      @NonNull RecyclerView rvCategory, @NonNull TagFlowLayout tflCategory,
      @NonNull AppCompatTextView tvInfo, @NonNull TextView tvSearch,
      @NonNull TextView tvSelectCategory, @NonNull View vMargin,
      @NonNull DefaultAppBarView viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView3 = appCompatTextView3;
    this.clCategory = clCategory;
    this.clInquiry = clInquiry;
    this.elvFaq = elvFaq;
    this.ivIcon = ivIcon;
    this.ivToggle = ivToggle;
    this.rvCategory = rvCategory;
    this.tflCategory = tflCategory;
    this.tvInfo = tvInfo;
    this.tvSearch = tvSearch;
    this.tvSelectCategory = tvSelectCategory;
    this.vMargin = vMargin;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setActivity(@Nullable FAQActivity activity);

  @Nullable
  public FAQActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable FAQViewModel viewModel);

  @Nullable
  public FAQViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  /**
   * Abstract, so whether setting this value leads to any view update is decided entirely by the
   * subclass.
   */
  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  /**
   * Inflates activity_faq under root; when attachToRoot is true the new hierarchy is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  /**
   * This variant has no parent: it ends in inflateInternal with a null root and attachToRoot
   * false, so the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_faq instead of inflating a new one; the
   * cast in the deprecated overload relies on that layout id matching.
   */
  public static ActivityFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
  }
}
