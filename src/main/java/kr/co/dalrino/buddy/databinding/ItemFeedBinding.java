/*
 * Exposes the views of a single feed card from the item_feed layout (photo area, flag, location,
 * name, age, region, time, distance, expandable content and translation controls) and four bound
 * variables: the feed view model, the sorting category, the feed item and its position. Callers
 * inflate or bind through the static factories, then push data in through the abstract setters,
 * whose bodies live in a concrete subclass. The getters only read back the protected fields those
 * setters store. Every factory without a component argument fills in the default component and
 * forwards to a deprecated overload that takes it explicitly.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.models.Feed;
import kr.co.dalrino.buddy.models.enums.SortingType;
import kr.co.dalrino.buddy.ui.components.ExpandableTextView;
import kr.co.dalrino.buddy.ui.main.feed.FeedViewModel;

public abstract class ItemFeedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clTranslate;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final AppCompatImageButton ivMore;

  @NonNull
  public final ImageView ivPapago;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranslateDescription;

  @NonNull
  public final TextView tvTranslateShow;

  @NonNull
  public final ConstraintLayout viewDescriptionContainer;

  @Bindable
  protected FeedViewModel mViewModel;

  @Bindable
  protected SortingType mCategory;

  @Bindable
  protected Feed mItem;

  /**
   * Boxed Integer rather than int, so the position stays null until setPos stores a value.
   */
  @Bindable
  protected Integer mPos;

  /**
   * All view references are resolved from the layout before this runs; the super call must come
   * first, and only afterwards are the final fields assigned.
   */
  protected ItemFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clPhoto, ConstraintLayout clTranslate,
      ConstraintLayout container, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView ivFlag, ImageView ivLocation, AppCompatImageButton ivMore, ImageView ivPapago,
      ImageView ivPhoto, ImageView ivVip, TextView tvAge, ExpandableTextView tvContent,
      TextView tvDistance, TextView tvName, TextView tvRegion, TextView tvTime,
      TextView tvTranslateDescription, TextView tvTranslateShow,
      ConstraintLayout viewDescriptionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clPhoto = clPhoto;
    this.clTranslate = clTranslate;
    this.container = container;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivFlag = ivFlag;
    this.ivLocation = ivLocation;
    this.ivMore = ivMore;
    this.ivPapago = ivPapago;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvRegion = tvRegion;
    this.tvTime = tvTime;
    this.tvTranslateDescription = tvTranslateDescription;
    this.tvTranslateShow = tvTranslateShow;
    this.viewDescriptionContainer = viewDescriptionContainer;
  }

  /**
   * Abstract because the storing of the value and any view refresh are done by the concrete
   * subclass; callers should set the variables before the next binding pass reads them.
   */
  public abstract void setViewModel(@Nullable FeedViewModel viewModel);

  @Nullable
  public FeedViewModel getViewModel() {
    // Returns null until setViewModel has stored a value, because the field starts unset.
    return mViewModel;
  }

  public abstract void setCategory(@Nullable SortingType category);

  @Nullable
  public SortingType getCategory() {
    return mCategory;
  }

  /**
   * The item is the per-row data, so a list adapter reusing this binding replaces it for each row
   * it shows.
   */
  public abstract void setItem(@Nullable Feed item);

  @Nullable
  public Feed getItem() {
    return mItem;
  }

  /**
   * Nullable, so passing null clears the stored position rather than failing.
   */
  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout parameters
    // and the card is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_feed and returns the binding type the library
    // registers for that layout, which is this class.
    return ViewDataBinding.<ItemFeedBinding>inflateInternal(inflater, R.layout.item_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attach false means the card view is created detached and without parent
    // layout parameters.
    return ViewDataBinding.<ItemFeedBinding>inflateInternal(inflater, R.layout.item_feed, null, false, component);
  }

  public static ItemFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_feed; the layout id picks which
    // binding the library creates for it.
    return (ItemFeedBinding)bind(component, view, R.layout.item_feed);
  }
}
