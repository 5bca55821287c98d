package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.R;

/**
 * Typed view handles for R.layout.activity_select_topic_list. SelectTopicListActivity's content:
 * the back button and the topic type and topic lists. This layout has no binding variables.
 */
public abstract class ActivitySelectTopicListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyLeft;

  @NonNull
  public final RecyclerView recyRight;

  @NonNull
  public final RelativeLayout rlBack;

  protected ActivitySelectTopicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyLeft, RecyclerView recyRight, RelativeLayout rlBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyLeft = recyLeft;
    this.recyRight = recyRight;
    this.rlBack = rlBack;
  }

  @NonNull
  public static ActivitySelectTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTopicListBinding>inflateInternal(inflater, R.layout.activity_select_topic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTopicListBinding>inflateInternal(inflater, R.layout.activity_select_topic_list, null, false, component);
  }

  public static ActivitySelectTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySelectTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_select_topic_list, because the result is cast to this type.
    return (ActivitySelectTopicListBinding)bind(component, view, R.layout.activity_select_topic_list);
  }
}
