/*
 * Looks up PersonalDataActivity's views from a root view, assigns seven of them to the activity's
 * fields and attaches four debounced listeners. Construction must come after the activity's layout
 * is in place, because each lookup throws IllegalStateException when its id is absent or its view
 * has another class. unbind undoes both steps once; the view fields here exist only for that undo.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.alvifen.union.util.CircleImageView;

/**
 * Binds PersonalDataActivity's views and sends clicks on back and the avatar, nickname and sex rows
 * to its single onClick.
 */
public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call and
   * throw.
   */
  private PersonalDataActivity target;

  private View backView;

  private View headView;

  private View nicknameView;

  private View sexView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing iv_back
    // says both bindings needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'titleLeftBack' and method 'onClick'");
    target.titleLeftBack = Utils.castView(view, R.id.iv_back, "field 'titleLeftBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a tap that follows another before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextview'", TextView.class);
    target.nivHead = Utils.findRequiredViewAsType(source, R.id.niv_head, "field 'nivHead'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_invitation_code = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tv_invitation_code'", TextView.class);
    // rl_head gets no field; it is looked up only to carry the click, and headView keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onClick'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    sexView = view;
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
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.nivHead = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_phone = null;
    target.tv_invitation_code = null;

    // Removing each listener lets go of the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    headView.setOnClickListener(null);
    headView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
  }
}
