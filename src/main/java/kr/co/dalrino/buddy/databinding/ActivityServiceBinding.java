/*
 * Gives typed access to the views of the activity_service layout, an item row and an app bar, and
 * holds the ServiceViewModel bound to that layout. Callers get an instance through inflate or
 * bind. Each overload ends in inflateInternal or the base bind with R.layout.activity_service,
 * using the default binding component unless one is passed in. setVm is abstract and left to a
 * concrete subclass, while getVm returns the protected mVm field as it stands.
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

import kr.co.dalrino.buddy.R;
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView;
import kr.co.dalrino.buddy.ui.components.ItemServiceView;
import kr.co.dalrino.buddy.ui.main.etc.service.ServiceViewModel;

public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final ItemServiceView isvBusiness;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @Bindable
  protected ServiceViewModel mVm;

  protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemServiceView isvBusiness, DefaultAppBarView viewAppBarContainer) {
    // The base constructor must run before the view fields are assigned; _localFieldCount tells it
    // how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.isvBusiness = isvBusiness;
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setVm(@Nullable ServiceViewModel vm);

  @Nullable
  public ServiceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers need no component object; behaviour is otherwise
    // that of the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The three- and four-argument inflate forms both reach this line, so the layout id appears
    // once for parented inflation.
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned binding's root has no
    // parent and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, null, false, component);
  }

  public static ActivityServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for an already inflated view under the activity_service id;
    // the cast narrows the result to this type.
    return (ActivityServiceBinding)bind(component, view, R.layout.activity_service);
  }
}
