/*
 * Exposes the consulting layout's four views as public final fields and offers static ways to get
 * a binding: inflate with or without a parent, or bind to an existing view. Each overload without
 * a component argument passes DataBindingUtil's default component to the deprecated overload that
 * takes one. That overload inflates or binds R.layout.layout_consulting_view through
 * ViewDataBinding.
 */
package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.R;

public abstract class LayoutConsultingViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvQuestionInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views already located in the layout; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected LayoutConsultingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LinearLayout llContent, TextView tvQuestionInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvQuestionInfo = tvQuestionInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * root may be null; with attachToRoot true the inflated view is added to root, otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static LayoutConsultingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutConsultingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutConsultingViewBinding>inflateInternal(inflater, R.layout.layout_consulting_view, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static LayoutConsultingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutConsultingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Uses no parent and no attaching, so the caller must place the returned binding's root view
    // itself.
    return ViewDataBinding.<LayoutConsultingViewBinding>inflateInternal(inflater, R.layout.layout_consulting_view, null, false, _bindingComponent);
  }

  public static LayoutConsultingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConsultingViewBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id picks the binding for view, and the result is cast to this type.
    return (LayoutConsultingViewBinding)bind(_bindingComponent, view, R.layout.layout_consulting_view);
  }
}
