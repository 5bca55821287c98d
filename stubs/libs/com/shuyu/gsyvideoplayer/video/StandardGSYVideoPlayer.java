// Stand-in for GSYVideoPlayer (not served by any registry): only the members this app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Video player on the framework VideoView: a thumbnail until playback starts, a top bar with a back
 * button and the title, and a full-screen button in the bottom corner whose action the caller sets.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView fullscreenButton;
    private String url;
    private int pausedPosition = -1;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(mp -> thumbContainer.setVisibility(VISIBLE));
        videoView.setOnErrorListener((mp, what, extra) -> {
            thumbContainer.setVisibility(VISIBLE);
            return true;
        });

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageDrawable(icon(backArrow()));
        backButton.setPadding(dp(10), dp(10), dp(10), dp(10));
        topBar.addView(backButton, new LinearLayout.LayoutParams(dp(44), dp(44)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageDrawable(icon(fullscreenCorners()));
        fullscreenButton.setPadding(dp(10), dp(10), dp(10), dp(10));
        addView(fullscreenButton, new LayoutParams(dp(44), dp(44), Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Sets the video to play and its title. The framework player buffers the stream itself, so
     * cacheWithPlay asks for nothing more. Answers whether there is a video to play.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        pausedPosition = -1;
        return !TextUtils.isEmpty(url);
    }

    /** Shows the view in place of the video until playback starts. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The app only clears the callback, and the player keeps none. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    /** Starts the video set with setUp from its beginning. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pausedPosition = -1;
        thumbContainer.setVisibility(GONE);
        videoView.setVideoPath(url);
        videoView.start();
        GSYVideoManager.register(this);
    }

    /** Pauses a playing video and keeps its position for onVideoResume. */
    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    /** Goes on from where onVideoPause stopped the video. */
    public void onVideoResume() {
        if (pausedPosition >= 0) {
            videoView.seekTo(pausedPosition);
            videoView.start();
            pausedPosition = -1;
        }
    }

    /** Stops the video, frees its media and shows the thumbnail again. */
    public void release() {
        videoView.stopPlayback();
        pausedPosition = -1;
        thumbContainer.setVisibility(VISIBLE);
    }

    private Drawable icon(Path path) {
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 24, 24));
        Paint paint = drawable.getPaint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        drawable.setIntrinsicWidth(dp(24));
        drawable.setIntrinsicHeight(dp(24));
        return drawable;
    }

    private static Path backArrow() {
        Path path = new Path();
        path.moveTo(15, 4);
        path.lineTo(7, 12);
        path.lineTo(15, 20);
        return path;
    }

    private static Path fullscreenCorners() {
        Path path = new Path();
        path.moveTo(3, 9);
        path.lineTo(3, 3);
        path.lineTo(9, 3);
        path.moveTo(15, 3);
        path.lineTo(21, 3);
        path.lineTo(21, 9);
        path.moveTo(21, 15);
        path.lineTo(21, 21);
        path.lineTo(15, 21);
        path.moveTo(9, 21);
        path.lineTo(3, 21);
        path.lineTo(3, 15);
        return path;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
