package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.R;

/**
 * Typed view handles for R.layout.item_mine_area_total_statistics. No code inflates this layout;
 * it holds only its root. This layout has no binding variables.
 */
public abstract class ItemMineAreaTotalStatisticsBinding extends ViewDataBinding {
  protected ItemMineAreaTotalStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMineAreaTotalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMineAreaTotalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineAreaTotalStatisticsBinding>inflateInternal(inflater, R.layout.item_mine_area_total_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineAreaTotalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMineAreaTotalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineAreaTotalStatisticsBinding>inflateInternal(inflater, R.layout.item_mine_area_total_statistics, null, false, component);
  }

  public static ItemMineAreaTotalStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMineAreaTotalStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_mine_area_total_statistics, because the result is cast to this type.
    return (ItemMineAreaTotalStatisticsBinding)bind(component, view, R.layout.item_mine_area_total_statistics);
  }
}
