/*
 * Connects SettingActivity's annotated fields and its onClick method to views in a layout. The
 * constructor finds each id under the source view, type-checks it and assigns it to its field. For
 * every clickable id it also keeps the view and installs a debouncing listener that forwards to
 * target.onClick. There are nine clickable ids. Two of them, ll_to_permission_url and
 * ll_to_permission, have no field and get only the listener. unbind reverses all of this, and
 * calling it a second time throws.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.alvifen.union.util.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The presence of a target marks the bindings as live. unbind sets it to null, and that is how a
   * repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * The clickable views are stored only so that unbind can remove their listeners later.
   */
  private View ivBackView;

  private View llCountSafetyView;

  private View btnLogoutView;

  private View llVersionView;

  private View llSwitchLanguageView;

  private View llSettingDataView;

  private View llSettingAddressView;

  private View llToPermissionUrlView;

  private View llToPermissionView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing. castView then
    // checks that the view is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'titleLeftBack' and method 'onClick'");
    target.titleLeftBack = Utils.castView(view, R.id.iv_back, "field 'titleLeftBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, then hands the tapped view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and type-checked in one step, with no listener and no
    // stored reference.
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextview'", TextView.class);
    target.nivHead = Utils.findRequiredViewAsType(source, R.id.niv_head, "field 'nivHead'", CircleImageView.class);
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tvRegisterDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_count_safety, "field 'llCountSafety' and method 'onClick'");
    target.llCountSafety = Utils.castView(view, R.id.ll_count_safety, "field 'llCountSafety'", LinearLayout.class);
    llCountSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_version_number, "field 'llVersion' and method 'onClick'");
    target.llVersion = Utils.castView(view, R.id.ll_version_number, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_language, "field 'll_switch_language' and method 'onClick'");
    target.ll_switch_language = Utils.castView(view, R.id.ll_switch_language, "field 'll_switch_language'", LinearLayout.class);
    llSwitchLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_first has no listener and serves only as the parent view for showing the logout popup.
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_data, "field 'll_setting_data' and method 'onClick'");
    target.ll_setting_data = Utils.castView(view, R.id.ll_setting_data, "field 'll_setting_data'", LinearLayout.class);
    llSettingDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_isupdate = Utils.findRequiredViewAsType(source, R.id.tv_isupdate, "field 'tv_isupdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_address, "field 'll_setting_address' and method 'onClick'");
    target.ll_setting_address = Utils.castView(view, R.id.ll_setting_address, "field 'll_setting_address'", LinearLayout.class);
    llSettingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row gets no field in SettingActivity. It is looked up only to attach the click
    // forwarder.
    view = Utils.findRequiredView(source, R.id.ll_to_permission_url, "method 'onClick'");
    llToPermissionUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_permission, "method 'onClick'");
    llToPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so that the fields and listeners below are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The check runs before anything is cleared, so a second call throws without touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, SettingActivity's bound fields are null, and code that runs later and reads them
    // would get null.
    target.titleLeftBack = null;
    target.titleTextview = null;
    target.nivHead = null;
    target.tvRegisterDate = null;
    target.llCountSafety = null;
    target.btnLogout = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.ll_switch_language = null;
    target.ll_first = null;
    target.ll_setting_data = null;
    target.tv_isupdate = null;
    target.ll_setting_address = null;

    // Each stored view loses its listener, so a click that arrives after unbind no longer reaches
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCountSafetyView.setOnClickListener(null);
    llCountSafetyView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llSwitchLanguageView.setOnClickListener(null);
    llSwitchLanguageView = null;
    llSettingDataView.setOnClickListener(null);
    llSettingDataView = null;
    llSettingAddressView.setOnClickListener(null);
    llSettingAddressView = null;
    llToPermissionUrlView.setOnClickListener(null);
    llToPermissionUrlView = null;
    llToPermissionView.setOnClickListener(null);
    llToPermissionView = null;
  }
}
