/*
 * ViewPager that catches any exception from the base touch handling instead of letting it
 * propagate.
 */
package com.alvifen.union.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ImageOriginPager extends ViewPager {
    public ImageOriginPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageOriginPager(Context context) {
        super(context);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // If the base interception throws, the pager reports no interception, so the gesture stays
        // with the child view.
        try{
            return super.onInterceptTouchEvent(event);
        }catch (Exception e){
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try{
            return super.onTouchEvent(event);
        }catch (Exception e){
        }
        // A throw during touch handling reports the event as unconsumed.
        return false;
    }
}
