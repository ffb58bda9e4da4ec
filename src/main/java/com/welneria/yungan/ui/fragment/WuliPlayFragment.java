/*
 * Plays a looping video described by a parcelable passed in the fragment arguments under the key
 * "wuli", with that item's picture as the background. Playback starts in onStart, while pause,
 * resume and destroy are forwarded to the static GSYVideoManager, so these lifecycle steps go
 * through that shared manager rather than through mVideoView itself.
 */
package com.welneria.yungan.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseFragment;
import com.welneria.yungan.model.bean.Wuli;
import com.welneria.yungan.widget.EmptyControlVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.autolayout.AutoLinearLayout;

public class WuliPlayFragment extends BaseFragment {


    @Bind(R.id.video_view)
    EmptyControlVideo mVideoView;
    @Bind(R.id.iv_return)
    ImageView mIvReturn;
    @Bind(R.id.tv_wuli_title)
    TextView mTvWuliTitle;
    @Bind(R.id.iv_complain)
    ImageView mIvComplain;
    @Bind(R.id.ll_comment_layout)
    AutoLinearLayout mLlCommentLayout;
    @Bind(R.id.iv_comment)
    ImageView mIvComment;
    @Bind(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @Bind(R.id.iv_like)
    ImageView mIvLike;
    @Bind(R.id.tv_like_count)
    TextView mTvLikeCount;

    @Override
    protected void initView() {


    }


    @Override
    protected void initData() {
        // Requires arguments that hold a parcelable under "wuli"; with no arguments this line
        // throws a NullPointerException, and with no such entry the next line does.
        Wuli.DataBean wuli = getArguments().getParcelable("wuli");
        mVideoView.setVideoBg(wuli.getPic());
        mVideoView.setLooping(true);
        mVideoView.setUrl(wuli.getUrl(), true, "");
    }

    @Override
    public void onStart() {
        super.onStart();
        mVideoView.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Acts on the shared manager rather than on mVideoView, so it releases whatever videos the
        // manager currently holds, not only this fragment's.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_wuli_play;
    }

    @Override
    protected void initListener() {

    }
}
