// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

import java.util.LinkedHashSet;
import java.util.Set;

/** The media players that the player views of the app hold open. */
public final class GSYVideoManager {
    /**
     * Keeps a set of players, where GSYVideoPlayer's manager keeps one player shared by all views.
     */
    private static final Set<MediaPlayer> OPEN = new LinkedHashSet<>();

    private GSYVideoManager() {
    }

    /** A player view opened this media player. */
    public static synchronized void opened(MediaPlayer player) {
        OPEN.add(player);
    }

    /** A player view released this media player itself. */
    public static synchronized void closed(MediaPlayer player) {
        OPEN.remove(player);
    }

    /** Stops and releases every open media player. */
    public static synchronized void releaseAllVideos() {
        for (MediaPlayer player : OPEN) {
            player.release();
        }
        OPEN.clear();
    }
}
