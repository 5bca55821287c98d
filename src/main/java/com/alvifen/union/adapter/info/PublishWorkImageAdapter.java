/*
 * Shows picked media items in one layout, either as a playing video or as a still image; the
 * choice comes from the type given to the constructor and applies to every row of the adapter
 * alike.
 */
package com.alvifen.union.adapter.info;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alvifen.union.R;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.StringUtil;

import java.util.List;

public class PublishWorkImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * 1 means video rows and any other value means image rows; the constructor always overwrites
     * this default.
     */
    int type=1;
    Context mContext;
    public PublishWorkImageAdapter(@Nullable List<LocalMedia> data, int type, Context mContext) {
        super(R.layout.item_publish_work_image, data);
        this.type=type;
        this.mContext=mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        if (type==1){
            helper.getView(R.id.iv_video).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_video_progress).setVisibility(View.GONE);
            System.out.println("----adapter.url="+item.getPath());
            // Each bind calls startPlayLogic, so playback starts whenever the row is bound, and
            // the title, fullscreen and back controls are hidden again each time; an empty path
            // skips player setup and leaves the player shown.
            if (!StringUtil.isEmpty(item.getPath())){
                String video_url=item.getPath();
                StandardGSYVideoPlayer videoplayer=helper.getView(R.id.iv_video);
                videoplayer.setUp(video_url, true, "");
                videoplayer.getTitleTextView().setVisibility(View.GONE);
                videoplayer.getFullscreenButton().setVisibility(View.GONE);
                videoplayer.getBackButton().setVisibility(View.GONE);
                videoplayer.startPlayLogic();
            }
        }else {
            helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);

            // Image rows load getCompressPath, whereas video rows use getPath.
            GlideUtils.showImg(mContext,item.getCompressPath(),helper.getView(R.id.iv_image));
        }



    }

}
