package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.R;

/**
 * Typed view handles for R.layout.dialog_work_comment_play. WorkCommnetPlayDialog's content: the
 * container its rows are added to. This layout has no binding variables.
 */
public abstract class DialogWorkCommentPlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  protected DialogWorkCommentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
  }

  @NonNull
  public static DialogWorkCommentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogWorkCommentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWorkCommentPlayBinding>inflateInternal(inflater, R.layout.dialog_work_comment_play, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWorkCommentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogWorkCommentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWorkCommentPlayBinding>inflateInternal(inflater, R.layout.dialog_work_comment_play, null, false, component);
  }

  public static DialogWorkCommentPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogWorkCommentPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_work_comment_play, because the result is cast to this type.
    return (DialogWorkCommentPlayBinding)bind(component, view, R.layout.dialog_work_comment_play);
  }
}
