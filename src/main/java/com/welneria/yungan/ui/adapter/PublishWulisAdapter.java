/*
 * Binds each published PublishWuli item into a row with an inline GSY video player. Text fields
 * and a review-status label are set, and the item's url is resolved against Constants.URL when it
 * is relative. A cover is loaded from pic, or from the video url itself when pic is empty. The
 * holder keeps one cover ImageView and one GSYVideoOptionBuilder for its whole life. Each bind
 * refills the builder and builds it onto the row's player, whose fullscreen button opens a window
 * fullscreen through resolveFullBtn.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.PublishWuli;
import com.welneria.yungan.widget.GlideRoundTransform;
import com.welneria.yungan.widget.SampleCoverFilletVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.autolayout.utils.AutoUtils;

public class PublishWulisAdapter extends BaseQuickAdapter<PublishWuli.DataBean, PublishWulisAdapter.ViewHolder> {

    public static final String TAG = "PublishWulisAdapter";
    /**
     * Cover options shared by all rows: centre-crop, the launcher icon while loading and on
     * failure, a GlideRoundTransform built with 8, and nothing kept in Glide's disk cache.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .priority(Priority.HIGH)
            .transform(new GlideRoundTransform(mContext, 8))
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public PublishWulisAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, PublishWuli.DataBean item) {
        helper.setText(R.id.tv_video_name, item.getTitle());
        helper.setText(R.id.tv_video_time, item.getTime());
        String url = item.getUrl();
        // url must be non-null with at least one character. Only a leading "." counts as relative:
        // "./x.mp4" turns into Constants.URL + "/x.mp4", and everything else is left as it is.
        if (".".equals((item.getUrl()).substring(0, 1))) {
            url = url.substring(1);
            url = Constants.URL + url;
        }

        // "0" maps to the in-review label and "1" to the approved label; every other state,
        // including null, gets the not-approved label.
        if ("0".equals(item.getState())) {
            helper.setText(R.id.tv_audit, "审核中");
        } else {
            if ("1".equals(item.getState())) {
                helper.setText(R.id.tv_audit, "审核通过");
            } else {
                helper.setText(R.id.tv_audit, "审核不通过");
            }
        }

        final ImageView mImageView = helper.mImageView;
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // pic decides the cover source: an empty string uses the video url, and any other value is
        // loaded directly.
        if ("".equals(item.getPic())) {
            Glide.with(mContext).load(url).apply(requestOptions).into(mImageView);
        } else {
            Glide.with(mContext).load(item.getPic()).apply(requestOptions).into(mImageView);
        }
        // A view can have only one parent, and this holder-owned cover may still be attached from
        // an earlier bind, so it is removed before being passed to setThumbImageView.
        if (mImageView.getParent() != null) {
            ViewGroup parent = (ViewGroup) mImageView.getParent();
            parent.removeView(mImageView);
        }
        final SampleCoverFilletVideo mVideoItemPlayer = helper.getView(R.id.video_item_player);

        // setPlayTag and setPlayPosition label the player with this adapter's TAG and the row's
        // layout position. setIsTouchWiget(false) turns off touch gestures in the row, and
        // setCacheWithPlay(true) caches the stream while it plays.
        helper.gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setThumbImageView(mImageView)
                .setUrl(url)
                .setSetUpLazy(true)
                .setVideoTitle(item.getTitle())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(helper.getLayoutPosition())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        //全屏不静音
                        GSYVideoManager.instance().setNeedMute(false);
                        // The title is written only on the full-screen player, taken from the
                        // first extra callback argument cast to String.
                        mVideoItemPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(mVideoItemPlayer);

        // The row player keeps its title view hidden; the title only appears in fullscreen through
        // onEnterFullscreen.
        mVideoItemPlayer.getTitleTextView().setVisibility(View.GONE);

        //设置返回键
        mVideoItemPlayer.getBackButton().setVisibility(View.GONE);


        //设置全屏按键功能
        mVideoItemPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(mVideoItemPlayer);
            }
        });
    }


    /**
     * 全屏幕按键处理
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Passes true for both the action-bar and status-bar flags, so both are hidden in window
        // fullscreen.
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

    public class ViewHolder extends BaseViewHolder {
        private final ImageView mImageView;
        private final GSYVideoOptionBuilder gsyVideoOptionBuilder;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            //封面
            mImageView = new ImageView(mContext);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }
    }
}
