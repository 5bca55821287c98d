package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.R;
import com.alvifen.union.adapter.meitem.PlayListItem;

/**
 * Typed view handles for R.layout.item_pay_list, plus the meitem variable. The binding shows
 * meitem.bean's title, discount tips and check state, and the visibilities meitem computes.
 */
public abstract class ItemPayListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDiscountIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvNameHintRight;

  /**
   * This holds the value last given to setMeitem and is null until then.
   */
  @Bindable
  protected PlayListItem mMeitem;

  protected ItemPayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDiscountIcon, ImageView ivImage, RelativeLayout rlItem,
      TextView tvNameHintRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDiscountIcon = ivDiscountIcon;
    this.ivImage = ivImage;
    this.rlItem = rlItem;
    this.tvNameHintRight = tvNameHintRight;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setMeitem(@Nullable PlayListItem meitem);

  @Nullable
  public PlayListItem getMeitem() {
    return mMeitem;
  }

  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayListBinding>inflateInternal(inflater, R.layout.item_pay_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayListBinding>inflateInternal(inflater, R.layout.item_pay_list, null, false, component);
  }

  public static ItemPayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_pay_list, because the result is cast to this type.
    return (ItemPayListBinding)bind(component, view, R.layout.item_pay_list);
  }
}
