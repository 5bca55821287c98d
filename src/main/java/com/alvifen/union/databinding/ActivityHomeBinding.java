package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.R;

/**
 * Typed view handles for R.layout.activity_home. HomeActivity's content: the fragment container
 * and the three bottom tabs. This layout has no binding variables.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabInformation;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final LinearLayout llTabHome;

  @NonNull
  public final LinearLayout llTabInformation;

  @NonNull
  public final LinearLayout llTabMine;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabInformation;

  @NonNull
  public final TextView tvTabMine;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView ivTabHome, ImageView ivTabInformation, ImageView ivTabMine,
      LinearLayout llTabHome, LinearLayout llTabInformation, LinearLayout llTabMine,
      TextView tvTabHome, TextView tvTabInformation, TextView tvTabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivTabHome = ivTabHome;
    this.ivTabInformation = ivTabInformation;
    this.ivTabMine = ivTabMine;
    this.llTabHome = llTabHome;
    this.llTabInformation = llTabInformation;
    this.llTabMine = llTabMine;
    this.tvTabHome = tvTabHome;
    this.tvTabInformation = tvTabInformation;
    this.tvTabMine = tvTabMine;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_home, because the result is cast to this type.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
