package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.R;

/**
 * Typed view handles for R.layout.item_select_topic_list_right. One topic in the right-hand list
 * of SelectTopicListActivity. This layout has no binding variables.
 */
public abstract class ItemSelectTopicListRightBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvText;

  protected ItemSelectTopicListRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llItem, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemSelectTopicListRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSelectTopicListRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectTopicListRightBinding>inflateInternal(inflater, R.layout.item_select_topic_list_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTopicListRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSelectTopicListRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectTopicListRightBinding>inflateInternal(inflater, R.layout.item_select_topic_list_right, null, false, component);
  }

  public static ItemSelectTopicListRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSelectTopicListRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_select_topic_list_right, because the result is cast to this type.
    return (ItemSelectTopicListRightBinding)bind(component, view, R.layout.item_select_topic_list_right);
  }
}
