/*
 * Wraps the agreement layout in a typed holder that exposes a Switch, a TextView and a WebView. It
 * has no bindable variables, so it only hands out the views for callers to fill. The static
 * inflate and bind overloads pass R.layout.layout_agreement_view to ViewDataBinding.
 */
package com.alvifen.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.R;

/**
 * With no variables, the switch state, label and WebView content are all managed by code that
 * holds this binding.
 */
public abstract class LayoutAgreementViewBinding extends ViewDataBinding {
  @NonNull
  public final Switch swAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final WebView webview;

  /**
   * The three views are assigned once and are final for the life of the binding.
   */
  protected LayoutAgreementViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch swAgreement, TextView tvAgreement, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swAgreement = swAgreement;
    this.tvAgreement = tvAgreement;
    this.webview = webview;
  }

  @NonNull
  public static LayoutAgreementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutAgreementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false takes only layout params from root.
    return ViewDataBinding.<LayoutAgreementViewBinding>inflateInternal(inflater, R.layout.layout_agreement_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAgreementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutAgreementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no layout params; the caller must insert the root into a container.
    return ViewDataBinding.<LayoutAgreementViewBinding>inflateInternal(inflater, R.layout.layout_agreement_view, null, false, component);
  }

  public static LayoutAgreementViewBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutAgreementViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout; the cast relies on the layout id resolving to this
    // binding type.
    return (LayoutAgreementViewBinding)bind(component, view, R.layout.layout_agreement_view);
  }
}
