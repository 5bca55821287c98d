package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;
import com.alvifen.union.widget.EmptyView;

/**
 * Typed view handles for R.layout.home_activity_day_day_goods_list. DayDayGoodsListActivity's
 * content: title bar, refreshable goods list and empty view. This layout has no binding variables.
 */
public abstract class HomeActivityDayDayGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EmptyView vEmpty;

  protected HomeActivityDayDayGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView recy, SmartRefreshLayout refresh,
      TextView tvTitle, EmptyView vEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recy = recy;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @NonNull
  public static HomeActivityDayDayGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeActivityDayDayGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityDayDayGoodsListBinding>inflateInternal(inflater, R.layout.home_activity_day_day_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityDayDayGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeActivityDayDayGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityDayDayGoodsListBinding>inflateInternal(inflater, R.layout.home_activity_day_day_goods_list, null, false, component);
  }

  public static HomeActivityDayDayGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HomeActivityDayDayGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of home_activity_day_day_goods_list, because the result is cast to this type.
    return (HomeActivityDayDayGoodsListBinding)bind(component, view, R.layout.home_activity_day_day_goods_list);
  }
}
