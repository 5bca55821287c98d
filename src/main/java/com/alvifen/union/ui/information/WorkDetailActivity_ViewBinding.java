/*
 * Binds WorkDetailActivity's views by id: header, texts, banner, comment list, input, video player
 * and layout parts. Every lookup is required, so a missing id or a wrong view type fails at bind
 * time. ll_all_comment, iv_back and iv_del get debounced click listeners that all forward to
 * target.onClick. Those three views are kept in fields so unbind can remove the listeners after
 * nulling every bound field.
 */
package com.alvifen.union.ui.information;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stx.xhb.xbanner.XBanner;
import com.alvifen.union.R;
import com.alvifen.union.util.CircleImageView;
import com.alvifen.union.widget.SpannableFoldTextView;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  private WorkDetailActivity target;

  /**
   * These three view references exist only so unbind can detach their click listeners. iv_back and
   * iv_del have no matching field on the activity.
   */
  private View llAllCommentView;

  private View ivBackView;

  private View ivDelView;

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // With no source view given, the activity's window decor view is searched, which covers its
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_header_img_url = Utils.findRequiredViewAsType(source, R.id.iv_header_img_url, "field 'iv_header_img_url'", CircleImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_top_focus_on = Utils.findRequiredViewAsType(source, R.id.tv_top_focus_on, "field 'tv_top_focus_on'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tv_newsring_title = Utils.findRequiredViewAsType(source, R.id.tv_newsring_title, "field 'tv_newsring_title'", SpannableFoldTextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.recy_comment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recy_comment'", RecyclerView.class);
    target.ed_comment_msg_bottom = Utils.findRequiredViewAsType(source, R.id.ed_comment_msg_bottom, "field 'ed_comment_msg_bottom'", EditText.class);
    // ll_all_comment is both stored on the activity and wired for clicks, so it is first found as
    // a plain View and then cast.
    view = Utils.findRequiredView(source, R.id.ll_all_comment, "field 'll_all_comment' and method 'onClick'");
    target.ll_all_comment = Utils.castView(view, R.id.ll_all_comment, "field 'll_all_comment'", LinearLayout.class);
    llAllCommentView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // single onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // Only the click is bound here: iv_back is never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    ivDelView = view;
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
    WorkDetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header_img_url = null;
    target.tv_nick_name = null;
    target.tv_date = null;
    target.tv_top_focus_on = null;
    target.banner = null;
    target.tv_newsring_title = null;
    target.tv_comment_count = null;
    target.recy_comment = null;
    target.ed_comment_msg_bottom = null;
    target.ll_all_comment = null;
    target.video_player = null;
    target.ll_title = null;
    target.v_line = null;

    // Removing the listeners stops the views from keeping the unbound activity reachable through
    // the forwarding listeners.
    llAllCommentView.setOnClickListener(null);
    llAllCommentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
