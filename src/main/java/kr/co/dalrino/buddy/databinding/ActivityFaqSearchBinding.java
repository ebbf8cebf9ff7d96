/*
 * Declares the typed binding for the activity_faq_search layout. Sixteen views, among them a
 * search text field, an expandable list, empty-state containers and a category tag-flow layout,
 * arrive once through the constructor and are kept as final fields. Four nullable bindable
 * variables sit beside them: activity, view model, click listener and show flag. A concrete
 * subclass supplies the setters and writes the protected fields read by the getters. The static
 * inflate and bind factories either inflate the layout or wrap an existing view; the
 * default-component overloads forward to the deprecated Object-typed ones, which use
 * R.layout.activity_faq_search.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.main.etc.service.FAQSearchActivity;
import kr.co.dalrino.buddy.ui.main.etc.service.FAQViewModel;

/**
 * Abstract so that the update logic for this layout lives in a subclass; callers keep this type
 * and reach each view by field name.
 */
public abstract class ActivityFaqSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clInquiry;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchEmpty;

  @NonNull
  public final ExpandableListView elvFaq;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TagFlowLayout tflCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final View vMargin;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @Bindable
  protected FAQSearchActivity mActivity;

  /**
   * Shares the FAQViewModel type with the FAQ screen's binding, although this binding's activity
   * variable is typed as FAQSearchActivity.
   */
  @Bindable
  protected FAQViewModel mViewModel;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * Holds the last show value stored by the subclass setter; it stays null until set, and reading
   * it triggers no view update.
   */
  @Bindable
  protected Boolean mShow;

  /**
   * _localFieldCount is the number of observable slots the subclass will track. Every view
   * argument must already come from the inflated hierarchy, since each field is final and declared
   * non-null.
   */
  protected ActivityFaqSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull ConstraintLayout clCategory,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clInquiry,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSearchEmpty,
      @NonNull ExpandableListView elvFaq, @NonNull AppCompatEditText etSearch,
      @NonNull ImageView ivEmpty, @NonNull AppCompatImageView ivIcon,
      @NonNull TagFlowLayout tflCategory, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvEmpty, @NonNull TextView tvSearchResult, @NonNull View vMargin,
      @NonNull DefaultAppBarView viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView3 = appCompatTextView3;
    this.clCategory = clCategory;
    this.clEmpty = clEmpty;
    this.clInquiry = clInquiry;
    this.clSearch = clSearch;
    this.clSearchEmpty = clSearchEmpty;
    this.elvFaq = elvFaq;
    this.etSearch = etSearch;
    this.ivEmpty = ivEmpty;
    this.ivIcon = ivIcon;
    this.tflCategory = tflCategory;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvEmpty = tvEmpty;
    this.tvSearchResult = tvSearchResult;
    this.vMargin = vMargin;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setActivity(@Nullable FAQSearchActivity activity);

  @Nullable
  public FAQSearchActivity getActivity() {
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
   * Abstract, so whether storing this value updates any view is decided only by the subclass.
   */
  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  /**
   * Inflates activity_faq_search under root; with attachToRoot true the hierarchy is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqSearchBinding>inflateInternal(inflater, R.layout.activity_faq_search, root, attachToRoot, component);
  }

  /**
   * This variant has no parent: the call ends in inflateInternal with a null root and attachToRoot
   * false, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqSearchBinding>inflateInternal(inflater, R.layout.activity_faq_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_faq_search instead of inflating a new one; the
   * cast in the deprecated overload depends on that layout id matching.
   */
  public static ActivityFaqSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFaqSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaqSearchBinding)bind(component, view, R.layout.activity_faq_search);
  }
}
