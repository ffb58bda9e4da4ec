/*
 * Shows one video's detail screen: a GSYVideoPlayer player for the item passed in the start
 * bundle, its paged comment list, related videos and an ad slot. When the bundle's visibility
 * value is 1, it also shows a floating red packet that fills over time and requests gold. initView
 * builds the adapters and the presenter. initData reads the bundle and sends the presenter and ad
 * requests, and initListener wires paging, likes and list clicks; both rely on objects that
 * initView creates. The presenter answers through the IVideoDetailsView callbacks, which update
 * the adapters, the refresh layout and the comment count, while a main-thread Handler drives the
 * red packet tick. Size changes of the root layout and touches on the scroll view switch between
 * the comment bar and the input bar as the soft keyboard shows and hides.
 */
package com.welneria.yungan.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.app.MyApplication;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.VideoBean;
import com.welneria.yungan.presenter.VideoDetailsPresenter;
import com.welneria.yungan.ui.adapter.VideoDetailsAdapter;
import com.welneria.yungan.ui.adapter.VideosAdapter;
import com.welneria.yungan.utils.CommonUtils;
import com.welneria.yungan.view.FloatView;
import com.welneria.yungan.view.IVideoDetailsView;
import com.welneria.yungan.widget.CircleRedPacketView;
import com.welneria.yungan.widget.SampleCoverVideo;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoDetailsActivity extends BaseActivity implements IVideoDetailsView, View.OnTouchListener, View.OnLayoutChangeListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, NativeExpressAD.NativeExpressADListener {
    @Bind(R.id.video_item_player)
    SampleCoverVideo mVideoItemPlayer;
    @Bind(R.id.tv_video_title)
    TextView mTvVideoTitle;
    @Bind(R.id.tv_text)
    TextView mTvText;
    @Bind(R.id.iv_shafa)
    ImageView mIvShafa;
    @Bind(R.id.ll_comment_layout)
    AutoLinearLayout mLlCommentLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.recycler_view_videos)
    RecyclerView mRecyclerViewVideos;
    @Bind(R.id.tv_circle)
    TextView mTvCircle;
    @Bind(R.id.ll_layout)
    AutoLinearLayout mLlLayout;
    @Bind(R.id.tv_content_count)
    TextView mTvContentCount;
    @Bind(R.id.iv_comment)
    ImageView mIvComment;
    @Bind(R.id.ll_commont_layout)
    AutoRelativeLayout mLlCommontLayout;
    @Bind(R.id.edit_input)
    EditText mEditInput;
    @Bind(R.id.tv_publish)
    TextView mTvPublish;
    @Bind(R.id.ll_input_layout)
    AutoLinearLayout mLlInputLayout;
    @Bind(R.id.scroll_view)
    NestedScrollView mScrollView;
    @Bind(R.id.rl_root_layout)
    AutoRelativeLayout mRlRootLayout;
    @Bind(R.id.iv_no_comment)
    ImageView mIvNoComment;
    @Bind(R.id.iv_ad_icon)
    ImageView mIvAdIcon;
    @Bind(R.id.ll_ad_layout)
    AutoLinearLayout mLlAdLayout;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.float_view)
    FloatView mFloatView;
    @Bind(R.id.container)
    ViewGroup container;
    private VideoDetailsAdapter mVideoDetailsAdapter;  //评论适配器
    private VideoDetailsPresenter mVideoDetailsPresenter;  //视频详情业务类
    private VideoBean.DataBean mVideoBeanData;  //视频列表对象
    private List<Comment.DataBean> mComment = new ArrayList<>();
    private int pageComment = 1; // 评论页数默认第一页
    private int mPosition;  //列表下标
    private VideosAdapter mVideosAdapter;  //视频列表适配器
    private long mCurrentPosition = 0; //视频快进的状态
    private AlertDialog.Builder mBuilder;  //对话框构造器
    private VideoBean.DataBean.ListBean mListBean; // 视频传递过来的对象
    private String mVideoId;
    /**
     * Read from the start bundle key visibility; only the value 1 creates the red packet and its
     * tick. The related-video click opens a new screen without that key, and Bundle.getInt then
     * yields 0.
     */
    private int mVisibility;
    private CircleRedPacketView mCircleRedPacketView;
    private float redPackeyS = 0.0f;// 判断红包是否需要消失
    private ImageView mIvRedPacket;
    /**
     * Touch and timer state read by the red packet tick: 1 while a move is in progress, 0 after
     * the finger lifts, 2 after a fill completes and 3 once mRunnable has fired. Only 3 halts the
     * progress.
     */
    private int state = 1; // 状态
    /**
     * Stays 0 until onNetChange sets it; startPlayLogic treats 0 as a reason to ask before playing
     * and 1 as permission to start.
     */
    private int mNetMobile;  //获取网络状态
    /**
     * Bound to the looper of the thread that constructs the activity, so runnables posted here
     * touch views on that thread. Message 0 schedules mRunnable 10 s later if state is still 0
     * when handled, and message 1 cancels it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (state == 0) {
                        mHandler.postDelayed(mRunnable, 10 * 1000);
                    }
                    break;
                case 1:
                    mHandler.removeCallbacks(mRunnable);
                    break;

            }

        }
    };
    /**
     * Freezes the red packet: with state 3 the tick stops adding progress until a move sets state
     * back to 1.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            state = 3;
        }
    };
    /**
     * Lowered by 2 on each completed fill and then sent to addGold and shown by
     * isAddGoldResponseSucceed. The first fill turns 12 into 10, so the first award is 10.
     */
    private int goldCoin = 12; // 金币

    /**
     * Red packet tick, re-posted every 198 ms while the screen is resumed. Each unfrozen tick adds
     * 0.2, so progress reaches 30 after about 150 ticks, close to 30 s. A fill sets state 2,
     * lowers goldCoin by 2 and requests the new value while it stays above 0: from 12 the fills
     * award 10, 8, 6, 4 and 2, and the sixth leaves 0 without a request.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 将红包进行循环
            if (state != 3) {
                redPackeyS += 0.2;
                if (redPackeyS >= 30) {
                    state = 2;
                    goldCoin -= 2;
                    if (goldCoin > 0) {
                        mVideoDetailsPresenter.addGold(goldCoin);
                    }

                }

                // Progress restarts from 0 only while goldCoin is nonzero. At the fill that brings
                // it to 0, the value stays at or above 30 and the circle is set to that full
                // value.
                if (redPackeyS >= 30 && goldCoin != 0) {// 每次到30的时候重新恢复红包
                    redPackeyS = 0;
                }
                if (goldCoin >= 0) {
                    mCircleRedPacketView.setProgress(redPackeyS);
                }

            }
            // Re-posting at the end keeps the loop alive even while frozen, so only removing the
            // callback, as onPause and onDestroy do, stops it.
            mHandler.postDelayed(this, 198);

        }
    };
    private boolean isState = false;
    /**
     * Turns touches into handler messages that pause and resume the red packet. A move sets state
     * 1 and cancels a pending freeze; a lift sets state 0 and schedules the freeze 10 s later.
     * Returning false lets the touched view still handle the event.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Message message = new Message();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    isState = true;
                    state = 1;
                    message.what = state;
                    mHandler.sendMessage(message);
                    break;
                case MotionEvent.ACTION_UP:
                    isState = false;
                    state = 0;
                    message.what = state;
                    mHandler.sendMessage(message);
                    break;
            }
            return false;
        }
    };
    /**
     * Passed as the type entry, together with the video id, when the complain button opens
     * ComplainActivity.
     */
    private String REPORT_TYPE = "vid";
    /**
     * Touch-down (x1, y1) and touch-up (x2, y2) coordinates that onTouch compares to detect a
     * swipe.
     */
    private float x1;
    private float y1;
    private float x2;
    private float y2;
    /**
     * onTouch returns this value, so while it is true the scroll view's touches are consumed
     * instead of scrolling.
     */
    private boolean isInputState = false; // 软键盘状态
    // 软键盘收起的高度
    private int keyHeight;
    private GSYVideoOptionBuilder mGSYVideoOptionBuilder;
    private ImageView mImageView;
    private Banner mBanner;
    // 广告
    private int mAdSource;
    private NativeExpressAD nativeExpressAD;
    /**
     * The ad view currently held: replaced and destroyed in onADLoaded, and destroyed again in
     * onDestroy.
     */
    private NativeExpressADView nativeExpressADView;
    private int mScreenHeight;
    /** The delayed start that onResume or startPlayLogic posted on the player; onPause removes it. */
    private Runnable mStartPlay;


    @Override
    public void onNetChange(int netMobile) {
        mNetMobile = netMobile;
    }

    /**
     * Both lists get vertical linear managers with nested scrolling off, so the outer
     * NestedScrollView carries the scrolling. The refresh layout allows only load-more, and the
     * presenter receives this activity as its view.
     */
    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mScreenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // With a display 1920 px tall, keyHeight is 640: the smallest change in the root layout's
        // bottom that onLayoutChange counts as the keyboard appearing or leaving.
        keyHeight = mScreenHeight / 3;//键盘高大于1/3屏就表示
        // A single ImageView serves as the cover; initData loads the video image into it and hands
        // it to the player builder and the player.
        mImageView = new ImageView(mContext);
        mGSYVideoOptionBuilder = new GSYVideoOptionBuilder();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerViewVideos.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewVideos.setLayoutManager(new LinearLayoutManager(mContext));
        mVideosAdapter = new VideosAdapter(R.layout.item_videos);
        mVideoDetailsAdapter = new VideoDetailsAdapter(R.layout.item_moment);
        mVideoDetailsAdapter.openLoadAnimation();
        mVideoDetailsAdapter.isFirstOnly(false);
        mVideosAdapter.openLoadAnimation();
        mVideosAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mVideoDetailsAdapter);
        mRecyclerViewVideos.setAdapter(mVideosAdapter);
        mVideoDetailsPresenter = new VideoDetailsPresenter(this);
    }

    /**
     * mListBean is used at once for its image, URL, title and id, so the bundle must carry a video
     * entry. videoid is used for the related-videos request and is passed on when a related video
     * is opened.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mListBean = savedInstanceState.getParcelable("video");
        mVideoId = savedInstanceState.getString("videoid");
        mVisibility = savedInstanceState.getInt("visibility");
        // Picks the ad source once per screen: 0 shows the backend banner in mIvAdIcon, and 1
        // shows the ad SDK view in container. Both requests go out either way, and their callbacks
        // check this value.
        mAdSource = new Random().nextInt(2);
        // 加载广告数据
        mVideoDetailsPresenter.loadBannerAd();
        // 加载第三方广告
        refreshAd();
        // 获取相关推荐视频数据
        mVideoDetailsPresenter.getVideosList(mVideoId, 1);
        // 增加封面
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP); // 填满view适应宽高
        String img = mListBean.getImg();
        // A value without a scheme, such as one beginning with //, gets http: in front; one
        // already starting with http, including https, is kept as is.
        if (!img.startsWith("http")) {
            img = "http:" + img;
        }
        Glide.with(mContext).load(img).into(mImageView);
        // 注意每次使用先将imageView移除
        if (mImageView.getParent() != null) {
            ((ViewGroup) mImageView.getParent()).removeView(mImageView);
        }
        // 设置封面
        mGSYVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(mImageView)  // 设置显示的缩略图
                .setUrl(mListBean.getUrl())// 设置播放的url
                .setSetUpLazy(true)
                .setVideoTitle(mListBean.getTitle())// 设置标题
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("video")
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(1)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);

                    }


                    // Entering full screen turns off the manager's mute and puts the first extra
                    // callback argument, cast to String, into the full-screen player's title view.
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        mVideoItemPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                })
                .build(mVideoItemPlayer);
        // 隐藏顶部标题
        mVideoItemPlayer.getTitleTextView().setVisibility(View.GONE);
        // 显示返回键
        mVideoItemPlayer.getBackButton().setVisibility(View.VISIBLE);
        // 设置缩略图
        mVideoItemPlayer.setThumbImageView(mImageView);
        // 设置全屏监听
        mVideoItemPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用来设置全屏逻辑
                resolveFullBtn(mVideoItemPlayer);
            }
        });

        // 显示在头部的视频标题
        mTvVideoTitle.setText(mListBean.getTitle());
        // 获取评论数据
        mVideoDetailsPresenter.loadData(mListBean.getId(), pageComment, Constants.VIDEO_COMMENT_TYPE);

        // The red packet, its handler tick and FloatView content exist only when mVisibility is 1.
        // onPause, onResume and onDestroy check the same condition.
        if (mVisibility == 1) {
            // The overlay is inflated without a parent. Its circle, icon and count views are kept
            // in fields for the tick and the gold callbacks before it is added to mFloatView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.toast_layout, null);
            mCircleRedPacketView = view.findViewById(R.id.circle_red_packet_view);
            mIvRedPacket = view.findViewById(R.id.iv_red_packet);
            mTvCount = view.findViewById(R.id.tv_count);
            mFloatView.setOnTodayGoldListener(new FloatView.OnTodayGoldListener() {
                @Override
                public void goTOGold() {
                    $startActivity(TodayGoldActivity.class);
                }
            });
            // onResume posts the first tick; each later tick schedules the next.
            mFloatView.addView(view);
        }
    }

    /**
     * Requests one full-width, auto-height express ad with this activity as listener, so the
     * outcome arrives in onADLoaded or onNoAD; its video ads are set to start muted.
     */
    private void refreshAd() {
        nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), Constants.APPID, "YOUR_GDT_POS_ID", this); // 这里的Activity， 就是广告要放进去的地方
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(1);
    }

    /**
     * Reports the player's current state constant, which startPlayLogic compares against the
     * playing and paused states.
     */
    public int getCurrentState() {
        return mVideoItemPlayer.getCurrentState();
    }

    private void startPlayLogic(int netType, final GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
        // Playing and paused leave the player untouched, so resuming never restarts playback that is
        // already running. A netType other than 0 or 1 also does nothing.
        int currentState = getCurrentState();
        if (currentState == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) {
            return;//正在播放，不操作
        }
        if (currentState == GSYBaseVideoPlayer.CURRENT_STATE_PAUSE) {
            return;//该状态下不操作
        }
        if (netType == 0) {//给提示，由用户开启播放
            showWifiDialog(gsyBaseVideoPlayer, context);
        } else if (netType == 1) {//无需提示，直接播放
            // mStartPlay is replaced by this inner start, so onPause cancels whichever start is
            // still waiting. When reached from onResume, playback begins about 2 s after resuming,
            // 1 s for each delay.
            mStartPlay = new Runnable() {
                @Override
                public void run() {
                    gsyBaseVideoPlayer.startPlayLogic();
                }
            };
            gsyBaseVideoPlayer.postDelayed(mStartPlay, 1000);
        }
    }

    /**
     * wifi 提示框
     */
    private void showWifiDialog(final GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
        // With no connection, a toast replaces the dialog and playback stays stopped; otherwise
        // only the positive button starts the player.
        if (!NetworkUtils.isAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        mBuilder = new AlertDialog.Builder(context);
        mBuilder.setMessage(context.getResources().getString(R.string.tips_not_wifi));
        mBuilder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //继续播放
                dialog.dismiss();
                gsyBaseVideoPlayer.startPlayLogic();
            }
        });
        mBuilder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mBuilder.create().show();
    }


    @Override
    protected void initListener() {
        super.initListener();
        // 设置上啦刷新监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request. loadDataSucceed appends the new page to
                // what is shown, and loadDataFailed steps the counter back.
                pageComment++;//页数+1
                mVideoDetailsPresenter.loadData(mListBean.getId(), pageComment, Constants.VIDEO_COMMENT_TYPE);
            }
        });
        // 设置返回键
        mVideoItemPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 点赞
        mVideoDetailsAdapter.setOnClickLikeListener(new VideoDetailsAdapter.OnClickLikeListener() {
            @Override
            public void onClick(View likeView, View textView, int position) {
                // The row index is kept for thunpUpSucceed and noThunpUpSucceed, which update that
                // row's data when the presenter answers.
                mPosition = position;
                // 点赞
                mVideoDetailsPresenter.thunpUp("14", mVideoDetailsAdapter.getData().get(position).getId(), likeView, textView);
            }
        });
        // 点击 视频列表
        mVideosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 获取视频详情
                Bundle bundle = new Bundle();
                // The position is looked up in mVideoBeanData, so this relies on
                // isGetVideosResponseSucceed having stored the same list that the adapter shows.
                bundle.putParcelable("video", mVideoBeanData.getList().get(position));
                bundle.putString("videoid", mVideoId);
                $startActivity(VideoDetailsActivity.class, bundle);
            }
        });
        // 设置ItemChild点击监听
        mVideoDetailsAdapter.setOnItemChildClickListener(this);
        mVideoDetailsAdapter.setOnItemClickListener(this);
    }

    /**
     * Count label of the red packet overlay. It is found in initData only when mVisibility is 1,
     * and the gold callbacks swap it with mIvRedPacket for one second.
     */
    private TextView mTvCount;

    /**
     * iv_ad_icon is bound to this method but matches no case, so its clicks do nothing here; the
     * banner callbacks later give that view its own listener.
     */
    @OnClick({R.id.tv_complain, R.id.tv_publish, R.id.tv_circle, R.id.iv_ad_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complain:
                String cid = mListBean.getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", cid);
                bundle.putString("type", REPORT_TYPE);
                $startActivity(ComplainActivity.class, bundle);

                break;
            case R.id.tv_publish:
                // The trimmed input goes to the presenter and the keyboard is hidden;
                // publishSucceed or publishFailed then reports the outcome.
                mVideoDetailsPresenter.publish(mEditInput.getText().toString().trim(), mListBean.getId(), 1);
                CommonUtils.hideSoftInput(mContext, mEditInput);
                break;
            case R.id.tv_circle:
                // Opening input shows the keyboard, swaps the comment bar for the input bar and
                // starts routing scroll view touches to onTouch.
                CommonUtils.showSoftInput(mContext, mEditInput);
                mLlCommontLayout.setVisibility(View.GONE);
                mLlInputLayout.setVisibility(View.VISIBLE);
                mScrollView.setOnTouchListener(this);
                // isInputState stays false until onLayoutChange sees the layout shrink, so the
                // scroll view is not blocked before the keyboard actually appears.
                isInputState = false;
                break;

        }
    }

    /**
     * 这是竖屏处理全屏
     *
     * @param standardGSYVideoPlayer 视频对象
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

    /**
     * Each page is appended with addData, so the list grows in the order replies arrive.
     * setNoMoreData(false) reopens load-more in case an earlier empty reply closed it.
     */
    @Override
    public void loadDataSucceed(Comment comment) {
        // 设置刷新完成
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // 设置是否刷新
        mRefreshLayout.setNoMoreData(false);
        // 评论适配器添加数据
        mVideoDetailsAdapter.addData(comment.getData());
        // 评论数量
        mTvContentCount.setText("" + comment.getCount());
        // The empty-comments image is shown only when the adapter holds no rows at all, counting
        // earlier pages.
        mIvNoComment.setVisibility(mVideoDetailsAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the stored row as not liked: gray icon, the message as label, res set to 0 and tp_nub
     * lowered by one, for example 5 becomes 4. tp_nub must hold an integer string, or parseInt
     * throws NumberFormatException.
     */
    @Override
    public void thunpUpSucceed(String msg, View likeView, View textView) {
        Glide.with(mContext).load(R.mipmap.ic_like_gray).into((ImageView) likeView);
        ((TextView) textView).setText(msg);
        mVideoDetailsAdapter.getData().get(mPosition).setRes("0");
        int num = Integer.parseInt(mVideoDetailsAdapter.getData().get(mPosition).getTp_nub());
        mVideoDetailsAdapter.getData().get(mPosition).setTp_nub((num - 1) + "");
    }

    @Override
    public void publishSucceed(Comment comment) {
        toast("评论成功");
        // 设置提示暂无评论隐藏
        mIvNoComment.setVisibility(View.GONE);
        // 获取数据: the reply's first page replaces the list, so paging starts over from page 1
        mVideoDetailsAdapter.setNewData(comment.getData());
        pageComment = 1;
        // Reopens load-more, so the next pull asks for page 2 of the fresh list.
        mRefreshLayout.setNoMoreData(false);
        // 获取数量
        mTvContentCount.setText("" + comment.getCount());
    }

    @Override
    public void publishFailed() {
        toast("评论失败");
    }

    /**
     * Counterpart of thunpUpSucceed: red icon, res set to 1 and tp_nub raised by one, for example
     * 5 becomes 6.
     */
    @Override
    public void noThunpUpSucceed(String msg, View likeView, View textView) {
        Glide.with(mContext).load(R.mipmap.ic_like_red).into((ImageView) likeView);
        ((TextView) textView).setText(msg);
        mVideoDetailsAdapter.getData().get(mPosition).setRes("1");
        int num = Integer.parseInt(mVideoDetailsAdapter.getData().get(mPosition).getTp_nub());
        mVideoDetailsAdapter.getData().get(mPosition).setTp_nub((num + 1) + "");
    }

    @Override
    public void thunpUpFailed() {
        toast("点赞失败");
    }

    /**
     * Example: a load-more raises pageComment from 2 to 3. If that request fails, the counter
     * returns to 2, so the next pull asks for page 3 again.
     */
    @Override
    public void loadDataFailed() {
        // 设置刷新失败
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
        // The failed page is asked for again by the next load-more.
        pageComment--;
    }


    /**
     * pageComment stays at the page that came back empty, and load-more stays closed until
     * loadDataSucceed or publishSucceed reopens it.
     */
    @Override
    public void isCommentResponseNull() {
        // 设置刷新完成，并且没有更多数据
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        mIvNoComment.setVisibility(mVideoDetailsAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void msg(String msg) {
        toast(msg);
    }

    @Override
    public void isNoLogin() {
        $startActivity(CodeLoginActivity.class);
    }

    /**
     * The banner is kept for onNoAD, which may need it later. The icon path runs only when
     * mAdSource is 0; with 1 the layout is only made visible for the SDK ad in container. setAdBg
     * receives the banner in both cases.
     */
    @Override
    public void isLoadBannerAdResponseSucceed(Banner banner) {
        // 显示广告
        mBanner = banner;
        mLlAdLayout.setVisibility(View.VISIBLE);
        if (mAdSource == 0) {
            container.setVisibility(View.GONE);
            mIvAdIcon.setVisibility(View.VISIBLE);
            String src = banner.getData().getSrc();
            if (!src.startsWith("http")) {
                src = "http:" + src;
            }
            Glide.with(mContext).load(src).apply(MyApplication.getmOptions()).into(mIvAdIcon);
            // 设置广告监听
            mIvAdIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The click reads the banner passed to this callback, so it opens the ad page
                    // with this response's url and id.
                    bundle.putString("url", banner.getData().getUrl());
                    bundle.putString("id", banner.getData().getId());
                    $startActivity(ADActivity.class, bundle);
                }
            });
        }
        // 设置暂停页面广告
        mVideoItemPlayer.setAdBg(banner);
    }

    @Override
    public void isLoadBannerAdResponseFailed() {
        mLlAdLayout.setVisibility(View.GONE);

    }


    /**
     * GSYVideoManager.onPause pauses the player first; the position read afterwards is the one
     * onResume passes to setSeekOnStart.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        // 视频播放到那里
        mCurrentPosition = mVideoItemPlayer.getCurrentPositionWhenPlaying();
        // A start still pending does not run once the screen is left; onResume posts it again.
        mVideoItemPlayer.removeCallbacks(mStartPlay);
        if (mVisibility == 1) {
            // The tick is stopped while paused. onResume posts it again after 10 ms.
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * The start runs 1 s after resuming. startPlayLogic leaves a playing or paused player alone
     * and otherwise starts playback or asks the user, and the saved position becomes the seek
     * point for the next start.
     */
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        mStartPlay = new Runnable() {
            @Override
            public void run() {
                startPlayLogic(mNetMobile, mVideoItemPlayer, mContext);
                // 设置视频快进，保持上次视频 播放到什么地方
                mVideoItemPlayer.setSeekOnStart(mCurrentPosition);
            }
        };
        mVideoItemPlayer.postDelayed(mStartPlay, 1000);
        if (mVisibility == 1) {
            // Starts the tick, and restarts it after onPause stopped it, with or without a stop.
            mHandler.postDelayed(runnable, 10);
        }
        //注意 mRlRootLayout 是整个布局
        mRlRootLayout.addOnLayoutChangeListener(this);
    }

    /**
     * Pauses the manager again; GSYVideoManager.onPause is called in both onPause and onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
        GSYVideoManager.onPause();
    }


    /**
     * Releases every video held by the manager, stops the red packet tick when it was started, and
     * destroys the held ad view if one exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放所有视频
        GSYVideoManager.releaseAllVideos();
        if (mVisibility == 1) {
            mHandler.removeCallbacks(runnable);
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * Compares the old and new bottom of the root layout. With keyHeight 640, a bottom falling
     * from 1920 to 1100 (820 px) opens the input bar, and a rise back from 1100 to 1920 restores
     * the comment bar. Zero bottoms, as on a first layout pass, match neither branch.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软件键盘弹起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            isInputState = true;
            mEditInput.setFocusableInTouchMode(true);
            mEditInput.setFocusable(true);
            mEditInput.requestFocus();
            mLlCommontLayout.setVisibility(View.GONE);
            mLlInputLayout.setVisibility(View.VISIBLE);

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            //评论框布局变化
            mLlCommontLayout.setVisibility(View.VISIBLE);
            mLlInputLayout.setVisibility(View.GONE);
            isInputState = false;
            // The draft text is discarded whenever the keyboard is judged closed.
            mEditInput.setText("");
        }
    }

    /**
     * Set on the scroll view when input opens. A swipe of more than 50 px in any direction between
     * down and up hides the keyboard and lets the event through; for example, down at y 500 and up
     * at y 430 is 70 px. Every other event returns isInputState, so the scroll view ignores
     * touches while the keyboard is up.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();

            // 任意方向滑动超过50像素时收起软键盘
            if (y1 - y2 > 50) {
                CommonUtils.hideSoftInput(mContext, mEditInput);
                return false;


            } else if (y2 - y1 > 50) {
                CommonUtils.hideSoftInput(mContext, mEditInput);
                return false;
            } else if (x1 - x2 > 50) {
                CommonUtils.hideSoftInput(mContext, mEditInput);
                return false;
            } else if (x2 - x1 > 50) {
                CommonUtils.hideSoftInput(mContext, mEditInput);
                return false;
            }
        }
        return isInputState;
    }

    /**
     * Instead of acting on the click itself, this sets new listeners on the name, icon and reply
     * views of the clicked row, which take effect on later clicks of those views. The reply view
     * opens CommentActivity with the video id and that row's comment.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        mPosition = position;
        adapter.getViewByPosition(mRecyclerView, position, R.id.tv_content_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logD("itemChild1:" + position);
            }
        });
        adapter.getViewByPosition(mRecyclerView, position, R.id.iv_content_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logD("itemChild2:" + position);
            }
        });
        adapter.getViewByPosition(mRecyclerView, position, R.id.tv_revert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", mListBean.getId());
                bundle.putParcelable("comment", mVideoDetailsAdapter.getData().get(position));
                $startActivity(CommentActivity.class, bundle);
            }
        });


    }

    /**
     * Tapping a row opens the same comment screen as the reply view, with the video id as cid.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", mListBean.getId());
        bundle.putParcelable("comment", mVideoDetailsAdapter.getData().get(position));
        $startActivity(CommentActivity.class, bundle);
    }

    /**
     * Shows the award in place of the red packet icon for 1 s. goldCoin already holds the lowered
     * value sent to addGold, so after the first fill the label reads +10金币.
     */
    @Override
    public void isAddGoldResponseSucceed() {
        // 添加金币成功
        mIvRedPacket.setVisibility(View.GONE);
        mTvCount.setVisibility(View.VISIBLE);
        mTvCount.setText("+" + goldCoin + "金币");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvRedPacket.setVisibility(View.VISIBLE);
                mTvCount.setVisibility(View.GONE);

            }
        }, 1000);
    }

    /**
     * Same one-second swap, but the label reports zero gold.
     */
    @Override
    public void isAddGoldResponseFailed() {
        // 添加金币失败
        mIvRedPacket.setVisibility(View.GONE);
        mTvCount.setVisibility(View.VISIBLE);
        mTvCount.setText("+0金币");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvRedPacket.setVisibility(View.VISIBLE);
                mTvCount.setVisibility(View.GONE);

            }
        }, 1000);
    }

    /**
     * Stores the data so related-video clicks can find the item by position, and replaces the
     * adapter rows with its list.
     */
    @Override
    public void isGetVideosResponseSucceed(VideoBean videoBean) {
        mVideoBeanData = videoBean.getData();
        mVideosAdapter.setNewData(videoBean.getData().getList());
    }

    @Override
    public void isGetVideosResponseFailed() {
        //没有相关推荐，这里如有需要，可添加。
    }

    @Override
    protected int getContenId() {
        return R.layout.activity_video_details;
    }

    /**
     * Only the first view in the list is used, matching loadAD(1); any previous ad view is
     * destroyed and the container emptied first. When the bound data's pattern type is 2, the
     * media listener is attached. The view is rendered and shown only if mAdSource is 1; otherwise
     * it stays hidden in the field until the next load or onDestroy destroys it.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        nativeExpressADView = list.get(0);  // 请一次只拿一条广告，并且在使用之前调用render渲染。每次返回的广告都是全新的。
        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {  // 请根据广告模板类型合理设置视频广告的初始播放策略
            nativeExpressADView.setMediaListener(mediaListener);
        }

        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // 每一条广告需要先渲染
        if (mAdSource == 1) {
            container.setVisibility(View.VISIBLE);
            mIvAdIcon.setVisibility(View.GONE);
            nativeExpressADView.render();
            container.addView(nativeExpressADView);
        }
    }

    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

        }
    };

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // 这里是拿到广告view，并且view渲染成功
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    /**
     * Falls back to the backend banner, but only if its response has already arrived; otherwise
     * this callback shows nothing. Unlike the banner callback, it ignores mAdSource and also
     * passes mVisibility to ADActivity.
     */
    @Override
    public void onNoAD(AdError adError) {
        // 拉取腾讯广告失败显示自己后台广告
        if (mBanner == null) {
            return;
        }
        mLlAdLayout.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        mIvAdIcon.setVisibility(View.VISIBLE);
        String src = mBanner.getData().getSrc();
        if (!src.startsWith("http")) {
            src = "http:" + src;
        }
        Glide.with(mContext).load(src).apply(MyApplication.getmOptions()).into(mIvAdIcon);
        mIvAdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转H5页面
                Bundle bundle = new Bundle();
                bundle.putString("url", mBanner.getData().getUrl());
                bundle.putString("id", mBanner.getData().getId());
                bundle.putInt("visibility", mVisibility);
                $startActivity(ADActivity.class, bundle);
            }
        });
        // 设置暂停页面广告
        mVideoItemPlayer.setAdBg(mBanner);
    }
}
