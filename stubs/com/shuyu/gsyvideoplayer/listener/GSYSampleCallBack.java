/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack: player events
 * with the url, then the title and the player as objects[0] and objects[1]. Does nothing itself.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only three callbacks here; the library's has many more, such as onAutoComplete.
 */
public class GSYSampleCallBack {

    /** Playback started. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The player went fullscreen; objects[1] is the fullscreen player. */
    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
