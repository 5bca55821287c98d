// Stand-in for BGASwipeBackLayout (not served by any registry): only the members this app calls.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Swipe-back for one activity. Once the activity has started, its window content is put into a
 * layout that lets it be dragged to the right (from the left edge only, if so set); let go past
 * the threshold it slides out and the delegate is told, otherwise it slides back. A shadow drawable
 * can mark the content's left edge while it moves.
 */
public class BGASwipeBackHelper {

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;
    private final Delegate delegate;
    private boolean swipeBackEnable = true;
    private boolean onlyTrackingLeftEdge = true;
    /**
     * Zero by default, so no shadow is drawn until setShadowResId is called, while the library
     * starts with a shadow drawable of its own.
     */
    private int shadowResId;
    private boolean needShowShadow = true;
    private boolean shadowAlphaGradient = true;
    private float swipeBackThreshold = 0.3f;
    private SwipeBackLayout layout;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        // The content exists only after onCreate, so the layout goes in when the activity starts.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity a) {
                if (a == activity && layout == null && delegate.isSupportSwipeBack()) {
                    attach();
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity a) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity a) {
                if (a == activity) {
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean onlyTrackingLeftEdge) {
        this.onlyTrackingLeftEdge = onlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean weChatStyle) {
        // The argument is ignored in this stub; in the library it chooses whether the previous
        // activity slides along with the swipe.
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        this.shadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean needShowShadow) {
        this.needShowShadow = needShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean shadowAlphaGradient) {
        this.shadowAlphaGradient = shadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        swipeBackThreshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        // The argument is ignored in this stub, while the library uses it to fit its layout around
        // the navigation bar.
        return this;
    }

    /** True while the content is being dragged or is sliding after being let go. */
    public boolean isSliding() {
        return layout != null && layout.dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE;
    }

    /** Finishes the activity after a completed swipe; the content has already slid out. */
    public void swipeBackward() {
        activity.finish();
        // No exit animation runs here, where the library plays its own swipe-back transition.
        activity.overridePendingTransition(0, 0);
    }

    /** Finishes the activity, sliding it out to the right. */
    public void backward() {
        activity.finish();
        // This stub uses the platform's slide animations, not the library's own backward animation
        // resources.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    private void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) {
            return;
        }
        View content = decor.getChildAt(0);
        layout = new SwipeBackLayout(activity, content);
        decor.removeView(content);
        layout.addView(content);
        decor.addView(layout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private class SwipeBackLayout extends FrameLayout {

        private final View content;
        private final ViewDragHelper dragHelper;
        private float slideOffset;
        private Drawable shadow;
        private final Runnable settle = new Runnable() {
            @Override
            public void run() {
                if (dragHelper.continueSettling(false)) {
                    postOnAnimation(this);
                }
            }
        };

        SwipeBackLayout(Context context, View content) {
            super(context);
            this.content = content;
            dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(@NonNull View child, int pointerId) {
                    return child == SwipeBackLayout.this.content && canSwipe() && !onlyTrackingLeftEdge;
                }

                @Override
                public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                    if (canSwipe()) {
                        dragHelper.captureChildView(SwipeBackLayout.this.content, pointerId);
                    }
                }

                @Override
                public int getViewHorizontalDragRange(@NonNull View child) {
                    return getWidth();
                }

                @Override
                public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                    return Math.max(0, Math.min(getWidth(), left));
                }

                @Override
                public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                    return child.getTop();
                }

                @Override
                public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                    slideOffset = getWidth() == 0 ? 0 : (float) left / getWidth();
                    delegate.onSwipeBackLayoutSlide(slideOffset);
                    invalidate();
                }

                @Override
                public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                    boolean out = slideOffset > swipeBackThreshold
                            || (xvel > dragHelper.getMinVelocity() && slideOffset > 0);
                    if (dragHelper.settleCapturedViewAt(out ? getWidth() : 0, releasedChild.getTop())) {
                        postOnAnimation(settle);
                    }
                }

                @Override
                public void onViewDragStateChanged(int state) {
                    if (state != ViewDragHelper.STATE_IDLE) {
                        return;
                    }
                    if (slideOffset >= 1f) {
                        delegate.onSwipeBackLayoutExecuted();
                    } else if (slideOffset <= 0f) {
                        delegate.onSwipeBackLayoutCancel();
                    }
                }
            });
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        }

        private boolean canSwipe() {
            return swipeBackEnable && delegate.isSupportSwipeBack();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canSwipe() && dragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!canSwipe()) {
                return super.onTouchEvent(event);
            }
            // Touches no child took are kept, so that a drag starting at the edge can be followed.
            dragHelper.processTouchEvent(event);
            return true;
        }


        @Override
        protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
            boolean drawn = super.drawChild(canvas, child, drawingTime);
            if (child == content && needShowShadow && shadowResId != 0 && child.getLeft() > 0) {
                if (shadow == null) {
                    shadow = ContextCompat.getDrawable(getContext(), shadowResId);
                }
                if (shadow != null) {
                    shadow.setBounds(child.getLeft() - shadow.getIntrinsicWidth(), child.getTop(),
                            child.getLeft(), child.getBottom());
                    shadow.setAlpha(shadowAlphaGradient ? (int) (255 * (1f - slideOffset)) : 255);
                    shadow.draw(canvas);
                }
            }
            return drawn;
        }
    }
}
