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
 * Typed view handles for R.layout.item_mine_service_center. One entry of the mine screen's service
 * grid (MineServiceCenterAdapter): icon and label. This layout has no binding variables.
 */
public abstract class ItemMineServiceCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvText;

  protected ItemMineServiceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llItem, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemMineServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMineServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineServiceCenterBinding>inflateInternal(inflater, R.layout.item_mine_service_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMineServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineServiceCenterBinding>inflateInternal(inflater, R.layout.item_mine_service_center, null, false, component);
  }

  public static ItemMineServiceCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMineServiceCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_mine_service_center, because the result is cast to this type.
    return (ItemMineServiceCenterBinding)bind(component, view, R.layout.item_mine_service_center);
  }
}
