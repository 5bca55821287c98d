// Stand-in for GSYVideoPlayer (not served by any registry): only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Turns the activity with the device while a video shows: landscape either way round, or
 * portrait, until releaseListener.
 */
public class OrientationUtils {

    private final OrientationEventListener listener;

    public OrientationUtils(Activity activity) {
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                int wanted;
                if (degrees >= 60 && degrees <= 120) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (degrees >= 240 && degrees <= 300) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (degrees <= 30 || degrees >= 330) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    return;
                }
                if (activity.getRequestedOrientation() != wanted) {
                    activity.setRequestedOrientation(wanted);
                }
            }
        };
        listener.enable();
    }

    public void releaseListener() {
        listener.disable();
    }
}
