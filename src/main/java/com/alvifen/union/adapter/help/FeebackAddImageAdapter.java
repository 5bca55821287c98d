/*
 * Shows picked local media as feedback image thumbnails, one per list entry, using the
 * single-image item layout. convert makes the image view visible and loads the entry's compressed
 * file path into it through GlideUtils.
 */
package com.alvifen.union.adapter.help;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.alvifen.union.R;
import com.alvifen.union.util.GlideUtils;

import java.util.List;

public class FeebackAddImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {


    public FeebackAddImageAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.help_center_feedback_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
        GlideUtils.showImg(mContext, item.getCompressPath(), helper.getView(R.id.iv_image));
    }

}
