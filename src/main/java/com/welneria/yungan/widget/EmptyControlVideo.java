/*
 * A GSY video player stripped down to a bare video surface. The constructors hide the title, back
 * and fullscreen controls, and the touch handlers swallow every gesture so nothing inside can be
 * tapped. setUrl and setVideoBg are thin wrappers around setUp and setThumbImageView.
 */
package com.welneria.yungan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 无控制界面的播放器：不显示标题、返回、全屏按钮，也不响应触摸
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context) {
        super(context);
        hideControls();
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideControls();
    }

    private void hideControls() {
        getTitleTextView().setVisibility(View.GONE);
        getBackButton().setVisibility(View.GONE);
        getFullscreenButton().setVisibility(View.GONE);
    }

    /**
     * Returning true routes every gesture to this view's own onTouchEvent instead of its children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 子控件（按钮）不接收触摸
        return true;
    }

    /**
     * Returning false leaves touches unhandled here, so tapping never starts or pauses playback.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * 设置播放地址
     */
    public void setUrl(String url, boolean cacheWithPlay, String title) {
        setUp(url, cacheWithPlay, title);
    }

    /**
     * 设置封面
     */
    public void setVideoBg(String picUrl) {
        // Each call creates a new ImageView that replaces the previous cover, and Glide fills it
        // asynchronously.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(picUrl).into(imageView);
        setThumbImageView(imageView);
    }
}
