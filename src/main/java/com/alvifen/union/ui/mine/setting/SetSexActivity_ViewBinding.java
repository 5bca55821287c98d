/*
 * Connects a SetSexActivity to its layout. It finds the title and the three option labels and
 * stores them in the activity. Five views (the back arrow, the save button and the three option
 * rows) each get a debounced click listener that forwards to the activity's onClick. Each
 * clickable view also has its own field so unbind can detach it. unbind nulls the activity fields,
 * detaches all five listeners, and throws if called a second time.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class SetSexActivity_ViewBinding implements Unbinder {
  private SetSexActivity target;

  private View backView;
  private View saveView;
  private View menView;
  private View womenView;
  private View secrecyView;

  @UiThread
  public SetSexActivity_ViewBinding(SetSexActivity target) {
    // Searches from the window's decor view, so the activity's whole layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSexActivity_ViewBinding(final SetSexActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup fail immediately, naming the field.
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextview'", TextView.class);
    target.tv_is_men = Utils.findRequiredViewAsType(source, R.id.tv_is_men, "field 'tv_is_men'", TextView.class);
    target.tv_is_women = Utils.findRequiredViewAsType(source, R.id.tv_is_women, "field 'tv_is_women'", TextView.class);
    target.tv_is_secrecy = Utils.findRequiredViewAsType(source, R.id.tv_is_secrecy, "field 'tv_is_secrecy'", TextView.class);
      // The local view is reused for each click target; only the per-view fields keep them for
      // unbind.
      view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
      saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_men, "method 'onClick'");
      menView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_women, "method 'onClick'");
      womenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secrecy, "method 'onClick'");
      secrecyView = view;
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
    SetSexActivity target = this.target;
    // target doubles as the bound flag and is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.tv_is_men = null;
    target.tv_is_women = null;
    target.tv_is_secrecy = null;

    // Removing each listener drops the reference it captured to the activity, so these views no
    // longer call into it.
    backView.setOnClickListener(null);
      backView = null;
    saveView.setOnClickListener(null);
      saveView = null;
    menView.setOnClickListener(null);
      menView = null;
    womenView.setOnClickListener(null);
      womenView = null;
    secrecyView.setOnClickListener(null);
      secrecyView = null;
  }
}
