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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;
import com.alvifen.union.widget.EmptyView;

/**
 * Typed view handles for R.layout.home_activity_factory_datail. FactoryDetailActivity's content:
 * title bar with layout switch, tabs, refreshable goods list and empty view. This layout has no
 * binding variables.
 */
public abstract class HomeActivityFactoryDatailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLayoutType;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EmptyView vEmpty;

  protected HomeActivityFactoryDatailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivLayoutType, RecyclerView recy,
      SmartRefreshLayout refresh, TabLayout tabLayout, TextView tvTitle, EmptyView vEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLayoutType = ivLayoutType;
    this.recy = recy;
    this.refresh = refresh;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @NonNull
  public static HomeActivityFactoryDatailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeActivityFactoryDatailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityFactoryDatailBinding>inflateInternal(inflater, R.layout.home_activity_factory_datail, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityFactoryDatailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeActivityFactoryDatailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityFactoryDatailBinding>inflateInternal(inflater, R.layout.home_activity_factory_datail, null, false, component);
  }

  public static HomeActivityFactoryDatailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HomeActivityFactoryDatailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of home_activity_factory_datail, because the result is cast to this type.
    return (HomeActivityFactoryDatailBinding)bind(component, view, R.layout.home_activity_factory_datail);
  }
}
