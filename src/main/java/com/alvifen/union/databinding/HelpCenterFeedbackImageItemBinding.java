package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.R;

/**
 * Typed view handles for R.layout.help_center_feedback_image_item. One picked image in the
 * feedback image grid (FeebackAddImageAdapter). This layout has no binding variables.
 */
public abstract class HelpCenterFeedbackImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  protected HelpCenterFeedbackImageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static HelpCenterFeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HelpCenterFeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpCenterFeedbackImageItemBinding>inflateInternal(inflater, R.layout.help_center_feedback_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static HelpCenterFeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HelpCenterFeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HelpCenterFeedbackImageItemBinding>inflateInternal(inflater, R.layout.help_center_feedback_image_item, null, false, component);
  }

  public static HelpCenterFeedbackImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HelpCenterFeedbackImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of help_center_feedback_image_item, because the result is cast to this type.
    return (HelpCenterFeedbackImageItemBinding)bind(component, view, R.layout.help_center_feedback_image_item);
  }
}
