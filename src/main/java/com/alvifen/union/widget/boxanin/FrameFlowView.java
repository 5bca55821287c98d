/*
 * Inflates a layout holding four line images and animates them so highlights appear to flow
 * clockwise around a border. The top and bottom lines slide horizontally in opposite directions
 * over 2000 ms, repeating forever. The left and right lines slide vertically over 1000 ms after a
 * 1000 ms delay. Each repeat of the top animator restarts the vertical set, which keeps the two
 * sets in step. The sets are kept in fields so window attach and detach can restart or cancel
 * them.
 */
package com.alvifen.union.widget.boxanin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvifen.union.R;

/**
 * 流动边框
 */
public class FrameFlowView extends RelativeLayout {

    private AnimatorSet mSetTopBottom;
    private AnimatorSet mSetLeftRight;

    public FrameFlowView(Context context) {
        super(context);
        setupLayoutResource(R.layout.blind_box_frame_flow);
    }

    void setupLayoutResource(int layoutResId) {
        // With a non-null root, inflate attaches the layout's children to this view and returns
        // this view, so the layout params below apply to the FrameFlowView itself.
        View rootView = LayoutInflater.from(getContext()).inflate(layoutResId, this);
        RelativeLayout.LayoutParams params = new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);

        //预先加载，测量宽高
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ImageView iv_anim_move_line_top = (ImageView) rootView.findViewById(R.id.iv_anim_move_line_top);
        ImageView iv_anim_move_line_right = (ImageView) rootView.findViewById(R.id.iv_anim_move_line_right);
        ImageView iv_anim_move_line_bottom = (ImageView) rootView.findViewById(R.id.iv_anim_move_line_bottom);
        ImageView iv_anim_move_line_left = (ImageView) rootView.findViewById(R.id.iv_anim_move_line_left);

        // Sizes are read inside this posted runnable rather than directly in the constructor, so
        // the animators use the sizes the line views have when it runs.
        iv_anim_move_line_right.post(new Runnable() {
            @Override
            public void run() {

                // The top line sweeps from one full width left to one full width right. For a
                // width of 300 it moves from -300 to 300, a 600 px pass.
                final ObjectAnimator animatorTopLeftRight = ObjectAnimator.ofFloat(iv_anim_move_line_top, "translationX", -iv_anim_move_line_top.getWidth(), iv_anim_move_line_top.getWidth());
                animatorTopLeftRight.setRepeatCount(ObjectAnimator.INFINITE);

                // This animator has no repeat count, so it runs once per start of its set and
                // depends on the listener below to run again.
                final ObjectAnimator animatorRightUpDown = ObjectAnimator.ofFloat(iv_anim_move_line_right, "translationY", -iv_anim_move_line_right.getHeight(), iv_anim_move_line_right.getHeight());
                // The bottom line runs right to left and the left line runs bottom to top,
                // opposite to their partners, which gives the clockwise circuit.
                final ObjectAnimator animatorBottomLeftRight = ObjectAnimator.ofFloat(iv_anim_move_line_bottom, "translationX", iv_anim_move_line_bottom.getWidth(), -iv_anim_move_line_bottom.getWidth());
                animatorBottomLeftRight.setRepeatCount(ObjectAnimator.INFINITE);

                final ObjectAnimator animatorLeftUpDown = ObjectAnimator.ofFloat(iv_anim_move_line_left, "translationY", iv_anim_move_line_left.getHeight(), -iv_anim_move_line_left.getHeight());

                AnimatorSet animatorSetTopBottom = new AnimatorSet();
                animatorSetTopBottom.playTogether(animatorTopLeftRight, animatorBottomLeftRight);
                // The set's duration overrides each child's own duration.
                animatorSetTopBottom.setDuration(2000);
                animatorSetTopBottom.setInterpolator(new LinearInterpolator());
                animatorSetTopBottom.start();

                final AnimatorSet animatorSetLeftRight = new AnimatorSet();
                animatorSetLeftRight.playTogether(animatorLeftUpDown, animatorRightUpDown);
                animatorSetLeftRight.setDuration(1000);
                // The delay makes the vertical pass fill the second half of each 2000 ms
                // horizontal pass.
                animatorSetLeftRight.setStartDelay(1000);
                animatorSetLeftRight.setInterpolator(new LinearInterpolator());
                animatorSetLeftRight.start();
                // The fields stay null until this runnable runs, which is why the attach and
                // detach callbacks check for null.
                mSetTopBottom = animatorSetTopBottom;
                mSetLeftRight = animatorSetLeftRight;

                //监听
                animatorTopLeftRight.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        // This fires every 2000 ms and reruns the vertical set with its 1000 ms
                        // delay, because that set does not repeat on its own.
                        animatorSetLeftRight.start();
                    }
                });
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only mSetTopBottom is checked, because both fields are assigned together. The isStarted
        // check prevents restarting sets that are already running.
        if (mSetTopBottom != null && !mSetTopBottom.isStarted()) {
            mSetTopBottom.start();
            mSetLeftRight.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The sets are cancelled on detach because the horizontal animators repeat infinitely and
        // would otherwise keep running.
        if (mSetTopBottom != null) {
            mSetTopBottom.cancel();
            mSetLeftRight.cancel();
        }
        super.onDetachedFromWindow();
    }

}
