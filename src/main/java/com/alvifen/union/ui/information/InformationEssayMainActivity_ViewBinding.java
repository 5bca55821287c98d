/*
 * Wires InformationEssayMainActivity to its layout: the constructor fills thirteen view fields and
 * attaches four click listeners, and unbind reverses both. The target is held until unbind, which
 * nulls the activity's fields, detaches the listeners through the views kept here and clears
 * target, so a later call fails.
 */
package com.alvifen.union.ui.information;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

/**
 * Binds the article screen's views and routes the collect, like, assist and back clicks to
 * onClick. A view missing from the layout makes its lookup throw at bind time.
 */
public class InformationEssayMainActivity_ViewBinding implements Unbinder {
  private InformationEssayMainActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewCollectImg;

  /**
   * Like viewCollectImg, these keep the clickable views reachable after the activity's own fields
   * are nulled.
   */
  private View viewGiveTheThumbsUpImg;

  private View viewAssistImg;

  private View viewTitleLeftBack;

  @UiThread
  public InformationEssayMainActivity_ViewBinding(InformationEssayMainActivity target) {
    // Uses the window's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationEssayMainActivity_ViewBinding(final InformationEssayMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; the quoted text names the field in
    // the error thrown when the id is absent or of the wrong type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.read_num = Utils.findRequiredViewAsType(source, R.id.read_num, "field 'read_num'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    // One lookup serves both the field and the click source, with castView checking the type
    // separately, so the same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.collect_img, "field 'collect_img' and method 'onClick'");
    target.collect_img = Utils.castView(view, R.id.collect_img, "field 'collect_img'", ImageView.class);
    // Kept so unbind can still remove this listener after target.collect_img has been set to null.
    viewCollectImg = view;
    // Butter Knife's debouncing listener drops a click that comes before it re-enables, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which must tell the views apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.give_the_thumbs_up_img, "field 'give_the_thumbs_up_img' and method 'onClick'");
    target.give_the_thumbs_up_img = Utils.castView(view, R.id.give_the_thumbs_up_img, "field 'give_the_thumbs_up_img'", ImageView.class);
    viewGiveTheThumbsUpImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assist_img, "field 'assist_img' and method 'onClick'");
    target.assist_img = Utils.castView(view, R.id.assist_img, "field 'assist_img'", ImageView.class);
    viewAssistImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header_img = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'header_img'", ImageView.class);
    target.type_name = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
    target.type_desc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'type_desc'", TextView.class);
    // Bound as a plain View, so no cast is done and any view type with this id is accepted.
    target.bg_view = Utils.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
    // The back button gets only a listener and no activity field, so this kept reference is the
    // only one.
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    viewTitleLeftBack = view;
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
    InformationEssayMainActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.title = null;
    target.read_num = null;
    target.create_time = null;
    target.scrollview = null;
    target.title_textview = null;
    target.collect_img = null;
    target.give_the_thumbs_up_img = null;
    target.assist_img = null;
    target.header_img = null;
    target.type_name = null;
    target.type_desc = null;
    target.bg_view = null;

    // Removing the listeners stops views that outlive the activity from calling onClick on it.
    viewCollectImg.setOnClickListener(null);
    viewCollectImg = null;
    viewGiveTheThumbsUpImg.setOnClickListener(null);
    viewGiveTheThumbsUpImg = null;
    viewAssistImg.setOnClickListener(null);
    viewAssistImg = null;
    viewTitleLeftBack.setOnClickListener(null);
    viewTitleLeftBack = null;
  }
}
