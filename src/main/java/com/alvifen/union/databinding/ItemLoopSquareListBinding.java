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
import com.alvifen.union.util.CircleImageView;

/**
 * Typed view handles for R.layout.item_loop_square_list. One post in the square grid
 * (SquareListIAdapter): cover, title, author and the report icon. This layout has no binding
 * variables.
 */
public abstract class ItemLoopSquareListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final CircleImageView ivHeaderImgUrl;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvNewsringTitle;

  @NonNull
  public final TextView tvNickName;

  protected ItemLoopSquareListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, CircleImageView ivHeaderImgUrl, ImageView ivImage, LinearLayout llItem,
      TextView tvNewsringTitle, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivHeaderImgUrl = ivHeaderImgUrl;
    this.ivImage = ivImage;
    this.llItem = llItem;
    this.tvNewsringTitle = tvNewsringTitle;
    this.tvNickName = tvNickName;
  }

  @NonNull
  public static ItemLoopSquareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLoopSquareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoopSquareListBinding>inflateInternal(inflater, R.layout.item_loop_square_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoopSquareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLoopSquareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoopSquareListBinding>inflateInternal(inflater, R.layout.item_loop_square_list, null, false, component);
  }

  public static ItemLoopSquareListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLoopSquareListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_loop_square_list, because the result is cast to this type.
    return (ItemLoopSquareListBinding)bind(component, view, R.layout.item_loop_square_list);
  }
}
