/*
 * Binds five views of PermissionInfoActivity's layout into its fields and clears them again in
 * unbind. Lookups are rooted at the decor view when only the activity is given. No click listeners
 * are installed, so unbind only nulls fields. Each lookup is required, so a missing id or a view
 * of the wrong type fails during construction.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class PermissionInfoActivity_ViewBinding implements Unbinder {
  private PermissionInfoActivity target;

  @UiThread
  public PermissionInfoActivity_ViewBinding(PermissionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionInfoActivity_ViewBinding(PermissionInfoActivity target, View source) {
    this.target = target;

    // The field names do not match the ids: titleLeftBack comes from iv_back and titleTextview
    // from tv_title.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextview'", TextView.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    target.rl_3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl_3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionInfoActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.rl_3 = null;
  }
}
