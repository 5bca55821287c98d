/*
 * Butter Knife binding for AddFeedbackActivity. The constructor finds the required views in
 * source, stores them in the activity's fields and routes clicks on tv_add and title_left_back to
 * onClick. unbind clears those fields and listeners.
 */
package com.alvifen.union.ui.help;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class AddFeedbackActivity_ViewBinding implements Unbinder {
  private AddFeedbackActivity target;

  private View tvAddClickView;

  private View titleLeftBackView;

  @UiThread
  public AddFeedbackActivity_ViewBinding(AddFeedbackActivity target) {
    // Uses the window's decor view as the source, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFeedbackActivity_ViewBinding(AddFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails at bind time.
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.recycler_type = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recycler_type'", RecyclerView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    target.recycler_image = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recycler_image'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddClickView = view;
    // The debouncing listener ignores further clicks until a re-enable step posted after the first
    // click has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    titleLeftBackView = view;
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
    AddFeedbackActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_textview = null;
    target.recycler_type = null;
    target.ed_content = null;
    target.recycler_image = null;
    target.tv_add = null;

    // The clickable views are kept in fields only so their listeners can be removed here.
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
  }
}
