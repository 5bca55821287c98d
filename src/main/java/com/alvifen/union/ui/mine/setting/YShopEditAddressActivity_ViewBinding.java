/*
 * Binds the edit-address screen's layout views to fields of a YShopEditAddressActivity and routes
 * every click on its tappable views to that activity's single onClick method. The constructor
 * looks up each view by id, casts it into the matching target field, and where a click is wanted
 * attaches a debouncing listener and keeps the view in a private field. unbind later reverses
 * this: it clears the target's fields, detaches every listener and drops the kept views, and it
 * may run only once per binding.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

/**
 * Implementing Unbinder lets the owner hold this object and call unbind when the views are no
 * longer needed.
 */
public class YShopEditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private YShopEditAddressActivity target;

  /**
   * Each view given a click listener is kept here so unbind can detach it later; five of them
   * (back, address row, contacts, and the two clipboard actions) have no field on the target, so
   * these fields are the only references to them.
   */
  private View homeView;
  private View companyView;
  private View schoolView;
  private View addressDefaultView;
  private View emptyView;
  private View deleteView;
  private View showClipboardView;
  private View submissionView;
  private View backView;
  private View addressView;
  private View contactsView;
  private View delClipboardView;
  private View submitClipboardView;

  @UiThread
  public YShopEditAddressActivity_ViewBinding(YShopEditAddressActivity target) {
    // Uses the window's decor view as the search root, so every required id must already be in the
    // layout, meaning this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YShopEditAddressActivity_ViewBinding(final YShopEditAddressActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only describes the binding in the error raised when the id is missing or the
    // view has another type.
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title_textview'", TextView.class);
    // Click views are fetched once and the same object is cast into the field, stored for unbind
    // and given the listener, so all three refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tv_home' and method 'onClick'");
    target.tv_home = Utils.castView(view, R.id.tv_home, "field 'tv_home'", TextView.class);
    homeView = view;
    // The debouncing listener swallows a second click that arrives before the first one finishes
    // being handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method, so the activity must tell the views apart by
        // the clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'onClick'");
    target.tv_company = Utils.castView(view, R.id.tv_company, "field 'tv_company'", TextView.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tv_school' and method 'onClick'");
    target.tv_school = Utils.castView(view, R.id.tv_school, "field 'tv_school'", TextView.class);
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_default, "field 'tv_address_default' and method 'onClick'");
    target.tv_address_default = Utils.castView(view, R.id.tv_address_default, "field 'tv_address_default'", TextView.class);
    addressDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views only receive a field and no listener, so unbind merely nulls them.
    target.tv_address_city = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'tv_address_city'", TextView.class);
    target.ll_address_first = Utils.findRequiredViewAsType(source, R.id.ll_address_first, "field 'll_address_first'", LinearLayout.class);
    target.et_address_name = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'et_address_name'", EditText.class);
    target.et_address_phone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'et_address_phone'", EditText.class);
    target.et_address_msg = Utils.findRequiredViewAsType(source, R.id.et_address_msg, "field 'et_address_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_empty, "field 'iv_empty' and method 'onClick'");
    target.iv_empty = Utils.castView(view, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both clipboard fields are plain lookups; the toggle that shows the clipboard area is bound
    // next with a listener.
    target.ed_clipboare = Utils.findRequiredViewAsType(source, R.id.ed_clipboare, "field 'ed_clipboare'", EditText.class);
    target.rl_clipboare = Utils.findRequiredViewAsType(source, R.id.rl_clipboare, "field 'rl_clipboare'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_is_show_clipboare, "field 'll_is_show_clipboare' and method 'onClick'");
    target.ll_is_show_clipboare = Utils.castView(view, R.id.ll_is_show_clipboare, "field 'll_is_show_clipboare'", LinearLayout.class);
    showClipboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_address_city_hint = Utils.findRequiredViewAsType(source, R.id.tv_address_city_hint, "field 'tv_address_city_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submission, "field 'btn_submission' and method 'onClick'");
    target.btn_submission = Utils.castView(view, R.id.btn_submission, "field 'btn_submission'", Button.class);
    submissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click is bound here, so the activity has no field for the back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addres, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contacts, "method 'onClick'");
    contactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_clipboare, "method 'onClick'");
    delClipboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last click binding; adding a new one means adding a field above and a matching detach
    // step in unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit_clipboare, "method 'onClick'");
    submitClipboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the activity's fields and listeners
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the fields below are still reached
    // through the local.
    YShopEditAddressActivity target = this.target;
    // A second call finds the target already null and fails here instead of dereferencing the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from keeping the old views alive after unbinding.
    target.title_textview = null;
    target.tv_home = null;
    target.tv_company = null;
    target.tv_school = null;
    target.tv_address_default = null;
    target.tv_address_city = null;
    target.ll_address_first = null;
    target.et_address_name = null;
    target.et_address_phone = null;
    target.et_address_msg = null;
    target.iv_empty = null;
    target.ll_delete = null;
    target.ed_clipboare = null;
    target.rl_clipboare = null;
    target.ll_is_show_clipboare = null;
    target.tv_address_city_hint = null;
    target.btn_submission = null;

    // Each anonymous listener captures the activity, so removing it breaks the view-to-activity
    // reference; the order among these pairs does not matter, but each view must be detached
    // before its field is nulled.
    homeView.setOnClickListener(null);
    homeView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    addressDefaultView.setOnClickListener(null);
    addressDefaultView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    showClipboardView.setOnClickListener(null);
    showClipboardView = null;
    submissionView.setOnClickListener(null);
    submissionView = null;
    backView.setOnClickListener(null);
    backView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    contactsView.setOnClickListener(null);
    contactsView = null;
    delClipboardView.setOnClickListener(null);
    delClipboardView = null;
    submitClipboardView.setOnClickListener(null);
    submitClipboardView = null;
  }
}
