// Stand-in for GSYVideoPlayer (not served by any registry): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** The player's callback type; the app only ever clears it (setVideoAllCallBack(null)), so it has no members here. */
public interface VideoAllCallBack {
}
