/*
 * Holds the three views of layout_edit_keyword: a LinearLayout root, a TagFlowLayout for keywords
 * and a label. It also provides static inflate and bind factories. No bindable variables are
 * declared, so the class only gives typed access to the views, and nothing here fills the tag
 * layout. Every factory goes through ViewDataBinding with R.layout.layout_edit_keyword, using the
 * default component when none is passed.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

import kr.co.dalrino.buddy.R;

public abstract class LayoutEditKeywordBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final TagFlowLayout tflKeyword;

  @NonNull
  public final TextView tvLabel;

  /**
   * The view fields are final and set once here, so they keep pointing at the same views for the
   * life of the binding.
   */
  protected LayoutEditKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clMain, TagFlowLayout tflKeyword, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.tflKeyword = tflKeyword;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static LayoutEditKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditKeywordBinding>inflateInternal(inflater, R.layout.layout_edit_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<LayoutEditKeywordBinding>inflateInternal(inflater, R.layout.layout_edit_keyword, null, false, component);
  }

  @NonNull
  public static LayoutEditKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_edit_keyword.
    return (LayoutEditKeywordBinding)bind(component, view, R.layout.layout_edit_keyword);
  }
}
