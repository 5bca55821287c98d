/*
 * Wires PublishWorkFinishActivity's annotated fields and click handlers to views in its layout,
 * and undoes that wiring in unbind. The constructor looks up tv_title and recy as typed fields. It
 * attaches debounced listeners to iv_back and tv_finish that forward to onClick, and keeps both
 * listener views so unbind can detach them.
 */
package com.alvifen.union.ui.information;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class PublishWorkFinishActivity_ViewBinding implements Unbinder {
  private PublishWorkFinishActivity target;

  private View view7f0a01b7;

  private View view7f0a0479;

  @UiThread
  public PublishWorkFinishActivity_ViewBinding(PublishWorkFinishActivity target) {
    // The one-argument form searches the activity's decor view, so it must run after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishWorkFinishActivity_ViewBinding(final PublishWorkFinishActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a01b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view7f0a0479 = view;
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
    PublishWorkFinishActivity target = this.target;
    // unbind may run once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerview = null;

    view7f0a01b7.setOnClickListener(null);
    view7f0a01b7 = null;
    view7f0a0479.setOnClickListener(null);
    view7f0a0479 = null;
  }
}
