/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: keeps the one player that
 * is playing (or paused), with its play tag and position, and pauses, resumes or releases it.
 * Fullscreen players are the ones shown over an activity's content by startWindowFullscreen.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYBaseVideoPlayer mPlayer;
    private String mPlayTag = "";
    private int mPlayPosition = -1;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Makes the player the current one; another player that was playing is stopped. */
    public void play(GSYBaseVideoPlayer player, String playTag, int playPosition) {
        if (mPlayer != null && mPlayer != player) {
            mPlayer.onVideoReset();
        }
        mPlayer = player;
        mPlayTag = playTag;
        mPlayPosition = playPosition;
    }

    public static void onPause() {
        if (INSTANCE.mPlayer != null) {
            INSTANCE.mPlayer.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.mPlayer != null) {
            INSTANCE.mPlayer.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = INSTANCE.mPlayer;
        INSTANCE.mPlayer = null;
        INSTANCE.mPlayTag = "";
        INSTANCE.mPlayPosition = -1;
        if (player != null) {
            player.onVideoReset();
        }
    }

    /** Leaves the fullscreen player shown in that activity; false if there is none. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = context instanceof Activity ? fullPlayer((Activity) context) : null;
        if (full == null) {
            return false;
        }
        full.clearFullscreenLayout();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return activity != null && fullPlayer(activity) != null;
    }

    private static GSYBaseVideoPlayer fullPlayer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof GSYBaseVideoPlayer
                    && ((GSYBaseVideoPlayer) content.getChildAt(i)).isIfCurrentIsFullscreen()) {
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
        return mPlayPosition;
    }

    /** Tag of the current player's list, "" when none plays. */
    public String getPlayTag() {
        return mPlayTag;
    }

    /** This stand-in caches no video, so there is nothing to clear. */
    public void clearAllDefaultCache(Context context) {
    }
}
