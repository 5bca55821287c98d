/*
 * Connects the four view fields of a fans-list row holder to views in its inflated layout, and
 * clears those fields again on unbind.
 */
package com.alvifen.union.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.alvifen.union.util.CircleImageView;

public class MyFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFansAdapter.ViewHolder target;

  @UiThread
  public MyFansAdapter$ViewHolder_ViewBinding(MyFansAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and of the given class, or it throws; the quoted
    // field name goes into the error message.
    target.headerImgUrl = Utils.findRequiredViewAsType(source, R.id.header_img_url, "field 'headerImgUrl'", CircleImageView.class);
    target.tvCellphone = Utils.findRequiredViewAsType(source, R.id.tv_cellphone, "field 'tvCellphone'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.ll_medal_list = Utils.findRequiredViewAsType(source, R.id.ll_medal_list, "field 'll_medal_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImgUrl = null;
    target.tvCellphone = null;
    target.tvCreateDate = null;
    target.ll_medal_list = null;
  }
}
