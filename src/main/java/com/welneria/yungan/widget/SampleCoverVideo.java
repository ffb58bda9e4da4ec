/*
 * A GSY video player for the video detail page that lays an ad image over the video while it is
 * paused. setAdBg adds one ImageView the first time, loads the banner image into it with Glide,
 * and opens ADActivity with the banner's url and id when tapped. Start, pause, resume and reset
 * all end in updateAd, which shows the ad only in the pause state. Until setAdBg has been called
 * there is no ad view, and these hooks add nothing.
 */
package com.welneria.yungan.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welneria.yungan.app.MyApplication;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.ui.activity.ADActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频详情页的播放器：暂停时显示广告，点击广告打开广告页
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    /**
     * Created on the first setAdBg; later calls reuse it and change only its image and click
     * target.
     */
    private ImageView mAdView;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置暂停页面广告
     */
    public void setAdBg(final Banner banner) {
        if (mAdView == null) {
            mAdView = new ImageView(getContext());
            mAdView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The ad is 3/5 of the screen width with a 2:1 shape, so a 1080 px wide screen gives
            // 648×324.
            int width = getResources().getDisplayMetrics().widthPixels * 3 / 5;
            // 放在封面之上、按钮之下
            addView(mAdView, 1, new LayoutParams(width, width / 2, Gravity.CENTER));
        }
        String src = banner.getData().getSrc();
        if (!src.startsWith("http")) {
            src = "http:" + src;
        }
        Glide.with(getContext()).load(src).apply(MyApplication.getmOptions()).into(mAdView);
        mAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ADActivity.class);
                intent.putExtra("url", banner.getData().getUrl());
                intent.putExtra("id", banner.getData().getId());
                getContext().startActivity(intent);
            }
        });
        // Sets visibility at once to match the player's current state.
        updateAd();
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        updateAd();
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        updateAd();
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        updateAd();
    }

    @Override
    public void onVideoReset() {
        super.onVideoReset();
        updateAd();
    }

    /**
     * 只在暂停时显示广告
     */
    private void updateAd() {
        if (mAdView != null) {
            mAdView.setVisibility(getCurrentState() == CURRENT_STATE_PAUSE ? View.VISIBLE : View.GONE);
        }
    }
}
