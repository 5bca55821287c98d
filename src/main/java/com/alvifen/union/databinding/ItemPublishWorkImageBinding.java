package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alvifen.union.R;

/**
 * Typed view handles for R.layout.item_publish_work_image. One picked video or image on the
 * publish screen (PublishWorkImageAdapter). This layout has no binding variables.
 */
public abstract class ItemPublishWorkImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final StandardGSYVideoPlayer ivVideo;

  @NonNull
  public final TextView tvVideoProgress;

  protected ItemPublishWorkImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, StandardGSYVideoPlayer ivVideo, TextView tvVideoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.tvVideoProgress = tvVideoProgress;
  }

  @NonNull
  public static ItemPublishWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPublishWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPublishWorkImageBinding>inflateInternal(inflater, R.layout.item_publish_work_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishWorkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPublishWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPublishWorkImageBinding>inflateInternal(inflater, R.layout.item_publish_work_image, null, false, component);
  }

  public static ItemPublishWorkImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPublishWorkImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_publish_work_image, because the result is cast to this type.
    return (ItemPublishWorkImageBinding)bind(component, view, R.layout.item_publish_work_image);
  }
}
