/*
 * Connects PublishWorkActivity's annotated fields to views found under the given root, and routes
 * clicks on the back, submit, save-draft and more-topic views to its onClick. The single-argument
 * constructor uses the activity's decor view as the root. Each listener is a
 * DebouncingOnClickListener, and the clicked views are kept in fields so unbind can detach their
 * listeners. unbind clears every bound field and can succeed only once; a second call throws
 * IllegalStateException.
 */
package com.alvifen.union.ui.information;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PublishWorkActivity_ViewBinding implements Unbinder {
  private PublishWorkActivity target;

  /**
   * These four fields hold the views that carry click listeners, kept so unbind can clear them.
   */
  private View view2131362231;

  private View view2131363085;

  private View view2131363063;

  private View view2131362999;

  @UiThread
  public PublishWorkActivity_ViewBinding(PublishWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishWorkActivity_ViewBinding(final PublishWorkActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recy_image = Utils.findRequiredViewAsType(source, R.id.recy_image, "field 'recy_image'", RecyclerView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.ed_msg = Utils.findRequiredViewAsType(source, R.id.ed_msg, "field 'ed_msg'", EditText.class);
    target.tv_text_count = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
    target.rl_more_topic = Utils.findRequiredViewAsType(source, R.id.rl_more_topic, "field 'rl_more_topic'", RelativeLayout.class);
    // tv_submit is both a bound field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131363085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131362231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_draft, "method 'onClick'");
    view2131363063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_topic, "method 'onClick'");
    view2131362999 = view;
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
    PublishWorkActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recy_image = null;
    target.tagFlowLayout = null;
    target.ed_msg = null;
    target.tv_text_count = null;
    target.rl_more_topic = null;
    target.tv_submit = null;

    // Detaching the listeners drops their references to the activity held through the views.
    view2131363085.setOnClickListener(null);
    view2131363085 = null;
    view2131362231.setOnClickListener(null);
    view2131362231 = null;
    view2131363063.setOnClickListener(null);
    view2131363063 = null;
    view2131362999.setOnClickListener(null);
    view2131362999 = null;
  }
}
