/*
 * Binds the help solution detail screen's views into fields of the activity and sends clicks on
 * four views to the activity's one onClick method, then undoes both on unbind. The constructor
 * looks up each view by id under a source view, which is the window's decor view when only the
 * activity is given. Butter Knife's required-view lookups throw when an id is missing, so a layout
 * without any of these ids fails as soon as the binding is built. The four clickable views are
 * kept in view1 to view4 so unbind can detach their listeners, and unbind may run only once.
 */
package com.alvifen.union.ui.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class HelpCenterSolutionDetailActivity_ViewBinding implements Unbinder {
  private HelpCenterSolutionDetailActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public HelpCenterSolutionDetailActivity_ViewBinding(HelpCenterSolutionDetailActivity target) {
    // Searches the whole window, so every id must be somewhere in the content the activity has set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterSolutionDetailActivity_ViewBinding(final HelpCenterSolutionDetailActivity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view. Its value is copied into its own field before
    // the next lookup replaces it.
    View view;
    target.tv_service_title = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tv_service_title'", TextView.class);
    target.tv_service_content = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tv_service_content'", TextView.class);
    target.iv_helpful = Utils.findRequiredViewAsType(source, R.id.iv_helpful, "field 'iv_helpful'", ImageView.class);
    target.iv_unhelpful = Utils.findRequiredViewAsType(source, R.id.iv_unhelpful, "field 'iv_unhelpful'", ImageView.class);
    // tv_online_service is both a bound field and a click target, so it is found once as a plain
    // View and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_online_service, "field 'tv_online_service' and method 'onClick'");
    target.tv_online_service = Utils.castView(view, R.id.tv_online_service, "field 'tv_online_service'", TextView.class);
    view1 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so rapid taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow and both rating rows only route clicks and are not stored on the activity.
    // view2 to view4 keep them only so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_helpful, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unhelpful, "method 'onClick'");
    view4 = view;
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
    HelpCenterSolutionDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service_title = null;
    target.tv_service_content = null;
    target.iv_helpful = null;
    target.iv_unhelpful = null;
    target.tv_online_service = null;

    // Removing each listener drops the anonymous classes that still hold the activity, so the
    // views no longer reference it.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
