/*
 * Wires HomeFragment's views from an inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and attaches a debouncing click listener that
 * forwards taps to the fragment's single onClick. Views that only carry a click handler are kept
 * in this object's own fields so that unbind can later detach their listeners. unbind may run once
 * after construction: it clears the fragment's view fields and every listener, and a second call
 * throws IllegalStateException.
 */
package com.alvifen.union.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;
import com.alvifen.union.widget.EmptyView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each clickable view is held here only so unbind can remove the listener set in the
   * constructor. Of these ten views, only iv_layout_type is also stored on the fragment.
   */
  private View ivLayoutTypeView;

  private View ivNewsView;

  private View ivHelpView;

  private View llSearchView;

  private View edSearchView;

  private View tvDayDaySelectView;

  private View tvMiMengView;

  private View tvStarView;

  private View tvSampleView;

  private View tvFactoryListView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that failure message.
    target.tv_logo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tv_logo'", TextView.class);
    target.view_scroll_top = Utils.findRequiredView(source, R.id.view_scroll_top, "field 'view_scroll_top'");
    target.view_scroll_left = Utils.findRequiredView(source, R.id.view_scroll_left, "field 'view_scroll_left'");
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The same view both fills a field and gets a click listener, so it is found once as a plain
    // View and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.iv_layout_type, "field 'iv_layout_type' and method 'onClick'");
    target.iv_layout_type = Utils.castView(view, R.id.iv_layout_type, "field 'iv_layout_type'", ImageView.class);
    ivLayoutTypeView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view funnels into the same onClick with the tapped view, so the fragment
        // must branch on the view's id to tell them apart.
        target.onClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.v_empty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'v_empty'", EmptyView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // iv_news and the views after it have no field on the fragment. Only the listener is bound, so
    // the lookup text mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_news, "method 'onClick'");
    ivNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onClick'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_search, "method 'onClick'");
    edSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_day_select, "method 'onClick'");
    tvDayDaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mi_meng, "method 'onClick'");
    tvMiMengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star, "method 'onClick'");
    tvStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sample, "method 'onClick'");
    tvSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factory_list, "method 'onClick'");
    tvFactoryListView = view;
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
    HomeFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call fails at the check above.
    this.target = null;

    // Dropping the fragment's view references lets the old views be collected once the hierarchy
    // is gone, while the fragment instance lives on.
    target.tv_logo = null;
    target.view_scroll_top = null;
    target.view_scroll_left = null;
    target.app_bar = null;
    target.v_status = null;
    target.tabLayout = null;
    target.iv_layout_type = null;
    target.refresh = null;
    target.recy = null;
    target.v_empty = null;
    target.ll_tab = null;
    target.rl_top = null;

    // Each listener holds the fragment, so removing it breaks the path from the view back to the
    // fragment.
    ivLayoutTypeView.setOnClickListener(null);
    ivLayoutTypeView = null;
    ivNewsView.setOnClickListener(null);
    ivNewsView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    edSearchView.setOnClickListener(null);
    edSearchView = null;
    tvDayDaySelectView.setOnClickListener(null);
    tvDayDaySelectView = null;
    tvMiMengView.setOnClickListener(null);
    tvMiMengView = null;
    tvStarView.setOnClickListener(null);
    tvStarView = null;
    tvSampleView.setOnClickListener(null);
    tvSampleView = null;
    tvFactoryListView.setOnClickListener(null);
    tvFactoryListView = null;
  }
}
