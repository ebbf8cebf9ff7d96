/*
 * Exposes the ImageView ivPhoto from the item_my_profile_photo layout and gives static ways to get
 * the binding, either by inflating that layout or by attaching to a view already inflated from it.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to their deprecated counterparts. Those in turn call ViewDataBinding.inflateInternal or
 * bind with R.layout.item_my_profile_photo.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public abstract class ItemMyProfilePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  protected ItemMyProfilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    // ivPhoto is final, so it is assigned only here, after the super constructor has run.
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ItemMyProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyProfilePhotoBinding>inflateInternal(inflater, R.layout.item_my_profile_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view that the caller places
    // itself.
    return ViewDataBinding.<ItemMyProfilePhotoBinding>inflateInternal(inflater, R.layout.item_my_profile_photo, null, false, component);
  }

  public static ItemMyProfilePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyProfilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for an existing view using the same layout id. The cast only holds
    // if the view came from item_my_profile_photo.
    return (ItemMyProfilePhotoBinding)bind(component, view, R.layout.item_my_profile_photo);
  }
}
