/*
 * Looks up PrivacyActivity's title and web view from a root view, gives the back icon a debounced
 * listener into onClick, and undoes all three in unbind, which throws on a second call.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

/**
 * Connects PrivacyActivity's title, web view and back button to activity_privacy.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View ivBackView;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextview'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // iv_back has no field in the activity, so ivBackView holds it only to clear its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // target is nulled before the fields and listener are cleared, so this check catches any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.webview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
