// Stand-in for PhotoView 2.x (not served by any registry): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that zooms: pinch to scale between 1x and 3x, double tap to switch between 1x and 2x,
 * and drag to move around the zoomed image.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(getScaleX() > 1f ? 1f : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScaleX() <= 1f) {
                    return false;
                }
                moveTo(getTranslationX() - distanceX, getTranslationY() - distanceY);
                return true;
            }
        });
    }

    /** Zooming is always on; nothing in the app turns it off. */
    public boolean isZoomEnabled() {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gestures are read in the parent's coordinates, which the view's own scale and
        // movement do not change.
        MotionEvent inParent = MotionEvent.obtain(event);
        inParent.transform(getMatrix());
        scaleDetector.onTouchEvent(inParent);
        gestureDetector.onTouchEvent(inParent);
        inParent.recycle();
        // While zoomed the drags move the image, not the pager around it.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f || event.getPointerCount() > 1);
        }
        return true;
    }

    private void zoomTo(float scale) {
        float clamped = Math.max(1f, Math.min(MAX_SCALE, scale));
        setScaleX(clamped);
        setScaleY(clamped);
        moveTo(getTranslationX(), getTranslationY());
    }

    /** Moves the scaled image, keeping its edges outside the view's bounds. */
    private void moveTo(float x, float y) {
        float maxX = getWidth() * (getScaleX() - 1f) / 2f;
        float maxY = getHeight() * (getScaleY() - 1f) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, x)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, y)));
    }
}
