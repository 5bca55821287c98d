// Stand-in for GSYVideoPlayer (not served by any registry): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/** Keeps track of the players that are playing so that they can all be released at once. */
public class GSYVideoManager {

    private static final Set<StandardGSYVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<>());

    private GSYVideoManager() {
    }

    /** Called by a player that starts playing. */
    public static synchronized void register(StandardGSYVideoPlayer player) {
        PLAYERS.add(player);
    }

    /** Stops every player that was started and frees its media. */
    public static void releaseAllVideos() {
        List<StandardGSYVideoPlayer> players;
        synchronized (GSYVideoManager.class) {
            players = new ArrayList<>(PLAYERS);
            PLAYERS.clear();
        }
        for (StandardGSYVideoPlayer player : players) {
            player.release();
        }
    }
}
