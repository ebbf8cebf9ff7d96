/*
 * Declares the typed view holder for the photo gallery layout. It exposes the close icon, the
 * nickname and counter text, the app bar container and the photo pager as fields fixed at
 * construction. The view model and activity sit in protected fields read by getVm and getActivity,
 * and a subclass stores them through the abstract setters. The static inflate and bind methods all
 * resolve to R.layout.activity_photo_gallery and use DataBindingUtil's default component unless
 * one is passed.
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
import androidx.viewpager2.widget.ViewPager2;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.profile.PhotoGalleryActivity;
import kr.co.dalrino.buddy.ui.profile.PhotoGalleryViewModel;

public abstract class ActivityPhotoGalleryBinding extends ViewDataBinding {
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

  @Bindable
  protected PhotoGalleryViewModel mVm;

  /**
   * Read back by getActivity; the concrete setter stores it without scheduling a rebind.
   */
  @Bindable
  protected PhotoGalleryActivity mActivity;

  /**
   * The subclass supplies the views from its mapped binding array, and the base class keeps
   * _localFieldCount observable slots.
   */
  protected ActivityPhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView nickname, TextView tvCount,
      ConstraintLayout viewAppBarContainer, ViewPager2 vpPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.nickname = nickname;
    this.tvCount = tvCount;
    this.viewAppBarContainer = viewAppBarContainer;
    this.vpPhoto = vpPhoto;
  }

  public abstract void setVm(@Nullable PhotoGalleryViewModel vm);

  @Nullable
  public PhotoGalleryViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable PhotoGalleryActivity activity);

  @Nullable
  public PhotoGalleryActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityPhotoGalleryBinding>inflateInternal(inflater, R.layout.activity_photo_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters and stays detached.
    return ViewDataBinding.<ActivityPhotoGalleryBinding>inflateInternal(inflater, R.layout.activity_photo_gallery, null, false, component);
  }

  public static ActivityPhotoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.activity_photo_gallery.
    return (ActivityPhotoGalleryBinding)bind(component, view, R.layout.activity_photo_gallery);
  }
}
