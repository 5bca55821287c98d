/*
 * Connects InformationVideoDetailsMainActivity to its layout. The constructor looks up each view
 * under a root, stores seven of them in the activity's fields and sends clicks from six views to
 * target.onClick, keeping those six in its own fields. unbind reverses this by nulling the
 * activity's fields and removing the listeners, and it may run only once per binding.
 */
package com.alvifen.union.ui.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.alvifen.union.widget.RatioVideoView;

public class InformationVideoDetailsMainActivity_ViewBinding implements Unbinder {
  private InformationVideoDetailsMainActivity target;

  /**
   * These six fields exist only so unbind can detach the click listeners; three of them hold views
   * the activity keeps no field for.
   */
  private View view7f09006a;

  private View view7f090126;

  private View view7f090545;

  private View view7f090075;

  private View view7f090141;

  private View view7f09012a;

  @UiThread
  public InformationVideoDetailsMainActivity_ViewBinding(
      InformationVideoDetailsMainActivity activity) {
    // Uses the window's decor view as the root, so the layout must already be set or every
    // required lookup fails.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public InformationVideoDetailsMainActivity_ViewBinding(
      final InformationVideoDetailsMainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.tv_playback_numbers = Utils.findRequiredViewAsType(source, R.id.tv_playback_numbers, "field 'tv_playback_numbers'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_img, "field 'collect_img' and method 'onClick'");
    target.collect_img = Utils.castView(view, R.id.collect_img, "field 'collect_img'", ImageView.class);
    view7f09006a = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onClick, which
    // then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.give_the_thumbs_up_img, "field 'give_the_thumbs_up_img' and method 'onClick'");
    target.give_the_thumbs_up_img = Utils.castView(view, R.id.give_the_thumbs_up_img, "field 'give_the_thumbs_up_img'", ImageView.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_btn, "field 'player_btn' and method 'onClick'");
    target.player_btn = Utils.castView(view, R.id.player_btn, "field 'player_btn'", ImageView.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view_1, "field 'mVideoView'", RatioVideoView.class);
    // title_left_back, assist_img and download_img are looked up only for their clicks, so no
    // activity field is set for them.
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    view7f090545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assist_img, "method 'onClick'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_img, "method 'onClick'");
    view7f090141 = view;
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
    InformationVideoDetailsMainActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners removes the references that the views and this object hold
    // to the activity.
    target.textContent = null;
    target.tv_playback_numbers = null;
    target.tv_create_time = null;
    target.collect_img = null;
    target.give_the_thumbs_up_img = null;
    target.player_btn = null;
    target.mVideoView = null;

    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f090545.setOnClickListener(null);
    view7f090545 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
  }
}
