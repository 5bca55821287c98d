package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.R;

/**
 * Typed view handles for R.layout.dialog_work_comment_all_list. WorkCommentAllListDialog's
 * content: comment count, close button, comment list and input. This layout has no binding
 * variables.
 */
public abstract class DialogWorkCommentAllListBinding extends ViewDataBinding {
  @NonNull
  public final EditText edCommentMsgBottom;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyComment;

  @NonNull
  public final TextView tvCommentCount;

  protected DialogWorkCommentAllListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edCommentMsgBottom, ImageView ivCancel,
      RecyclerView recyComment, TextView tvCommentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCommentMsgBottom = edCommentMsgBottom;
    this.ivCancel = ivCancel;
    this.recyComment = recyComment;
    this.tvCommentCount = tvCommentCount;
  }

  @NonNull
  public static DialogWorkCommentAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogWorkCommentAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWorkCommentAllListBinding>inflateInternal(inflater, R.layout.dialog_work_comment_all_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWorkCommentAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogWorkCommentAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWorkCommentAllListBinding>inflateInternal(inflater, R.layout.dialog_work_comment_all_list, null, false, component);
  }

  public static DialogWorkCommentAllListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogWorkCommentAllListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_work_comment_all_list, because the result is cast to this type.
    return (DialogWorkCommentAllListBinding)bind(component, view, R.layout.dialog_work_comment_all_list);
  }
}
