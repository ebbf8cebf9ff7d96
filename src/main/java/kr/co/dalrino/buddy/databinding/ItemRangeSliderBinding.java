/*
 * Declares the view handles of the item_range_slider layout: thirteen non-null references covering
 * the range bar and its spaces, the start and end points, and the lower and upper thumbs with the
 * spaces on either side. The class is abstract, and a subclass finds the views and passes them to
 * the constructor, which only stores them. The static inflate and bind methods are the entry
 * points. The shorter overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which hand the layout id to ViewDataBinding.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public abstract class ItemRangeSliderBinding extends ViewDataBinding {
  @NonNull
  public final View lowerCircle;

  @NonNull
  public final RelativeLayout lowerThumb;

  @NonNull
  public final View lowerThumbLeftSpace;

  @NonNull
  public final View lowerThumbRightSpace;

  @NonNull
  public final View rangeCenterSpace;

  @NonNull
  public final LinearLayout rangeContainer;

  @NonNull
  public final View rangeLeftSpace;

  @NonNull
  public final View rangeRightSpace;

  @NonNull
  public final View sliderEndPoint;

  @NonNull
  public final View sliderStartPoint;

  @NonNull
  public final RelativeLayout upperThumb;

  @NonNull
  public final View upperThumbLeftSpace;

  @NonNull
  public final View upperThumbRightSpace;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument
   * must be the view the layout holds for the matching field, because no type or id check happens
   * here.
   */
  protected ItemRangeSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lowerCircle, RelativeLayout lowerThumb, View lowerThumbLeftSpace,
      View lowerThumbRightSpace, View rangeCenterSpace, LinearLayout rangeContainer,
      View rangeLeftSpace, View rangeRightSpace, View sliderEndPoint, View sliderStartPoint,
      RelativeLayout upperThumb, View upperThumbLeftSpace, View upperThumbRightSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lowerCircle = lowerCircle;
    this.lowerThumb = lowerThumb;
    this.lowerThumbLeftSpace = lowerThumbLeftSpace;
    this.lowerThumbRightSpace = lowerThumbRightSpace;
    this.rangeCenterSpace = rangeCenterSpace;
    this.rangeContainer = rangeContainer;
    this.rangeLeftSpace = rangeLeftSpace;
    this.rangeRightSpace = rangeRightSpace;
    this.sliderEndPoint = sliderEndPoint;
    this.sliderStartPoint = sliderStartPoint;
    this.upperThumb = upperThumb;
    this.upperThumbLeftSpace = upperThumbLeftSpace;
    this.upperThumbRightSpace = upperThumbRightSpace;
  }

  @NonNull
  public static ItemRangeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRangeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRangeSliderBinding>inflateInternal(inflater, R.layout.item_range_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRangeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRangeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give the same result as the one-argument overload
    // above.
    return ViewDataBinding.<ItemRangeSliderBinding>inflateInternal(inflater, R.layout.item_range_slider, null, false, component);
  }

  public static ItemRangeSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRangeSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from item_range_slider. ViewDataBinding looks up the
    // binding class for that layout id, and the cast assumes the view came from this layout.
    return (ItemRangeSliderBinding)bind(component, view, R.layout.item_range_slider);
  }
}
