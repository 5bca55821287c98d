/*
 * Gives the work detail screen one typed, final field for each of the fifteen views with ids in
 * activity_work_detail, so callers reach them without findViewById. The static inflate methods
 * create the layout and return it as this type, and bind wraps a view that is already inflated.
 * The short forms of both pass DataBindingUtil's default component on to the deprecated forms that
 * take it as Object. Every field is set once in the protected constructor and marked NonNull.
 */
package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stx.xhb.xbanner.XBanner;
import com.alvifen.union.R;
import com.alvifen.union.util.CircleImageView;
import com.alvifen.union.widget.SpannableFoldTextView;

/**
 * Typed view handles for R.layout.activity_work_detail. WorkDetailActivity's content: the author
 * bar, the banner or video, the title, the comments and the comment input. This layout has no
 * binding variables.
 */
public abstract class ActivityWorkDetailBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final EditText edCommentMsgBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  /**
   * A CircleImageView from this app's util package, not a plain ImageView, so code using it may
   * call its own methods without a cast.
   */
  @NonNull
  public final CircleImageView ivHeaderImgUrl;

  @NonNull
  public final LinearLayout llAllComment;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDate;

  /**
   * A SpannableFoldTextView from this app's widget package rather than a plain TextView.
   */
  @NonNull
  public final SpannableFoldTextView tvNewsringTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTopFocusOn;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * ActivityWorkDetailBindingImpl passes 0. The view arguments come in the same order as the
   * fields, and each is stored as given.
   */
  protected ActivityWorkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner, EditText edCommentMsgBottom, ImageView ivBack, ImageView ivDel,
      CircleImageView ivHeaderImgUrl, LinearLayout llAllComment, LinearLayout llTitle,
      RecyclerView recyComment, TextView tvCommentCount, TextView tvDate,
      SpannableFoldTextView tvNewsringTitle, TextView tvNickName, TextView tvTopFocusOn, View vLine,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.edCommentMsgBottom = edCommentMsgBottom;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.ivHeaderImgUrl = ivHeaderImgUrl;
    this.llAllComment = llAllComment;
    this.llTitle = llTitle;
    this.recyComment = recyComment;
    this.tvCommentCount = tvCommentCount;
    this.tvDate = tvDate;
    this.tvNewsringTitle = tvNewsringTitle;
    this.tvNickName = tvNickName;
    this.tvTopFocusOn = tvTopFocusOn;
    this.vLine = vLine;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent held by DataBindingUtil, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_work_detail with root as parent and casts the result; with
    // attachToRoot false the new view is not added to root.
    return ViewDataBinding.<ActivityWorkDetailBinding>inflateInternal(inflater, R.layout.activity_work_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated with a null root and not attached; layout_
    // attributes on its root element are then not applied by the inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityWorkDetailBinding>inflateInternal(inflater, R.layout.activity_work_detail, null, false, component);
  }

  public static ActivityWorkDetailBinding bind(@NonNull View view) {
    // Takes a view already inflated from activity_work_detail and returns its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWorkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_work_detail, because the result is cast to this type.
    return (ActivityWorkDetailBinding)bind(component, view, R.layout.activity_work_detail);
  }
}
