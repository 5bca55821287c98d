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

/**
 * Typed view handles for R.layout.dialog_select_works_type. SelectWorksTypeDialog's content: a
 * video card, an image card and a cancel button. This layout has no binding variables.
 */
public abstract class DialogSelectWorksTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvVideo;

  protected DialogSelectWorksTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivVideo, LinearLayout llImage, LinearLayout llVideo,
      TextView tvCancel, TextView tvImage, TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.llImage = llImage;
    this.llVideo = llVideo;
    this.tvCancel = tvCancel;
    this.tvImage = tvImage;
    this.tvVideo = tvVideo;
  }

  @NonNull
  public static DialogSelectWorksTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogSelectWorksTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectWorksTypeBinding>inflateInternal(inflater, R.layout.dialog_select_works_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectWorksTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogSelectWorksTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectWorksTypeBinding>inflateInternal(inflater, R.layout.dialog_select_works_type, null, false, component);
  }

  public static DialogSelectWorksTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSelectWorksTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_select_works_type, because the result is cast to this type.
    return (DialogSelectWorksTypeBinding)bind(component, view, R.layout.dialog_select_works_type);
  }
}
