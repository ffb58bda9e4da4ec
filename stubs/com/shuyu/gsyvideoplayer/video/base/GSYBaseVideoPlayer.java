/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer: a player view
 * with a thumbnail slot, a top bar (back button and title), a start/pause button and a fullscreen
 * button. It decodes nothing: "playing" is only a state, and the position is the one it last
 * started from, so the app's play states (0 normal, 2 playing, 5 paused), play tag, position and
 * fullscreen handling work. Fullscreen shows a second player over the activity's content; its back
 * and fullscreen buttons (or GSYVideoManager.backFromWindowFull) leave it.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Extends FrameLayout directly here; the library's class sits on a chain of control, video and
 * render views drawing to a texture surface.
 */
public class GSYBaseVideoPlayer extends FrameLayout {

    /**
     * Only these three states occur here; the library also has preparing, buffering, completed and
     * error states.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    /** The one player that is playing or paused, with its play tag and position, for GSYVideoManager. */
    protected static GSYBaseVideoPlayer sPlaying;
    protected static String sPlayingTag = "";
    protected static int sPlayingPosition = -1;

    private final FrameLayout mThumbSlot;
    private final TextView mTitleView;
    private final TextView mBackButton;
    private final ImageView mStartButton;
    private final TextView mFullscreenButton;
    private int mState = CURRENT_STATE_NORMAL;
    private String mUrl;
    private String mTitle;
    private String mPlayTag = "";
    private int mPlayPosition = -1;
    private GSYSampleCallBack mCallBack;
    private long mSeekOnStart;
    private long mPosition;
    /** While shown fullscreen: the player over the activity's content. */
    private GSYBaseVideoPlayer mFullPlayer;
    private Activity mFullActivity;
    /** On a fullscreen player: the player it shows. */
    private GSYBaseVideoPlayer mInlinePlayer;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        setBackgroundColor(Color.BLACK);
        mThumbSlot = new FrameLayout(context);
        addView(mThumbSlot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new TextView(context);
        mBackButton.setText("<");
        mBackButton.setTextColor(Color.WHITE);
        mBackButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mBackButton.setPadding(pad * 2, pad, pad * 2, pad);
        top.addView(mBackButton);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setSingleLine(true);
        mTitleView.setPadding(pad, pad, pad, pad);
        top.addView(mTitleView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                (mInlinePlayer != null ? mInlinePlayer : GSYBaseVideoPlayer.this).clickStart();
            }
        });
        int size = (int) (48 * density);
        addView(mStartButton, new LayoutParams(size, size, Gravity.CENTER));

        mFullscreenButton = new TextView(context);
        mFullscreenButton.setText("全屏");
        mFullscreenButton.setTextColor(Color.WHITE);
        mFullscreenButton.setPadding(pad * 2, pad, pad * 2, pad);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    private void clickStart() {
        if (mState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    private void setState(int state) {
        mState = state;
        int icon = state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play;
        mStartButton.setImageResource(icon);
        if (mFullPlayer != null) {
            mFullPlayer.mStartButton.setImageResource(icon);
        }
    }

    /** Sets the url and title; a player that was playing another url is released first. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mState != CURRENT_STATE_NORMAL && (url == null ? mUrl != null : !url.equals(mUrl))) {
            GSYVideoManager.releaseAllVideos();
        }
        mUrl = url;
        mTitle = title;
        mTitleView.setText(title);
        return true;
    }

    /** Nothing ends on this stand-in's player, so looping changes nothing. */
    public void setLooping(boolean looping) {
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mCallBack = callBack;
    }

    /** Shows the view in the thumbnail slot, in place of the one there before. */
    public void setThumbImageView(View view) {
        mThumbSlot.removeAllViews();
        mThumbSlot.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts playing from the start, or from the setSeekOnStart position. */
    public void startPlayLogic() {
        mPosition = mSeekOnStart;
        mSeekOnStart = 0;
        if (sPlaying != null && sPlaying != this) {
            sPlaying.onVideoReset();
        }
        sPlaying = this;
        sPlayingTag = mPlayTag;
        sPlayingPosition = mPlayPosition;
        // Goes straight to playing and calls onPrepared at once, whereas the library first enters
        // the preparing state and reports onPrepared only when the media is ready.
        setState(CURRENT_STATE_PLAYING);
        if (mCallBack != null) {
            mCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public int getCurrentState() {
        return mState;
    }

    public int getCurrentPositionWhenPlaying() {
        return mState == CURRENT_STATE_NORMAL ? 0 : (int) mPosition;
    }

    public void onVideoPause() {
        if (mState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Back to the state before playing; the player is no longer the one playing. */
    public void onVideoReset() {
        mPosition = 0;
        setState(CURRENT_STATE_NORMAL);
        if (sPlaying == this) {
            sPlaying = null;
            sPlayingTag = "";
            sPlayingPosition = -1;
        }
    }

    public TextView getTitleTextView() {
        return mTitleView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The fullscreen player while this one is shown fullscreen, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    /** Shows this player fullscreen over the activity's content, hiding the status bar if asked. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mFullPlayer != null) {
            return mFullPlayer;
        }
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        mFullActivity = (Activity) context;
        // Always a plain GSYBaseVideoPlayer here; the library builds the fullscreen player from
        // the caller's own class.
        GSYBaseVideoPlayer full = new GSYBaseVideoPlayer(mFullActivity);
        full.mInlinePlayer = this;
        full.mTitleView.setText(mTitle);
        OnClickListener quit = new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFullscreenLayout();
            }
        };
        full.mBackButton.setOnClickListener(quit);
        full.mFullscreenButton.setText("退出全屏");
        full.mFullscreenButton.setOnClickListener(quit);
        mFullPlayer = full;
        setState(mState);
        ViewGroup content = mFullActivity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The actionBar argument is ignored here; the library also hides the action bar when it is
        // true.
        if (statusBar) {
            mFullActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mCallBack != null) {
            mCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Leaves fullscreen (called on either the fullscreen player or the one it shows). */
    private void clearFullscreenLayout() {
        if (mInlinePlayer != null) {
            mInlinePlayer.clearFullscreenLayout();
            return;
        }
        if (mFullPlayer == null) {
            return;
        }
        ((ViewGroup) mFullPlayer.getParent()).removeView(mFullPlayer);
        mFullPlayer = null;
        mFullActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mCallBack != null) {
            mCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }
}
