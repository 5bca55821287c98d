/*
 * Assigns FeedbackDetailActivity's annotated fields from views found under a root and routes
 * clicks on the back button to the activity's onClick; unbind reverses both. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * A binding can be unbound once; a second unbind throws.
 */
package com.alvifen.union.ui.help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  private FeedbackDetailActivity target;

  /**
   * Kept so unbind can detach the click listener installed here.
   */
  private View titleLeftBackView;

  @UiThread
  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackDetailActivity_ViewBinding(final FeedbackDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.ll_reply_box = Utils.findRequiredViewAsType(source, R.id.ll_reply_box, "field 'll_reply_box'", LinearLayout.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    target.ll_image_reply = Utils.findRequiredViewAsType(source, R.id.ll_image_reply, "field 'll_image_reply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    titleLeftBackView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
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
    FeedbackDetailActivity target = this.target;
    // Checking target before nulling it makes a second unbind fail here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field and the listener drops this binding's and the activity's references to
    // the views.
    target.title_textview = null;
    target.tv_type = null;
    target.tv_status = null;
    target.tv_content = null;
    target.ll_image = null;
    target.ll_reply_box = null;
    target.tv_reply_content = null;
    target.ll_image_reply = null;

    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
  }
}
