/*
 * Wires a YShopDetailsActivity to its layout: the constructor resolves each required view under a
 * root view, assigns it to the activity's fields, and gives fifteen views click listeners that all
 * forward to the activity's one onClick method. Those fifteen views are also kept in this object's
 * own fields, because four of them have no activity field and unbind needs every one to detach its
 * listener. Binding must run after the layout is in place under the root, and unbind may run only
 * once; after it, every bound activity field is null.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.alvifen.union.R;
import com.alvifen.union.widget.AutoWrapLayout;
import com.alvifen.union.widget.SpannableFoldTextView;

public class YShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value means the bindings are
   * gone.
   */
  private YShopDetailsActivity target;

  /**
   * The fifteen fields from here on keep the clickable views purely for unbind; the ones for
   * rl_attribute, tv_go_cart, rl_shop_back and tv_customer_service are the only references to
   * those views anywhere in this binding.
   */
  private View view5b7d;

  private View view6dbe;

  private View view5b41;

  private View view4c98;

  private View view1d44;

  private View view4297;

  private View viewa8fd;

  private View viewf059;

  private View view7c76;

  private View view94f3;

  private View view930f;

  private View view1b5d;

  private View view8e27;

  private View viewcb83;

  private View view3b3e;

  @UiThread
  public YShopDetailsActivity_ViewBinding(YShopDetailsActivity target) {
    // Searches from the window's decor view on the UI thread, so the activity must already have
    // set its content view; if it has not, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YShopDetailsActivity_ViewBinding(final YShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in the order written and each throws IllegalStateException, naming the quoted
    // field in its message, when the id is missing or the view is of another type; a failure
    // part-way leaves the earlier fields assigned and their listeners attached, with no binding
    // object returned to unbind them.
    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    // Views that are both a field and a click source are fetched untyped first, so a missing-view
    // message names both the field and the method, then cast separately, which checks that
    // btn_back really is a Button.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view5b7d = view;
    // All listeners call the same onClick, so the activity must branch on the clicked view's id;
    // the debouncing base class ignores further clicks until its posted re-enable runs on the main
    // thread, so a double tap inside that window reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    view6dbe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onClick'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", Button.class);
    view5b41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    target.ll_details_first = Utils.findRequiredViewAsType(source, R.id.ll_details_first, "field 'll_details_first'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_now_buy, "field 'tvNowBuy' and method 'onClick'");
    target.tvNowBuy = Utils.castView(view, R.id.tv_now_buy, "field 'tvNowBuy'", TextView.class);
    view4c98 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onClick'");
    target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    view1d44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound as a SpannableFoldTextView, so the view with id tv_shop_title must be
    // that class or a subclass of it, or the cast check throws.
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", SpannableFoldTextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    // The layout id web_html feeds the field named webView; renaming either side means updating
    // this lookup too.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'webView'", WebView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", XBanner.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_details_yxz = Utils.findRequiredViewAsType(source, R.id.tv_details_yxz, "field 'tv_details_yxz'", TextView.class);
    target.tv_integral_price = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tv_integral_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rl_service' and method 'onClick'");
    target.rl_service = Utils.castView(view, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    view4297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_address, "field 'rl_shop_address' and method 'onClick'");
    target.rl_shop_address = Utils.castView(view, R.id.rl_shop_address, "field 'rl_shop_address'", RelativeLayout.class);
    viewa8fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_is_stock = Utils.findRequiredViewAsType(source, R.id.tv_is_stock, "field 'tv_is_stock'", TextView.class);
    target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_goods, "field 'tv_no_goods' and method 'onClick'");
    target.tv_no_goods = Utils.castView(view, R.id.tv_no_goods, "field 'tv_no_goods'", TextView.class);
    viewf059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    target.tv_is_msg = Utils.findRequiredViewAsType(source, R.id.tv_is_msg, "field 'tv_is_msg'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    // This field is bound as a FrameLayout, so the view with id ll_recommend must be a FrameLayout
    // or a subclass, otherwise binding throws.
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", FrameLayout.class);
    target.rlGoodsTitle = Utils.findRequiredViewAsType(source, R.id.rl_goods_title, "field 'rlGoodsTitle'", RelativeLayout.class);
    target.ll_radio_group = Utils.findRequiredViewAsType(source, R.id.ll_radio_group, "field 'll_radio_group'", LinearLayout.class);
    target.rl_top_button = Utils.findRequiredViewAsType(source, R.id.rl_top_button, "field 'rl_top_button'", RelativeLayout.class);
    target.rl_event_price = Utils.findRequiredViewAsType(source, R.id.rl_event_price, "field 'rl_event_price'", RelativeLayout.class);
    target.tv_event_time = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tv_event_time'", TextView.class);
    target.tv_event_price_info = Utils.findRequiredViewAsType(source, R.id.tv_event_price_info, "field 'tv_event_price_info'", TextView.class);
    // ll_price_item and, further down, ll_service are typed as AutoWrapLayout, so the activity's
    // fields must be declared with that type or a supertype of it.
    target.ll_price_item = Utils.findRequiredViewAsType(source, R.id.ll_price_item, "field 'll_price_item'", AutoWrapLayout.class);
    target.tv_title_bottom = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom, "field 'tv_title_bottom'", TextView.class);
    // Each tab is assigned to its field and also routed to onClick, so the activity has to
    // distinguish tv_tab_1, tv_tab_2 and tv_tab_3 by view id.
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tv_tab_1' and method 'onClick'");
    target.tv_tab_1 = Utils.castView(view, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    view94f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tv_tab_2' and method 'onClick'");
    target.tv_tab_2 = Utils.castView(view, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    view930f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_3, "field 'tv_tab_3' and method 'onClick'");
    target.tv_tab_3 = Utils.castView(view, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
    view1b5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    target.iv_tab_point_1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_point_1, "field 'iv_tab_point_1'", ImageView.class);
    target.iv_tab_point_2 = Utils.findRequiredViewAsType(source, R.id.iv_tab_point_2, "field 'iv_tab_point_2'", ImageView.class);
    target.iv_tab_point_3 = Utils.findRequiredViewAsType(source, R.id.iv_tab_point_3, "field 'iv_tab_point_3'", ImageView.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", AutoWrapLayout.class);
    // v_status is fetched without a type check and stays a plain View, and it comes from the id
    // v_status_first rather than an id matching the field name.
    target.v_status = Utils.findRequiredView(source, R.id.v_status_first, "field 'v_status'");
    target.ll_goods_title = Utils.findRequiredViewAsType(source, R.id.ll_goods_title, "field 'll_goods_title'", LinearLayout.class);
    target.ll_height_box_1 = Utils.findRequiredViewAsType(source, R.id.ll_height_box_1, "field 'll_height_box_1'", LinearLayout.class);
    target.ll_height_box_2 = Utils.findRequiredViewAsType(source, R.id.ll_height_box_2, "field 'll_height_box_2'", LinearLayout.class);
    target.ll_height_box_3 = Utils.findRequiredViewAsType(source, R.id.ll_height_box_3, "field 'll_height_box_3'", LinearLayout.class);
    // From here on the clicked views have no activity field: the activity only sees them as the
    // argument of onClick, and the stored reference is what lets unbind detach them.
    view = Utils.findRequiredView(source, R.id.rl_attribute, "method 'onClick'");
    view7c76 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_cart, "method 'onClick'");
    view8e27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_back, "method 'onClick'");
    viewcb83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onClick'");
    view3b3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity while the field already reads as cleared.
    YShopDetailsActivity target = this.target;
    // Calling unbind twice throws here, before any listener or field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these assignments run, every bound field on the activity reads null, so activity code
    // that runs after unbind must not read them without a null check.
    target.nsv_scrollview = null;
    target.rl_first = null;
    target.btnBack = null;
    target.btnShare = null;
    target.btn_more = null;
    target.ll_details_first = null;
    target.tvNowBuy = null;
    target.tvAddCart = null;
    target.tvShopTitle = null;
    target.tvVipPrice = null;
    target.tvIntegral = null;
    target.tvCartNum = null;
    target.tv_manage = null;
    target.webView = null;
    target.bannerContainer = null;
    target.refresh = null;
    target.tv_details_yxz = null;
    target.tv_integral_price = null;
    target.rl_service = null;
    target.recyclerview = null;
    target.rl_shop_address = null;
    target.tv_address = null;
    target.tv_is_stock = null;
    target.ll_isshow = null;
    target.tv_no_goods = null;
    target.tv_is_msg = null;
    target.tvCostPrice = null;
    target.ll_recommend = null;
    target.rlGoodsTitle = null;
    target.ll_radio_group = null;
    target.rl_top_button = null;
    target.rl_event_price = null;
    target.tv_event_time = null;
    target.tv_event_price_info = null;
    target.ll_price_item = null;
    target.tv_title_bottom = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_tab_3 = null;
    target.iv_tab_point_1 = null;
    target.iv_tab_point_2 = null;
    target.iv_tab_point_3 = null;
    target.ll_service = null;
    target.v_status = null;
    target.ll_goods_title = null;
    target.ll_height_box_1 = null;
    target.ll_height_box_2 = null;
    target.ll_height_box_3 = null;

    // Removing each listener drops the view's reference to the activity captured by its anonymous
    // listener; the four listener-only views can be reached only through these fields.
    view5b7d.setOnClickListener(null);
    view5b7d = null;
    view6dbe.setOnClickListener(null);
    view6dbe = null;
    view5b41.setOnClickListener(null);
    view5b41 = null;
    view4c98.setOnClickListener(null);
    view4c98 = null;
    view1d44.setOnClickListener(null);
    view1d44 = null;
    view4297.setOnClickListener(null);
    view4297 = null;
    viewa8fd.setOnClickListener(null);
    viewa8fd = null;
    viewf059.setOnClickListener(null);
    viewf059 = null;
    view94f3.setOnClickListener(null);
    view94f3 = null;
    view930f.setOnClickListener(null);
    view930f = null;
    view1b5d.setOnClickListener(null);
    view1b5d = null;
    view7c76.setOnClickListener(null);
    view7c76 = null;
    view8e27.setOnClickListener(null);
    view8e27 = null;
    viewcb83.setOnClickListener(null);
    viewcb83 = null;
    view3b3e.setOnClickListener(null);
    view3b3e = null;
  }
}
