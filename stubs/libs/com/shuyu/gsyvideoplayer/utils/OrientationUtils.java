// Stand-in for GSYVideoPlayer (not served by any registry): only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

/**
 * Turns the activity with the device while a video shows. The app declares one but never builds it,
 * so only releaseListener is called, and only on a null-checked field.
 */
public class OrientationUtils {

    public void releaseListener() {
    }
}
