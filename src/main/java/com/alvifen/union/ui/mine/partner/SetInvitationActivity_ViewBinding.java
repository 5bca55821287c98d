/*
 * Connects SetInvitationActivity's annotated fields to views in its layout and sends clicks on the
 * submit button and the back arrow to its onClick. The constructor fills the fields and keeps the
 * two clickable views in view7f0a00a0 and view7f0a0405. unbind later uses them to detach the
 * listeners, then nulls every field. unbind may run only once per binding.
 */
package com.alvifen.union.ui.mine.partner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.alvifen.union.util.CircleImageView;

public class SetInvitationActivity_ViewBinding implements Unbinder {
  private SetInvitationActivity target;

  private View view7f0a00a0;

  private View view7f0a0405;

  @UiThread
  public SetInvitationActivity_ViewBinding(SetInvitationActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this binder is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetInvitationActivity_ViewBinding(final SetInvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // naming the field in the message.
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    target.cv_vip_touxiang = Utils.findRequiredViewAsType(source, R.id.cv_vip_touxiang, "field 'cv_vip_touxiang'", CircleImageView.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    // The submit button is both a field and a click target, so it is found once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view7f0a00a0 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous tap has been
    // handled, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    view7f0a0405 = view;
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
    SetInvitationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_invite_code = null;
    target.cv_vip_touxiang = null;
    target.tv_vip_name = null;
    target.tv_manage = null;
    target.btn_login = null;
    target.ll_isgosn = null;

    // Detaching the listeners stops these views from calling onClick on an activity whose fields
    // are already null.
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
    view7f0a0405.setOnClickListener(null);
    view7f0a0405 = null;
  }
}
