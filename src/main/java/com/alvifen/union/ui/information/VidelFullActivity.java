/*
 * Plays the video_url from the launching intent full screen, with image_url loaded into a new
 * ImageView as the thumbnail, and starts playback as soon as the activity is created. Pause and
 * resume follow the activity lifecycle. The player's back button routes to onBackPressed, which
 * detaches the player's callbacks before the activity finishes. onDestroy releases every video
 * held by GSYVideoManager.
 */
package com.alvifen.union.ui.information;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alvifen.union.R;
import com.alvifen.union.util.GlideUtils;

public class VidelFullActivity extends Activity {
    Activity mActivity;
    StandardGSYVideoPlayer video_player;
    String image_url;
    String video_url;
    OrientationUtils orientationUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_video);
        mActivity = this;
        video_player = findViewById(R.id.video_player);
        image_url = getIntent().getStringExtra("image_url");
        video_url = getIntent().getStringExtra("video_url");
        // Built in code rather than inflated, because the player only needs a view to host the
        // thumbnail.
        ImageView imageView = new ImageView(this);
        GlideUtils.showImg(mActivity, image_url, imageView);
        video_player.setThumbImageView(imageView);
        video_player.setUp(video_url, true, "");
        video_player.getBackButton().setVisibility(View.VISIBLE);
        //设置返回按键功能
        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Playback starts immediately, so the thumbnail is shown only until the video begins.
        video_player.startPlayLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        video_player.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        video_player.onVideoPause();
    }

    @Override
    public void onBackPressed() {
        // Callbacks are cleared before finishing so the player no longer reports events to an
        // activity that is closing.
        video_player.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
