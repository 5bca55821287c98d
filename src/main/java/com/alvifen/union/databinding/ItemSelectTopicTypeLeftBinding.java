/*
 * Wraps the item_select_topic_type_left layout in a typed holder that exposes its container, text
 * and line-image views. Each static inflate or bind overload ends in ViewDataBinding with this
 * layout id, and the library picks the concrete binding to build. The concrete subclass finds the
 * views and runs the rebind cycle.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.R;

/**
 * Declares no bindable variables, so callers fill the text and image by hand through the public
 * view fields.
 */
public abstract class ItemSelectTopicTypeLeftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ImageView vLineLeft;

  protected ItemSelectTopicTypeLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem, TextView tvText, ImageView vLineLeft) {
    // _localFieldCount is the number of observable slots the subclass reserves; zero here.
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvText = tvText;
    this.vLineLeft = vLineLeft;
  }

  @NonNull
  public static ItemSelectTopicTypeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), so any component installed with
    // DataBindingUtil.setDefaultComponent is used without naming it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSelectTopicTypeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemSelectTopicTypeLeftBinding>inflateInternal(inflater, R.layout.item_select_topic_type_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTopicTypeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSelectTopicTypeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the view unattached and without parent layout params, so the
    // caller must add it to a container.
    return ViewDataBinding.<ItemSelectTopicTypeLeftBinding>inflateInternal(inflater, R.layout.item_select_topic_type_left, null, false, component);
  }

  public static ItemSelectTopicTypeLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSelectTopicTypeLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // relies on the layout id resolving to this binding type.
    return (ItemSelectTopicTypeLeftBinding)bind(component, view, R.layout.item_select_topic_type_left);
  }
}
