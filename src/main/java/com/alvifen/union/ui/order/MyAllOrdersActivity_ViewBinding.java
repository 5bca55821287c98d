/*
 * Connects MyAllOrdersActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's field, and wires the back button to the activity's onClick through a
 * listener that ignores rapid repeat taps. unbind undoes this by clearing the fields and the
 * listener, and a second unbind throws.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;

public class MyAllOrdersActivity_ViewBinding implements Unbinder {
  private MyAllOrdersActivity target;

  private View titleLeftBackView;

  @UiThread
  public MyAllOrdersActivity_ViewBinding(MyAllOrdersActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAllOrdersActivity_ViewBinding(final MyAllOrdersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    // Kept so that unbind can remove the listener later.
    titleLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAllOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.title_textview = null;
    target.tablayout = null;
    target.recyclerview = null;
    target.ll_isgosn = null;
    target.refresh = null;

    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
  }
}
