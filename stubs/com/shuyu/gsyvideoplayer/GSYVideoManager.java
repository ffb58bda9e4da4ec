/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: pauses, resumes or
 * releases the one player that is playing (or paused), and tells its play tag and position.
 * Fullscreen players are the ones shown over an activity's content by startWindowFullscreen.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void onPause() {
        if (Playing.player() != null) {
            Playing.player().onVideoPause();
        }
    }

    public static void onResume() {
        if (Playing.player() != null) {
            Playing.player().onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (Playing.player() != null) {
            Playing.player().onVideoReset();
        }
    }

    /** Leaves the fullscreen player shown in that activity; false if there is none. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = context instanceof Activity ? fullPlayer((Activity) context) : null;
        if (full == null) {
            return false;
        }
        full.getBackButton().performClick();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return activity != null && fullPlayer(activity) != null;
    }

    /** Players are added straight to the activity's content only to be shown fullscreen. */
    private static GSYBaseVideoPlayer fullPlayer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof GSYBaseVideoPlayer) {
                return (GSYBaseVideoPlayer) content.getChildAt(i);
            }
        }
        return null;
    }

    /** No sound is played by this stand-in, so muting changes nothing. */
    public void setNeedMute(boolean needMute) {
    }

    /** Position of the current player in its list, -1 when none plays. */
    public int getPlayPosition() {
        return Playing.position();
    }

    /** Tag of the current player's list, "" when none plays. */
    public String getPlayTag() {
        return Playing.tag();
    }

    /** This stand-in caches no video, so there is nothing to clear. */
    public void clearAllDefaultCache(Context context) {
    }

    /** Reads the players' own record of the one playing, which only player classes may see. */
    private abstract static class Playing extends GSYBaseVideoPlayer {
        private Playing(Context context) {
            super(context);
        }

        private static GSYBaseVideoPlayer player() {
            return sPlaying;
        }

        private static String tag() {
            return sPlayingTag;
        }

        private static int position() {
            return sPlayingPosition;
        }
    }
}
