/*
 * Connects RealTimeInfoFragment's seven annotated fields to views found under the given root,
 * routes clicks on iv_add and iv_search to the fragment's onClick, and unbind reverses both.
 * iv_add is both a field and a click target, so it is looked up once and cast to ImageView for the
 * field, and that same view receives the listener. v_status_real is bound as a plain View without
 * a cast.
 */
package com.alvifen.union.ui.information;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.alvifen.union.R;

public class RealTimeInfoFragment_ViewBinding implements Unbinder {
  private RealTimeInfoFragment target;

  private View view7f0a01b1;

  private View view7f0a01e9;

  @UiThread
  public RealTimeInfoFragment_ViewBinding(final RealTimeInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.iv_banner_bg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'iv_banner_bg'", ImageView.class);
    target.top_img = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'top_img'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.v_status_real = Utils.findRequiredView(source, R.id.v_status_real, "field 'v_status_real'");
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view7f0a01b1 = view;
    // The debounced listener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f0a01e9 = view;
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
    RealTimeInfoFragment target = this.target;
    // Clearing target first makes a second unbind throw; the listeners are removed so the views
    // stop holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.iv_banner_bg = null;
    target.top_img = null;
    target.appBarLayout = null;
    target.v_status_real = null;
    target.iv_add = null;

    view7f0a01b1.setOnClickListener(null);
    view7f0a01b1 = null;
    view7f0a01e9.setOnClickListener(null);
    view7f0a01e9 = null;
  }
}
