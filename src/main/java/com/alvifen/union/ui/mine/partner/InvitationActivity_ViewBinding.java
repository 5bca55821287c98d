/*
 * Connects an InvitationActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields. It then gives four more views a click listener that
 * forwards each click to the activity's onClick. The clickable views are also kept in this object,
 * so unbind can detach their listeners and null every reference, once.
 */
package com.alvifen.union.ui.mine.partner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.alvifen.union.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  private View view2131363045;

  private View view2131362982;

  private View view2131362902;

  private View view2131362821;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class, so a layout change fails here rather than as a later null.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.ll_share_two = Utils.findRequiredViewAsType(source, R.id.ll_share_two, "field 'll_share_two'", LinearLayout.class);
    target.ll_share_first = Utils.findRequiredViewAsType(source, R.id.ll_share_first, "field 'll_share_first'", LinearLayout.class);
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    view = Utils.findRequiredView(source, R.id.tv_poster, "method 'onClick'");
    view2131363045 = view;
    // The debouncing listener ignores further taps until the main thread has processed the current
    // one, so a rapid double tap on the poster button gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onClick'");
    view2131362982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "method 'onClick'");
    view2131362902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    view2131362821 = view;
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
    InvitationActivity target = this.target;
    // A second call throws, because target is cleared before the fields and the next call finds
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXBanner = null;
    target.title_textview = null;
    target.tv_invite_code = null;
    target.ll_share_two = null;
    target.ll_share_first = null;
    target.v_status = null;

    view2131363045.setOnClickListener(null);
    view2131363045 = null;
    view2131362982.setOnClickListener(null);
    view2131362982 = null;
    view2131362902.setOnClickListener(null);
    view2131362902 = null;
    view2131362821.setOnClickListener(null);
    view2131362821 = null;
  }
}
