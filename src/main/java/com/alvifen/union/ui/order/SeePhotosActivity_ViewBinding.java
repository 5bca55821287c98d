/*
 * Connects SeePhotosActivity's annotated view fields to the views of a layout and routes clicks on
 * the download and back views to the activity's onClick. The constructor looks up each view by id,
 * stores it in the activity and, for the two clickable views, keeps its own reference and sets a
 * click listener. unbind undoes all of this in one pass and may run once per binding.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.alvifen.union.widget.ImageOriginPager;

public class SeePhotosActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private SeePhotosActivity target;

  private View viewDownloadPhoto;

  private View viewBack;

  @UiThread
  public SeePhotosActivity_ViewBinding(SeePhotosActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeePhotosActivity_ViewBinding(final SeePhotosActivity target, View source) {
    this.target = target;

    View view;
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ImageOriginPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download_photo, "field 'tv_download_photo' and method 'onClick'");
    target.tv_download_photo = Utils.castView(view, R.id.tv_download_photo, "field 'tv_download_photo'", TextView.class);
    // Kept so unbind can detach the listener after the activity field is cleared.
    viewDownloadPhoto = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so a double
    // tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeePhotosActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tv_num = null;
    target.tv_download_photo = null;
    target.iv_back = null;

    // Removing the listeners stops them from calling into the activity after it is unbound.
    viewDownloadPhoto.setOnClickListener(null);
    viewDownloadPhoto = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
