/*
 * Connects HelpCenterIndexActivity's annotated fields to the views in its layout and wires the
 * back button to the activity's onClick. The constructor fills each field from the view tree,
 * failing with the given field description if a view is missing. unbind reverses this: it nulls
 * the fields and removes the click listener, and it may run only once per binding.
 */
package com.alvifen.union.ui.help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.alvifen.union.R;

public class HelpCenterIndexActivity_ViewBinding implements Unbinder {
  private HelpCenterIndexActivity target;

  private View ivBackView;

  @UiThread
  public HelpCenterIndexActivity_ViewBinding(HelpCenterIndexActivity target) {
    // With no source view given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterIndexActivity_ViewBinding(final HelpCenterIndexActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails here, naming the field.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.tv_banner_header_tips = Utils.findRequiredViewAsType(source, R.id.tv_banner_header_tips, "field 'tv_banner_header_tips'", TextBannerView.class);
    target.ll_service_auto = Utils.findRequiredViewAsType(source, R.id.ll_service_auto, "field 'll_service_auto'", LinearLayout.class);
    target.tab_layout_service_type = Utils.findRequiredViewAsType(source, R.id.tab_layout_service_type, "field 'tab_layout_service_type'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll_footer = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'll_footer'", LinearLayout.class);
    View view;
    // The back button is kept only so unbind can detach its listener later; it is not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the click to the
    // activity's onClick.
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
    HelpCenterIndexActivity target = this.target;
    // A second call throws because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_status = null;
    target.tv_title = null;
    target.rl_header = null;
    target.tv_banner_header_tips = null;
    target.ll_service_auto = null;
    target.tab_layout_service_type = null;
    target.recycler = null;
    target.ll_footer = null;

    // Detaches the back button listener so the view no longer points back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
