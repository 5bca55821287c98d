/*
 * Connects MyAllOrdersFragment's view fields to views found by id under a given root, and clears
 * them again. The constructor looks up all seven views and fails, naming the field, if one is
 * missing or of the wrong type. unbind nulls every field and may be called only once.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;

public class MyAllOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyAllOrdersFragment target;

  @UiThread
  public MyAllOrdersFragment_ViewBinding(MyAllOrdersFragment target, View source) {
    this.target = target;

    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAllOrdersFragment target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_status = null;
    target.title_textview = null;
    target.tablayout = null;
    target.recyclerview = null;
    target.ll_isgosn = null;
    target.refresh = null;
    target.title_left_back = null;
  }
}
