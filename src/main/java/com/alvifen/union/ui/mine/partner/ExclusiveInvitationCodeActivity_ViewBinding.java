/*
 * Connects ExclusiveInvitationCodeActivity's annotated fields to views looked up by ID. It also
 * forwards clicks on the back, confirm and dice views to the activity's onClick through debouncing
 * listeners. The constructor must run after the layout is set so the views exist. unbind reverses
 * every binding and may be called only once.
 */
package com.alvifen.union.ui.mine.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class ExclusiveInvitationCodeActivity_ViewBinding implements Unbinder {
  private ExclusiveInvitationCodeActivity target;

  /**
   * Clickable views are kept so unbind can later detach their listeners.
   */
  private View titleLeftBackView;

  private View tvConfirmView;

  private View tvDiceView;

  @UiThread
  public ExclusiveInvitationCodeActivity_ViewBinding(ExclusiveInvitationCodeActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveInvitationCodeActivity_ViewBinding(final ExclusiveInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error the library reports when the view is
    // missing or of another type.
    target.tv_invitation_num = Utils.findRequiredViewAsType(source, R.id.tv_invitation_num, "field 'tv_invitation_num'", TextView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    target.ll_isshow1 = Utils.findRequiredViewAsType(source, R.id.ll_isshow1, "field 'll_isshow1'", LinearLayout.class);
    target.ll_isshow2 = Utils.findRequiredViewAsType(source, R.id.ll_isshow2, "field 'll_isshow2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    titleLeftBackView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dice, "method 'onClick'");
    tvDiceView = view;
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
    ExclusiveInvitationCodeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running the clean-up
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_invitation_num = null;
    target.title_textview = null;
    target.et_invite_code = null;
    target.ll_isshow1 = null;
    target.ll_isshow2 = null;

    // Removing the listeners drops the views' references to the activity through these callbacks.
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvDiceView.setOnClickListener(null);
    tvDiceView = null;
  }
}
