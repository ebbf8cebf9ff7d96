/*
 * Gives typed access to the activity_settings layout's four item rows, four switch rows and app
 * bar, and holds the SettingsViewModel bound to it. An instance comes only from inflate or bind,
 * which pass R.layout.activity_settings and either a given or the default binding component to the
 * base class. All nine view fields are final and set once in the constructor, in the same order as
 * its parameters. setVm is abstract, and getVm returns mVm without any lookup.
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
import kr.co.dalrino.buddy.ui.components.ItemSwitchView;
import kr.co.dalrino.buddy.ui.main.etc.settings.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ItemServiceView isvChatTheme;

  @NonNull
  public final ItemServiceView isvDistanceUnit;

  @NonNull
  public final ItemServiceView isvTheme;

  @NonNull
  public final ItemServiceView isvTranslate;

  @NonNull
  public final ItemSwitchView itemAppInfoPush;

  @NonNull
  public final ItemSwitchView itemMarketingAgree;

  @NonNull
  public final ItemSwitchView itemPreviewPush;

  @NonNull
  public final ItemSwitchView itemReceivedPush;

  @NonNull
  public final DefaultAppBarView viewAppBarContainer;

  @Bindable
  protected SettingsViewModel mVm;

  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemServiceView isvChatTheme, ItemServiceView isvDistanceUnit, ItemServiceView isvTheme,
      ItemServiceView isvTranslate, ItemSwitchView itemAppInfoPush,
      ItemSwitchView itemMarketingAgree, ItemSwitchView itemPreviewPush,
      ItemSwitchView itemReceivedPush, DefaultAppBarView viewAppBarContainer) {
    // super must come first, as Java requires, and the views are assigned only after the base
    // binding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.isvChatTheme = isvChatTheme;
    this.isvDistanceUnit = isvDistanceUnit;
    this.isvTheme = isvTheme;
    this.isvTranslate = isvTranslate;
    this.itemAppInfoPush = itemAppInfoPush;
    this.itemMarketingAgree = itemMarketingAgree;
    this.itemPreviewPush = itemPreviewPush;
    this.itemReceivedPush = itemReceivedPush;
    // The app bar is the last parameter; a constructor caller must keep this order or the wrong
    // views land in the typed fields.
    this.viewAppBarContainer = viewAppBarContainer;
  }

  public abstract void setVm(@Nullable SettingsViewModel vm);

  @Nullable
  public SettingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards, so this form and the four-argument one inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both parented inflate forms meet here, the only place they name R.layout.activity_settings.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached root view that the caller must attach
    // itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating; the base bind looks up the binding for this
    // layout id and the cast narrows it.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
