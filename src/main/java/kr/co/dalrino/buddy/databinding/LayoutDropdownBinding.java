/*
 * Declares the view handles and bindable variables for the layout_dropdown layout, plus static
 * factories that create a binding for it. The four view fields are fixed at construction. The five
 * variables are protected fields read through getters, while their setters stay abstract so the
 * implementing subclass can record what changed and schedule a rebind. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_dropdown, using DataBindingUtil's
 * default component when none is given.
 */
package kr.co.dalrino.buddy.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.extensions.OnSingleClickListener;

public abstract class LayoutDropdownBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMain;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvContent;

  /**
   * All variables are null until set. The implementation reads a null Boolean filter as false, and
   * a null or 0 text color as the light_black resource.
   */
  @Bindable
  protected String mValue;

  @Bindable
  protected Drawable mIconImage;

  @Bindable
  protected OnSingleClickListener mListener;

  @Bindable
  protected Boolean mActivatedFilter;

  @Bindable
  protected Integer mTextColor;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * passes 0.
   */
  protected LayoutDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clMain, ImageView ivIcon, ImageView ivLock,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.tvContent = tvContent;
  }

  /**
   * The implementation stores the value and marks it dirty; the text view changes on the next
   * binding pass, not inside this call.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setIconImage(@Nullable Drawable iconImage);

  @Nullable
  public Drawable getIconImage() {
    return mIconImage;
  }

  public abstract void setListener(@Nullable OnSingleClickListener listener);

  @Nullable
  public OnSingleClickListener getListener() {
    return mListener;
  }

  public abstract void setActivatedFilter(@Nullable Boolean activatedFilter);

  @Nullable
  public Boolean getActivatedFilter() {
    return mActivatedFilter;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() {
    return mTextColor;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDropdownBinding>inflateInternal(inflater, R.layout.layout_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<LayoutDropdownBinding>inflateInternal(inflater, R.layout.layout_dropdown, null, false, component);
  }

  @NonNull
  public static LayoutDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_dropdown; the cast holds only if the view came
    // from that layout.
    return (LayoutDropdownBinding)bind(component, view, R.layout.layout_dropdown);
  }
}
