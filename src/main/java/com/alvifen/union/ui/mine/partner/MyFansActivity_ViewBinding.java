/*
 * Connects a MyFansActivity to its layout. Ten views are looked up and stored in the activity's
 * fields. Four more are both stored and given a click listener, and the back button gets only a
 * listener. Every listener forwards to the activity's onClick. The clickable views are kept here
 * so unbind can detach them and null all references, once.
 */
package com.alvifen.union.ui.mine.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  private View view2131362656;

  private View view2131362258;

  private View view2131362259;

  private View view2131363102;

  private View view2131362821;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rl_fansnum = Utils.findRequiredViewAsType(source, R.id.rl_fansnum, "field 'rl_fansnum'", RelativeLayout.class);
    target.tv_fansnum_text = Utils.findRequiredViewAsType(source, R.id.tv_fansnum_text, "field 'tv_fansnum_text'", TextView.class);
    target.tv_fansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tv_fansnum'", TextView.class);
    target.tv_fansnum_unit = Utils.findRequiredViewAsType(source, R.id.tv_fansnum_unit, "field 'tv_fansnum_unit'", TextView.class);
    // One lookup serves both roles: findRequiredView fetches the view, castView checks that it is
    // a RelativeLayout for the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_recommend_name, "field 'rl_recommend_name' and method 'onClick'");
    target.rl_recommend_name = Utils.castView(view, R.id.rl_recommend_name, "field 'rl_recommend_name'", RelativeLayout.class);
    view2131362656 = view;
    // The debouncing listener ignores further taps until the main thread has processed the current
    // one, so rapid repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_recommend_name_text = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name_text, "field 'tv_recommend_name_text'", TextView.class);
    // The field tv_recommendName is bound to R.id.tv_recommend_name; the field name and the id
    // differ, so renaming one does not rename the other.
    target.tv_recommendName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tv_recommendName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_invitation, "field 'iv_invitation' and method 'onClick'");
    target.iv_invitation = Utils.castView(view, R.id.iv_invitation, "field 'iv_invitation'", ImageView.class);
    view2131362258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitation_code, "field 'iv_invitation_code' and method 'onClick'");
    target.iv_invitation_code = Utils.castView(view, R.id.iv_invitation_code, "field 'iv_invitation_code'", ImageView.class);
    view2131362259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_time_btn needs the listener as well as the field, because onClick swaps its drawable when
    // create_type flips.
    view = Utils.findRequiredView(source, R.id.tv_time_btn, "field 'tv_time_btn' and method 'onClick'");
    target.tv_time_btn = Utils.castView(view, R.id.tv_time_btn, "field 'tv_time_btn'", TextView.class);
    view2131363102 = view;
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
    MyFansActivity target = this.target;
    // unbind works only once: target is cleared before the fields, so a second call reaches the
    // null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.rvContent = null;
    target.refresh = null;
    target.llEmpty = null;
    target.rl_fansnum = null;
    target.tv_fansnum_text = null;
    target.tv_fansnum = null;
    target.tv_fansnum_unit = null;
    target.rl_recommend_name = null;
    target.tv_recommend_name_text = null;
    target.tv_recommendName = null;
    target.iv_invitation = null;
    target.iv_invitation_code = null;
    target.tv_time_btn = null;

    // Listeners are detached from the kept views rather than from the activity's fields, so this
    // still works after those fields are nulled above.
    view2131362656.setOnClickListener(null);
    view2131362656 = null;
    view2131362258.setOnClickListener(null);
    view2131362258 = null;
    view2131362259.setOnClickListener(null);
    view2131362259 = null;
    view2131363102.setOnClickListener(null);
    view2131363102 = null;
    view2131362821.setOnClickListener(null);
    view2131362821 = null;
  }
}
