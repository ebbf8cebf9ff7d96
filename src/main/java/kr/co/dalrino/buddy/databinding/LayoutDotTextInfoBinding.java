/*
 * Typed holder for the layout_dot_text_info views: a container, a dot image and a text view, set
 * once in the constructor. Its three bindable inputs are a String value, a Drawable held in
 * mDotColor and an Integer text color. Each setter is abstract, so a concrete subclass decides how
 * the value reaches the views, and each getter returns only the last stored value. The inflate and
 * bind factories work as in the other bindings, using R.layout.layout_dot_text_info.
 */
package kr.co.dalrino.buddy.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public abstract class LayoutDotTextInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final AppCompatTextView tvContent;

  @Bindable
  protected String mValue;

  /**
   * Holds a Drawable, not a color int, and may be null.
   */
  @Bindable
  protected Drawable mDotColor;

  /**
   * A boxed Integer, so null is a possible unset value distinct from any color.
   */
  @Bindable
  protected Integer mTextColor;

  /**
   * Views arrive already resolved; _localFieldCount is the number of observable slots the subclass
   * tracks.
   */
  protected LayoutDotTextInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ImageView ivDot, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivDot = ivDot;
    this.tvContent = tvContent;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setDotColor(@Nullable Drawable dotColor);

  @Nullable
  public Drawable getDotColor() {
    return mDotColor;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() {
    return mTextColor;
  }

  /**
   * attachToRoot decides whether root receives the inflated view; the default binding component is
   * used.
   */
  @NonNull
  public static LayoutDotTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutDotTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDotTextInfoBinding>inflateInternal(inflater, R.layout.layout_dot_text_info, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so the caller must attach the root
   * view itself.
   */
  @NonNull
  public static LayoutDotTextInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutDotTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDotTextInfoBinding>inflateInternal(inflater, R.layout.layout_dot_text_info, null, false, component);
  }

  /**
   * The view must be the root of a layout_dot_text_info hierarchy, because the result is cast to
   * this type.
   */
  public static LayoutDotTextInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LayoutDotTextInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDotTextInfoBinding)bind(component, view, R.layout.layout_dot_text_info);
  }
}
