/*
 * Abstract binding for the photo viewer layout. It holds the close icon, nickname and count texts,
 * the app bar container and the ViewPager2 that pages photos, all assigned once in the
 * constructor. The static inflate and bind methods resolve R.layout.layout_photo through
 * ViewDataBinding and return the concrete subclass. The non-deprecated overloads only add
 * DataBindingUtil's default component before delegating.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.dalrino.buddy.R;

public abstract class LayoutPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ConstraintLayout viewAppBarContainer;

  @NonNull
  public final ViewPager2 vpPhoto;

  /**
   * Subclasses pass the views in the declared order; the fields are final and are assigned only
   * here.
   */
  protected LayoutPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView nickname, TextView tvCount, ConstraintLayout viewAppBarContainer,
      ViewPager2 vpPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.nickname = nickname;
    this.tvCount = tvCount;
    this.viewAppBarContainer = viewAppBarContainer;
    this.vpPhoto = vpPhoto;
  }

  @NonNull
  public static LayoutPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Shares one inflation path with the deprecated overload by supplying the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the parent supplies only layout params and the inflated root
    // is not added to it.
    return ViewDataBinding.<LayoutPhotoBinding>inflateInternal(inflater, R.layout.layout_photo, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return ViewDataBinding.<LayoutPhotoBinding>inflateInternal(inflater, R.layout.layout_photo, null, false, component);
  }

  public static LayoutPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view was inflated from layout_photo.
    return (LayoutPhotoBinding)bind(component, view, R.layout.layout_photo);
  }
}
