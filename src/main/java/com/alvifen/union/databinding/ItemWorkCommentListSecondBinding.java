/*
 * Wraps the second-level reply item layout in a typed holder. It exposes the avatar, tag image,
 * top content row, root comment box and text views, plus one bindable variable of adapter type
 * called meitem. The static inflate and bind overloads hand R.layout.item_work_comment_list_second
 * to ViewDataBinding. The concrete subclass implements setMeitem and binds the nick name through
 * it.
 */
package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.R;
import com.alvifen.union.adapter.info.WorkCommentListSecondAdapter;
import com.alvifen.union.util.CircleImageView;
import com.alvifen.union.widget.SpannableFoldTextView;

/**
 * Unlike the first-level item, this layout has no child list or more-comments row; only tvNickName
 * is filled by an expression.
 */
public abstract class ItemWorkCommentListSecondBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivNiv;

  @NonNull
  public final ImageView ivTagImg;

  @NonNull
  public final LinearLayout llTopContent;

  /**
   * The root view of the layout, exposed as a field, so callers can style or click the whole row
   * through it.
   */
  @NonNull
  public final RelativeLayout rlCommentBox;

  @NonNull
  public final SpannableFoldTextView tvCommentContent;

  @NonNull
  public final TextView tvDateIp;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReply;

  @Bindable
  protected WorkCommentListSecondAdapter mMeitem;

  /**
   * Views are passed in alphabetical field order; the subclass maps each from its slot index.
   */
  protected ItemWorkCommentListSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivNiv, ImageView ivTagImg, LinearLayout llTopContent,
      RelativeLayout rlCommentBox, SpannableFoldTextView tvCommentContent, TextView tvDateIp,
      TextView tvNickName, TextView tvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNiv = ivNiv;
    this.ivTagImg = ivTagImg;
    this.llTopContent = llTopContent;
    this.rlCommentBox = rlCommentBox;
    this.tvCommentContent = tvCommentContent;
    this.tvDateIp = tvDateIp;
    this.tvNickName = tvNickName;
    this.tvReply = tvReply;
  }

  /**
   * The implementing class stores the value, marks it dirty and schedules a rebind; null yields an
   * empty nick name.
   */
  public abstract void setMeitem(@Nullable WorkCommentListSecondAdapter meitem);

  @Nullable
  public WorkCommentListSecondAdapter getMeitem() {
    // Returns null until setMeitem is first called.
    return mMeitem;
  }

  @NonNull
  public static ItemWorkCommentListSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component installed with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemWorkCommentListSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, the usual case for list item
    // views.
    return ViewDataBinding.<ItemWorkCommentListSecondBinding>inflateInternal(inflater, R.layout.item_work_comment_list_second, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkCommentListSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemWorkCommentListSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params until the caller attaches it.
    return ViewDataBinding.<ItemWorkCommentListSecondBinding>inflateInternal(inflater, R.layout.item_work_comment_list_second, null, false, component);
  }

  public static ItemWorkCommentListSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemWorkCommentListSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout; the cast assumes the layout
    // id maps here.
    return (ItemWorkCommentListSecondBinding)bind(component, view, R.layout.item_work_comment_list_second);
  }
}
