/*
 * Binds YSearchActivity's eight annotated fields to views in its layout and routes clicks on four
 * views (iv_clear, iv_back, tv_search and iv_empty) to the activity's onClick. unbind reverses
 * both steps. Every lookup is required, so a missing id or a wrong view class throws during
 * binding rather than leave a null field. Only iv_clear is both a field and a click target. The
 * other three views are found only to attach a listener and are kept here so unbind can detach it.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class YSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which any further unbind call throws.
   */
  private YSearchActivity target;

  private View view7f0a01b7;

  private View view7f0a01bb;

  private View view7f0a04f9;

  private View view7f0a01c4;

  /**
   * Searches the window's decor view, so ids anywhere in the activity's view tree are found.
   */
  @UiThread
  public YSearchActivity_ViewBinding(YSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YSearchActivity_ViewBinding(final YSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.idTagflayout = Utils.findRequiredViewAsType(source, R.id.id_tagflayout, "field 'idTagflayout'", TagFlowLayout.class);
    target.idHistoryflayout = Utils.findRequiredViewAsType(source, R.id.id_historyflayout, "field 'idHistoryflayout'", TagFlowLayout.class);
    target.etSearchstr = Utils.findRequiredViewAsType(source, R.id.et_searchstr, "field 'etSearchstr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0a01bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.nsv_search = Utils.findRequiredViewAsType(source, R.id.nsv_search, "field 'nsv_search'", NestedScrollView.class);
    target.ll_search_record = Utils.findRequiredViewAsType(source, R.id.ll_search_record, "field 'll_search_record'", LinearLayout.class);
    // The lookup message names only the method, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a01b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f0a04f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_empty, "method 'onClick'");
    view7f0a01c4 = view;
    // As with the other views, the debouncing listener blocks a second click from any bound view
    // until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners are detached so these views stop referencing the activity through the anonymous
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    YSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.idTagflayout = null;
    target.idHistoryflayout = null;
    target.etSearchstr = null;
    target.ivClear = null;
    target.rv_search = null;
    target.nsv_search = null;
    target.ll_search_record = null;

    view7f0a01bb.setOnClickListener(null);
    view7f0a01bb = null;
    view7f0a01b7.setOnClickListener(null);
    view7f0a01b7 = null;
    view7f0a04f9.setOnClickListener(null);
    view7f0a04f9 = null;
    view7f0a01c4.setOnClickListener(null);
    view7f0a01c4 = null;
  }
}
