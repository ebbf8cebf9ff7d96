/*
 * Declares the binding for the item_photo_gallery layout. It has one PhotoView field, three
 * bindable variables (a PhotoGalleryViewModel, a String item and an Integer position) and static
 * factories. Getters read the protected m-fields directly, and the setters are abstract. In
 * ItemPhotoGalleryBindingImpl only setItem marks the binding dirty and schedules a rebind. The
 * factories call ViewDataBinding.inflateInternal or bind with R.layout.item_photo_gallery, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.profile.PhotoGalleryViewModel;

public abstract class ItemPhotoGalleryBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivPhoto;

  /**
   * The backing fields are protected so the subclass setters can write them. Each stays null until
   * its setter runs.
   */
  @Bindable
  protected PhotoGalleryViewModel mViewModel;

  /**
   * mItem is the String that ItemPhotoGalleryBindingImpl passes to setImageView for ivPhoto.
   */
  @Bindable
  protected String mItem;

  @Bindable
  protected Integer mPos;

  protected ItemPhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    // ivPhoto is final, so the PhotoView it names cannot be swapped after construction.
    this.ivPhoto = ivPhoto;
  }

  public abstract void setViewModel(@Nullable PhotoGalleryViewModel viewModel);

  @Nullable
  public PhotoGalleryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This is the only variable whose setter, in ItemPhotoGalleryBindingImpl, causes the photo to be
   * reloaded.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  /**
   * The position is stored for callers to read back. Setting it alone does not change what is
   * shown.
   */
  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating path ends here or in the no-parent overload below.
    return ViewDataBinding.<ItemPhotoGalleryBinding>inflateInternal(inflater, R.layout.item_photo_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoGalleryBinding>inflateInternal(inflater, R.layout.item_photo_gallery, null, false, component);
  }

  public static ItemPhotoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_photo_gallery inflation.
    return (ItemPhotoGalleryBinding)bind(component, view, R.layout.item_photo_gallery);
  }
}
