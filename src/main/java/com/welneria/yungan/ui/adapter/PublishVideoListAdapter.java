/*
 * Binds each published video into a list row that holds an inline GSY player. Title, time and a
 * review-status label are set as text, the video URL is resolved, and a cover image is loaded into
 * an ImageView that the holder owns. The cover and this item's settings go through the holder's
 * reused GSYVideoOptionBuilder and are built onto the row's SampleCoverFilletVideo. The row player
 * hides its title and back button, and its fullscreen button opens a window fullscreen through
 * resolveFullBtn.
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
import com.welneria.yungan.model.bean.PublishVideos;
import com.welneria.yungan.widget.GlideRoundTransform;
import com.welneria.yungan.widget.SampleCoverFilletVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.autolayout.utils.AutoUtils;

public class PublishVideoListAdapter extends BaseQuickAdapter<PublishVideos.DataBean, PublishVideoListAdapter.ViewHolder> {

    public static final String TAG = "PublishVideoListAdapter";
    /**
     * Shared by every cover load: the launcher icon as placeholder and on error, a
     * GlideRoundTransform built with 8, and no disk caching.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .priority(Priority.HIGH)
            .transform(new GlideRoundTransform(mContext, 8))
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public PublishVideoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, PublishVideos.DataBean item) {
        helper.setText(R.id.tv_video_name, item.getTitle());
        helper.setText(R.id.tv_video_time, item.getTime());
        String url = item.getUrl();
        // getUrl() must be non-null and non-empty. A leading "." is dropped and Constants.URL is
        // put in front, so "./v/a.mp4" becomes Constants.URL + "/v/a.mp4". Any other value is used
        // unchanged, and no "http:" is added.
        if (".".equals((item.getUrl()).substring(0, 1))) {
            url = url.substring(1);
            url = Constants.URL + url;
        }

        // "0" gives the in-review label and "1" the approved label; anything else, null included,
        // gives the not-approved label.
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
        // Only an exactly empty img falls back to loading the video URL as the cover; any other
        // img value is loaded as given.
        if ("".equals(item.getImg())) {
            Glide.with(mContext).load(url).apply(requestOptions).into(mImageView);
        } else {
            Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(mImageView);
        }
        // The same cover view is reused on every bind, and an Android view that still has a parent
        // cannot be added to another, so it is detached before the builder takes it again.
        if (mImageView.getParent() != null) {
            ViewGroup parent = (ViewGroup) mImageView.getParent();
            parent.removeView(mImageView);
        }
        final SampleCoverFilletVideo mVideoItemPlayer = helper.getView(R.id.video_item_player);

        // The holder's builder is overwritten with this item's settings on each bind and applied
        // by build(mVideoItemPlayer). TAG plus the row's layout position label the player for this
        // row, and lazy setup is requested.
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
                        // Casts the callback's first extra argument to String and shows it as the
                        // title of the full-screen player.
                        mVideoItemPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(mVideoItemPlayer);

        // The row player keeps its title hidden; a title is only written in onEnterFullscreen.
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
        // The two true flags ask the player to hide the action bar and the status bar in window
        // fullscreen.
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * One cover view and one builder per holder, created in the constructor and reused on
         * every bind of that holder.
         */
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
