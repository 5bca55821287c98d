/*
 * Connects MyIntegralActivity to its layout. The constructor looks up each required view by ID and
 * stores it in the activity's fields, keeping v_status as a plain View. It sends taps on the back
 * view to onClick through a debouncing listener. unbind clears those fields and the listener, and
 * it throws if called a second time.
 */
package com.alvifen.union.ui.mine.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  private View view7f090875;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // When no root is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // Kept so unbind can remove the click listener from this view.
    view7f090875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.recyclerview = null;
    target.tv_integral = null;
    target.ll_isgosn = null;
    target.v_status = null;

    view7f090875.setOnClickListener(null);
    view7f090875 = null;
  }
}
