/*
 * Connects a MineFragment to its inflated layout: the constructor looks up each view in source by
 * resource id, stores typed references in the fragment's fields, and attaches click listeners that
 * all forward to the fragment's single onClick method. Each clickable view is also kept in a field
 * of this object so that unbind can later detach its listener. Construction belongs on the UI
 * thread after the layout exists. unbind clears every reference and may run only once.
 */
package com.alvifen.union.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;
import com.alvifen.union.util.CircleImageView;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards marks this binding as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the other View fields
   * below serve the same purpose.
   */
  private View view7f0a04a9;

  private View view7f0a02c5;

  private View view7f0a01db;

  private View view7f0a01ea;

  private View view7f0a0437;

  private View view7f0a026c;

  private View view7f0a0229;

  private View view7f0a0263;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // both the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_loginregister, "field 'tvLoginregister' and method 'onClick'");
    // castView checks that the found view is a TextView before it is assigned, reporting the field
    // name on mismatch.
    target.tvLoginregister = Utils.castView(view, R.id.tv_loginregister, "field 'tvLoginregister'", TextView.class);
    view7f0a04a9 = view;
    // The debouncing listener drops a click that comes in before the previous one has been fully
    // handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onClick must tell the sources apart by
        // the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_head, "field 'nivHead' and method 'onClick'");
    target.nivHead = Utils.castView(view, R.id.niv_head, "field 'nivHead'", CircleImageView.class);
    view7f0a02c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so findRequiredViewAsType both finds and type-checks them, and
    // no extra reference is kept here.
    target.tvVertifycode = Utils.findRequiredViewAsType(source, R.id.tv_vertifycode, "field 'tvVertifycode'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tv_purchase_num = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tv_purchase_num'", TextView.class);
    target.tv_consume_num = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tv_consume_num'", TextView.class);
    target.tv_operate_num = Utils.findRequiredViewAsType(source, R.id.tv_operate_num, "field 'tv_operate_num'", TextView.class);
    target.tv_find_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_num, "field 'tv_find_goods_num'", TextView.class);
    target.recy_service = Utils.findRequiredViewAsType(source, R.id.recy_service, "field 'recy_service'", RecyclerView.class);
    target.recy_center = Utils.findRequiredViewAsType(source, R.id.recy_center, "field 'recy_center'", RecyclerView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", Banner.class);
    // v_status is bound with no type check and stays a plain View.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.tv_certification_status = Utils.findRequiredViewAsType(source, R.id.tv_certification_status, "field 'tv_certification_status'", TextView.class);
    // This view is bound for its click only; the fragment gets no field for it, and this binding
    // holds the only reference.
    view = Utils.findRequiredView(source, R.id.iv_news, "method 'onClick'");
    view7f0a01db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view7f0a01ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_orders, "method 'onClick'");
    view7f0a0437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase, "method 'onClick'");
    view7f0a026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consume, "method 'onClick'");
    view7f0a0229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operate, "method 'onClick'");
    view7f0a0263 = view;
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
    MineFragment target = this.target;
    // A second unbind fails here instead of dereferencing fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above rejects any later call even while the rest of
    // this method runs.
    this.target = null;

    // Nulling the fragment's fields releases the view hierarchy even if the fragment outlives its
    // layout.
    target.tvLoginregister = null;
    target.nivHead = null;
    target.tvVertifycode = null;
    target.refresh = null;
    target.scrollview = null;
    target.tv_purchase_num = null;
    target.tv_consume_num = null;
    target.tv_operate_num = null;
    target.tv_find_goods_num = null;
    target.recy_service = null;
    target.recy_center = null;
    target.bannerContainer = null;
    target.v_status = null;
    target.tv_certification_status = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener, and then the stored reference is dropped.
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
    view7f0a01ea.setOnClickListener(null);
    view7f0a01ea = null;
    view7f0a0437.setOnClickListener(null);
    view7f0a0437 = null;
    view7f0a026c.setOnClickListener(null);
    view7f0a026c = null;
    view7f0a0229.setOnClickListener(null);
    view7f0a0229 = null;
    view7f0a0263.setOnClickListener(null);
    view7f0a0263 = null;
  }
}
