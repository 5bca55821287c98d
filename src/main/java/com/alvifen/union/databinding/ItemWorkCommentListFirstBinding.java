/*
 * Wraps the first-level comment item layout in a typed holder. It exposes the avatar, tag image,
 * comment containers, child RecyclerView and text views, plus one bindable variable of adapter
 * type called meitem. The static inflate and bind overloads hand
 * R.layout.item_work_comment_list_first to ViewDataBinding. The concrete subclass implements
 * setMeitem and binds the nick name read through that variable.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.R;
import com.alvifen.union.adapter.info.WorkCommentListFirstAdapter;
import com.alvifen.union.util.CircleImageView;
import com.alvifen.union.widget.SpannableFoldTextView;

/**
 * Only tvNickName is filled by an expression; the other views are set by code that holds this
 * binding.
 */
public abstract class ItemWorkCommentListFirstBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivNiv;

  @NonNull
  public final ImageView ivTagImg;

  @NonNull
  public final LinearLayout llCommentBox;

  @NonNull
  public final LinearLayout llMoreComment;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final RecyclerView recyChild;

  @NonNull
  public final SpannableFoldTextView tvCommentContent;

  @NonNull
  public final TextView tvDateIp;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReply;

  @Bindable
  protected WorkCommentListFirstAdapter mMeitem;

  /**
   * The views arrive in alphabetical field order, not layout order; the subclass takes each from
   * its own slot index.
   */
  protected ItemWorkCommentListFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivNiv, ImageView ivTagImg, LinearLayout llCommentBox,
      LinearLayout llMoreComment, LinearLayout llTopContent, RecyclerView recyChild,
      SpannableFoldTextView tvCommentContent, TextView tvDateIp, TextView tvNickName,
      TextView tvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNiv = ivNiv;
    this.ivTagImg = ivTagImg;
    this.llCommentBox = llCommentBox;
    this.llMoreComment = llMoreComment;
    this.llTopContent = llTopContent;
    this.recyChild = recyChild;
    this.tvCommentContent = tvCommentContent;
    this.tvDateIp = tvDateIp;
    this.tvNickName = tvNickName;
    this.tvReply = tvReply;
  }

  /**
   * The implementing class stores the value, sets a dirty bit and schedules a rebind; null is
   * accepted and makes the nick name empty on the next pass.
   */
  public abstract void setMeitem(@Nullable WorkCommentListFirstAdapter meitem);

  @Nullable
  public WorkCommentListFirstAdapter getMeitem() {
    // Null until setMeitem has been called.
    return mMeitem;
  }

  @NonNull
  public static ItemWorkCommentListFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemWorkCommentListFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout params, as
    // needed for RecyclerView item views.
    return ViewDataBinding.<ItemWorkCommentListFirstBinding>inflateInternal(inflater, R.layout.item_work_comment_list_first, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkCommentListFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemWorkCommentListFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no layout params; the caller must attach the root itself.
    return ViewDataBinding.<ItemWorkCommentListFirstBinding>inflateInternal(inflater, R.layout.item_work_comment_list_first, null, false, component);
  }

  public static ItemWorkCommentListFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemWorkCommentListFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the layout id maps to this
    // binding type.
    return (ItemWorkCommentListFirstBinding)bind(component, view, R.layout.item_work_comment_list_first);
  }
}
