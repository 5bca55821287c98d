/*
 * Connects HomeActivity's fields to views in its layout and routes their clicks to its onClick.
 * The constructor looks up each id, then casts and assigns the three tab labels and the three tab
 * icons. The three labels and the three tab layouts each get a debouncing listener that forwards
 * to target.onClick, and these clicked views are also kept in fields. unbind may run only once: it
 * clears the activity's view fields, detaches each listener and drops its own references.
 */
package com.alvifen.union.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private HomeActivity target;

  /**
   * Each of these view fields holds one clickable view, kept only so that unbind can remove its
   * listener.
   */
  private View view7f080202;

  private View view7f080205;

  private View view7f0801ff;

  private View view7f080203;

  private View view7f0801fe;

  private View view7f080204;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error containing this description when the id is absent from
    // the layout, so a missing tab label stops binding at construction.
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tv_tab_home' and method 'onClick'");
    target.tv_tab_home = Utils.castView(view, R.id.tv_tab_home, "field 'tv_tab_home'", TextView.class);
    view7f080202 = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so rapid taps across the tabs reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_information, "field 'tv_tab_information' and method 'onClick'");
    target.tv_tab_information = Utils.castView(view, R.id.tv_tab_information, "field 'tv_tab_information'", TextView.class);
    view7f080205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tv_tab_mine' and method 'onClick'");
    target.tv_tab_mine = Utils.castView(view, R.id.tv_tab_mine, "field 'tv_tab_mine'", TextView.class);
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icons are only assigned to fields; they get no click listener.
    target.iv_tab_home = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'iv_tab_home'", ImageView.class);
    target.iv_tab_information = Utils.findRequiredViewAsType(source, R.id.iv_tab_information, "field 'iv_tab_information'", ImageView.class);
    target.iv_tab_mine = Utils.findRequiredViewAsType(source, R.id.iv_tab_mine, "field 'iv_tab_mine'", ImageView.class);
    // The tab layouts get a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_tab_home, "method 'onClick'");
    view7f0801ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_mine, "method 'onClick'");
    view7f080204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_information, "method 'onClick'");
    view7f0801fe = view;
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
    HomeActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab_home = null;
    target.tv_tab_information = null;
    target.tv_tab_mine = null;
    target.iv_tab_home = null;
    target.iv_tab_information = null;
    target.iv_tab_mine = null;

    // Removing the listeners stops the views from holding the anonymous listeners and, through
    // them, the activity.
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f0801ff.setOnClickListener(null);
    view7f0801ff = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
  }
}
