/*
 * Exposes three views of the item_profile_photo layout: the ConstraintLayout ivEmpty, the
 * ImageView ivPhoto and the CardView viewPhotoContainer. Static factories either inflate that
 * layout or bind to a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to deprecated variants, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_profile_photo. No bindable variables
 * are declared, so callers set the views directly through these fields.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public abstract class ItemProfilePhotoBinding extends ViewDataBinding {
  /**
   * ivEmpty is typed as a ConstraintLayout, so code using it must treat it as a container, not as
   * an ImageView.
   */
  @NonNull
  public final ConstraintLayout ivEmpty;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final CardView viewPhotoContainer;

  /**
   * The three views have distinct types, so passing them in the wrong order fails to compile
   * rather than silently miswiring.
   */
  protected ItemProfilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ivEmpty, ImageView ivPhoto, CardView viewPhotoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.ivPhoto = ivPhoto;
    this.viewPhotoContainer = viewPhotoContainer;
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating path ends here or in the no-parent overload, both keyed by
    // R.layout.item_profile_photo.
    return ViewDataBinding.<ItemProfilePhotoBinding>inflateInternal(inflater, R.layout.item_profile_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached until the caller adds it.
    return ViewDataBinding.<ItemProfilePhotoBinding>inflateInternal(inflater, R.layout.item_profile_photo, null, false, component);
  }

  public static ItemProfilePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_profile_photo inflation.
    return (ItemProfilePhotoBinding)bind(component, view, R.layout.item_profile_photo);
  }
}
