/*
 * Binds the views of FixPwdActivity's layout into its fields and sends four click targets to its
 * single onClick method, then undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up each required view, casts
 * it, and keeps the clickable ones in private fields so unbind can remove their listeners later.
 * unbind is meant to run once: it clears the target first, so a second call throws.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class FixPwdActivity_ViewBinding implements Unbinder {
  private FixPwdActivity target;

  /**
   * Each of these four View fields exists only so unbind can detach the click listener it
   * installed; none of them is exposed to the activity.
   */
  private View btnSaveView;

  private View tvGainView;

  private View ivDeleteView;

  private View titleLeftBackView;

  @UiThread
  public FixPwdActivity_ViewBinding(FixPwdActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixPwdActivity_ViewBinding(final FixPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    // The same view is first fetched untyped so it can serve as both the typed field and the click
    // source without a second lookup.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, and then passes the view to the activity's onClick, which tells the buttons apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVertifycode = Utils.findRequiredViewAsType(source, R.id.et_vertifycode, "field 'etVertifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tvGain' and method 'onClick'");
    target.tvGain = Utils.castView(view, R.id.tv_gain, "field 'tvGain'", TextView.class);
    tvGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delede, "field 'iv_delede' and method 'onClick'");
    target.iv_delede = Utils.castView(view, R.id.iv_delede, "field 'iv_delede'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left_back gets only a listener, with no field on the activity, so unbind has nothing
    // to null for it except the stored view.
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
    FixPwdActivity target = this.target;
    // Clearing this.target before the fields are nulled is what makes a repeated unbind throw
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.btn_save = null;
    target.etPhone = null;
    target.etVertifycode = null;
    target.tvGain = null;
    target.etNewpwd = null;
    target.iv_delede = null;

    // The listeners hold the target, so they are removed before the stored views are dropped.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvGainView.setOnClickListener(null);
    tvGainView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
  }
}
