/*
 * Connects SwitchLanguageActivity to its layout: it stores the title TextView in the activity's
 * field and forwards clicks on the back icon and both language rows to the activity's onClick
 * through debouncing listeners. unbind undoes all of this once, clearing the field and the three
 * listeners.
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

public class SwitchLanguageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already released.
   */
  private SwitchLanguageActivity target;

  private View ivBackView;

  private View llSimplifiedView;

  private View llTraditionalView;

  @UiThread
  public SwitchLanguageActivity_ViewBinding(SwitchLanguageActivity target) {
    // Uses the window's decor view as the root, so ids are searched for across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchLanguageActivity_ViewBinding(final SwitchLanguageActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if tv_title is missing or is not a TextView, so the layout must provide it.
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_simplified, "method 'onClick'");
    llSimplifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_traditional, "method 'onClick'");
    llTraditionalView = view;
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
    SwitchLanguageActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;

    // The listeners capture the activity, so removing them keeps these views from holding it after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSimplifiedView.setOnClickListener(null);
    llSimplifiedView = null;
    llTraditionalView.setOnClickListener(null);
    llTraditionalView = null;
  }
}
