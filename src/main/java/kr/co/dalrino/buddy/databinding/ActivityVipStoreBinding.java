/*
 * Declares the typed view fields and four bindable variables for the VIP store layout, plus static
 * inflate and bind entry points that return an instance of this type. The constructor only stores
 * the views it is handed. The setters are abstract, so a subclass decides how mActivity,
 * mViewModel, mListener and mShow are written and rebound, while the getters simply return those
 * fields. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which inflate or bind R.layout.activity_vip_store.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;
import kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView;
import kr.co.dalrino.buddy.ui.main.VIPStoreActivity;
import kr.co.dalrino.buddy.ui.main.VIPStoreViewModel;

/**
 * Abstract, so inflate and bind hand back whatever concrete binding the library creates for this
 * layout, cast to this type.
 */
public abstract class ActivityVipStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btVip;

  @NonNull
  public final LinearLayoutCompat clBenefitFree;

  @NonNull
  public final LinearLayoutCompat clBenefitLabel;

  @NonNull
  public final LinearLayoutCompat clBenefitVip;

  @NonNull
  public final TextView clCaption;

  @NonNull
  public final LinearLayoutCompat clMonth;

  @NonNull
  public final LinearLayoutCompat clYear;

  @NonNull
  public final ItemDefaultDescriptionView idv1;

  @NonNull
  public final ItemDefaultDescriptionView idv2;

  @NonNull
  public final ItemDefaultDescriptionView idv3;

  @NonNull
  public final ItemDefaultDescriptionView idv4;

  @NonNull
  public final ItemDefaultDescriptionView idv5;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvBenefitLabel;

  @NonNull
  public final TextView tvFreeLabel;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final ConstraintLayout viewAppBarContainer;

  @Bindable
  protected VIPStoreActivity mActivity;

  @Bindable
  protected VIPStoreViewModel mViewModel;

  @Bindable
  protected OnSingleClickListener mListener;

  /**
   * Being a boxed Boolean, mShow is null until setShow is called with a value, and getShow then
   * returns null.
   */
  @Bindable
  protected Boolean mShow;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observed fields, and
   * every view argument is stored as given.
   */
  protected ActivityVipStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btVip, LinearLayoutCompat clBenefitFree,
      LinearLayoutCompat clBenefitLabel, LinearLayoutCompat clBenefitVip, TextView clCaption,
      LinearLayoutCompat clMonth, LinearLayoutCompat clYear, ItemDefaultDescriptionView idv1,
      ItemDefaultDescriptionView idv2, ItemDefaultDescriptionView idv3, ItemDefaultDescriptionView idv4,
      ItemDefaultDescriptionView idv5, ImageView ivClose, ImageView ivVip, TextView nickname,
      TextView tvBenefit, TextView tvBenefitLabel, TextView tvFreeLabel, TextView tvVipContent,
      TextView tvVipDesc, ConstraintLayout viewAppBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btVip = btVip;
    this.clBenefitFree = clBenefitFree;
    this.clBenefitLabel = clBenefitLabel;
    this.clBenefitVip = clBenefitVip;
    this.clCaption = clCaption;
    this.clMonth = clMonth;
    this.clYear = clYear;
    this.idv1 = idv1;
    this.idv2 = idv2;
    this.idv3 = idv3;
    this.idv4 = idv4;
    this.idv5 = idv5;
    this.ivClose = ivClose;
    this.ivVip = ivVip;
    this.nickname = nickname;
    this.tvBenefit = tvBenefit;
    this.tvBenefitLabel = tvBenefitLabel;
    this.tvFreeLabel = tvFreeLabel;
    this.tvVipContent = tvVipContent;
    this.tvVipDesc = tvVipDesc;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setActivity(@Nullable VIPStoreActivity activity);

  @Nullable
  public VIPStoreActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable VIPStoreViewModel viewModel);

  @Nullable
  public VIPStoreViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  @NonNull
  public static ActivityVipStoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipStoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; in both cases the binding for the
    // layout's root view is returned.
    return ViewDataBinding.<ActivityVipStoreBinding>inflateInternal(inflater, R.layout.activity_vip_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add binding.getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityVipStoreBinding>inflateInternal(inflater, R.layout.activity_vip_store, null, false, component);
  }

  public static ActivityVipStoreBinding bind(@NonNull View view) {
    // view must be the root of a layout inflated from activity_vip_store.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so this cast narrows it to the layout's own
    // type.
    return (ActivityVipStoreBinding)bind(component, view, R.layout.activity_vip_store);
  }
}
