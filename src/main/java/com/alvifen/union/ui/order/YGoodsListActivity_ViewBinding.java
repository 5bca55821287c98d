/*
 * Binds the views of YGoodsListActivity's layout into the activity's fields and routes clicks on
 * seven of them to the activity's onClick. unbind reverses both steps. Every lookup is required,
 * so a missing id or a view of the wrong class makes the Butterknife Utils helpers throw during
 * binding rather than leave a field null. The seven click views are also kept in this object's own
 * fields, because unbind needs them to detach listeners after it has cleared the activity's
 * fields.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;

public class YGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private YGoodsListActivity target;

  /**
   * Holds the iv_back view so that unbind can remove its click listener; the next six fields do
   * the same for their views.
   */
  private View view7f0a01b7;

  private View view7f0a01bb;

  private View view7f0a04f9;

  private View view7f0a03c7;

  private View view7f0a03cb;

  private View view7f0a03cc;

  private View view7f0a03ca;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * whole view tree.
   */
  @UiThread
  public YGoodsListActivity_ViewBinding(YGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YGoodsListActivity_ViewBinding(final YGoodsListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, kept
    // here for unbind, and then given its listener.
    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01b7 = view;
    // DebouncingOnClickListener ignores further clicks from any such listener until the main
    // thread has run again, so a double tap cannot call onClick twice. The clicked view arrives as
    // p0, which lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0a04f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_isgosn and the other plain lookups get no listener, so they have no field in this class.
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_comprehensive, "field 'tabComprehensive' and method 'onClick'");
    target.tabComprehensive = Utils.castView(view, R.id.tab_comprehensive, "field 'tabComprehensive'", TextView.class);
    view7f0a03c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_profit, "field 'tabProfit' and method 'onClick'");
    target.tabProfit = Utils.castView(view, R.id.tab_profit, "field 'tabProfit'", TextView.class);
    view7f0a03cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_sales, "field 'tabSales' and method 'onClick'");
    target.tabSales = Utils.castView(view, R.id.tab_sales, "field 'tabSales'", TextView.class);
    view7f0a03cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_price, "field 'tabPrice' and method 'onClick'");
    target.tabPrice = Utils.castView(view, R.id.tab_price, "field 'tabPrice'", TextView.class);
    view7f0a03ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called at most once; a second call throws. Removing the listeners drops the anonymous
   * listeners' reference to the old target, so the views no longer keep the activity reachable
   * through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    YGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners are removed, which is why the click
    // views had to be saved separately above.
    target.recyclerview = null;
    target.refresh = null;
    target.ivBack = null;
    target.etSearchstr = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.ll_isgosn = null;
    target.tabComprehensive = null;
    target.tabProfit = null;
    target.tabSales = null;
    target.tabPrice = null;

    view7f0a01b7.setOnClickListener(null);
    view7f0a01b7 = null;
    view7f0a01bb.setOnClickListener(null);
    view7f0a01bb = null;
    view7f0a04f9.setOnClickListener(null);
    view7f0a04f9 = null;
    view7f0a03c7.setOnClickListener(null);
    view7f0a03c7 = null;
    view7f0a03cb.setOnClickListener(null);
    view7f0a03cb = null;
    view7f0a03cc.setOnClickListener(null);
    view7f0a03cc = null;
    view7f0a03ca.setOnClickListener(null);
    view7f0a03ca = null;
  }
}
