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
 * Typed view handles for R.layout.item_mine_ordercenter_list. No code inflates this layout; it
 * holds only its root. This layout has no binding variables.
 */
public abstract class ItemMineOrdercenterListBinding extends ViewDataBinding {
  protected ItemMineOrdercenterListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMineOrdercenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMineOrdercenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineOrdercenterListBinding>inflateInternal(inflater, R.layout.item_mine_ordercenter_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineOrdercenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMineOrdercenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineOrdercenterListBinding>inflateInternal(inflater, R.layout.item_mine_ordercenter_list, null, false, component);
  }

  public static ItemMineOrdercenterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMineOrdercenterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_mine_ordercenter_list, because the result is cast to this type.
    return (ItemMineOrdercenterListBinding)bind(component, view, R.layout.item_mine_ordercenter_list);
  }
}
