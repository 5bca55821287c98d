/*
 * Connects a SetNickNameActivity to its layout. It finds the title views, the nickname field and
 * the clear icon and stores them in the activity. It hooks the save button to the activity's
 * onClick. unbind nulls those fields, detaches the save listener, and throws if called twice.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class SetNickNameActivity_ViewBinding implements Unbinder {
  private SetNickNameActivity target;

  private View view7f0c0106;

  @UiThread
  public SetNickNameActivity_ViewBinding(SetNickNameActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNickNameActivity_ViewBinding(final SetNickNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail immediately, naming the
    // field.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.iv_delede = Utils.findRequiredViewAsType(source, R.id.iv_delede, "field 'iv_delede'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view7f0c0106 = view;
    // A debounced listener suppresses rapid repeat taps, so one burst of taps on save leads to one
    // onClick.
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
    SetNickNameActivity target = this.target;
    // target is null only after an earlier unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.etNickName = null;
    target.iv_delede = null;

    view7f0c0106.setOnClickListener(null);
    view7f0c0106 = null;
  }
}
