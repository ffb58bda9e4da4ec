/*
 * Shows one news item: the page in a WebView, and below it related news, an ad and comments in one
 * adapter, with a comment box at the bottom. The presenter makes every request and calls back into
 * the view methods here. mComments is shared by reference with the adapter. A Runnable that
 * reposts itself on mHandler drives a gold red packet in the float view.
 */
package com.welneria.yungan.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.ListTitleBean;
import com.welneria.yungan.model.bean.NewsContentUrlBean;
import com.welneria.yungan.model.listener.OnNativeExpressADViewListener;
import com.welneria.yungan.presenter.NewContentPresenter;
import com.welneria.yungan.ui.adapter.NewContentAdapter;
import com.welneria.yungan.utils.CommonUtils;
import com.welneria.yungan.utils.GetOneNativeExpressAD;
import com.welneria.yungan.view.FloatView;
import com.welneria.yungan.view.INewContentView;
import com.welneria.yungan.widget.CircleRedPacketView;
import com.welneria.yungan.widget.ToastUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 新闻详情：网页正文，下面是相关新闻、广告和评论（NewContentAdapter），底部写评论。
 * extras："cid" 新闻id（必有），"id" 所在分类（相关新闻用），"issue"；页面带金币红包
 */
public class NewContentActivity extends BaseActivity implements INewContentView, View.OnClickListener,
        View.OnLayoutChangeListener,
        NewContentAdapter.OnNewsItemClickListener, NewContentAdapter.OnPhotosItemClickListener,
        NewContentAdapter.OnSmallIconAdItemClickListener, NewContentAdapter.OnBannerAdItemClickListener {

    private TextView mTvTitle;
    private WebView mWebView;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvContentCount;
    private View mLlCommontLayout;
    private View mLlInputLayout;
    private EditText mEditInput;
    private FloatView mFloatView;
    private NewContentAdapter mNewContentAdapter;
    private NewContentPresenter mNewContentPresenter;
    private ToastUtils mInstance;
    /**
     * Holds the news id from the "cid" extra, reused for loading more comments, publishing, and
     * opening replies.
     */
    private String mCid;
    private String mId;
    /**
     * Each load-more raises this before it requests. publishSucceed sets it back to 1 because the
     * reply then holds page one again.
     */
    private int mPage = 1; // 评论页数
    private int mPosition; // 正在点赞的评论
    /**
     * This is the same list object the adapter was built with. It must be changed in place with
     * clear and addAll and never reassigned, or the adapter would keep the old list.
     */
    private List<Comment.DataBean> mComments = new ArrayList<>();
    private List<ListTitleBean.DataBean.TitleBean> mNewsList = new ArrayList<>();
    // 0 显示自家广告，1 显示腾讯广告（拉取失败时改回 0）
    private int mAdSource;
    /**
     * Kept only so onDestroy can destroy it. It stays null when the ad source is 0 or no ad comes
     * back.
     */
    private NativeExpressADView nativeExpressADView;
    private int keyHeight; // 根布局高度变化超过它就认为软键盘弹出或收起

    // 金币红包：每 198ms 进度加 0.2，满 30 领一次金币，依次为 10、8、6、4、2
    private Handler mHandler = new Handler();
    private CircleRedPacketView mCircleRedPacketView;
    private ImageView mIvRedPacket;
    private TextView mTvCount;
    private float redPackeyS = 0.0f;
    /**
     * Starts at 12 so that the first subtraction of 2 in the Runnable gives the first award of 10.
     */
    private int goldCoin = 12;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // At 0.2 per tick and 198 ms per tick, reaching 30 takes about 150 ticks, roughly 30
            // seconds per packet.
            redPackeyS += 0.2;
            if (redPackeyS >= 30) {
                // goldCoin goes 12 to 10, 8, 6, 4 and 2, and each value is sent through addGold
                // and followed by a reset. The sixth fill reaches 0, so no gold is sent and
                // progress is not reset; the next tick reaches -2 and resets.
                goldCoin -= 2;
                if (goldCoin > 0) {
                    mNewContentPresenter.addGold(goldCoin);
                }
                if (goldCoin != 0) {
                    redPackeyS = 0;
                }
            }
            // Once goldCoin is negative, the view keeps its last progress while the Runnable goes
            // on ticking.
            if (goldCoin >= 0) {
                mCircleRedPacketView.setProgress(redPackeyS);
            }
            mHandler.postDelayed(this, 198);
        }
    };

    @Override
    protected int getContenId() {
        return R.layout.activity_new_content;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.webView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mTvContentCount = findViewById(R.id.tv_content_count);
        mLlCommontLayout = findViewById(R.id.ll_commont_layout);
        mLlInputLayout = findViewById(R.id.ll_input_layout);
        mEditInput = findViewById(R.id.edit_input);
        mFloatView = findViewById(R.id.float_view);
        ImageView ivComment = findViewById(R.id.iv_comment);
        NestedScrollView scrollView = findViewById(R.id.scroll_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        // This is a third of the screen height. On a 1920-pixel screen, the root must change
        // height by more than 640 pixels to count as the keyboard showing or hiding.
        keyHeight = getResources().getDisplayMetrics().heightPixels / 3;
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());

        // Picks 0 or 1 with equal chance. The adapter receives the same value to choose which ad
        // it draws.
        mAdSource = new Random().nextInt(2);
        // The list sits inside a NestedScrollView, so its own scrolling is off and the outer view
        // scrolls everything together.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 图片预览和正文段落不用，传 null；评论列表按引用保存，之后只改 mComments
        mNewContentAdapter = new NewContentAdapter(null, null, mContext, null, mComments, ivComment, scrollView, mAdSource);
        recyclerView.setAdapter(mNewContentAdapter);
        mNewContentPresenter = new NewContentPresenter(this);
        mInstance = ToastUtils.getInstance();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        mCid = bundle.getString("cid");
        mId = bundle.getString("id");
        // 正文、第一页评论和广告
        mNewContentPresenter.loadData(mCid, mPage, Constants.NEW_COMMENT_TYPE);
        // 相关新闻（没有分类时不带 lid）
        mNewContentPresenter.getNewsList(mId, 1);
        // Only source 1 fetches the express ad here. With source 0, the adapter shows the banner
        // passed in through isBannerResponseSucceed.
        if (mAdSource == 1) {
            new GetOneNativeExpressAD(this, "YOUR_GDT_POS_ID", new OnNativeExpressADViewListener() {
                @Override
                public void nativeExpressADView(NativeExpressADView view) {
                    nativeExpressADView = view;
                    mNewContentAdapter.addAD(view);
                }

                @Override
                public void nativeExpressNoADView() {
                    // 拉取腾讯广告失败时显示自家广告
                    mNewContentAdapter.setRandom(0);
                }
            });
        }
        // The red packet layout is inflated without a parent, its children are looked up, and it
        // is added to the float view at the end of initData.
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
        // The first tick comes after 200 ms; after that, the Runnable reposts itself every 198 ms.
        mHandler.postDelayed(runnable, 200);
        mFloatView.addView(view);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.tv_circle).setOnClickListener(this);
        findViewById(R.id.tv_publish).setOnClickListener(this);
        findViewById(R.id.rl_root_layout).addOnLayoutChangeListener(this);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the request asks for the next
                // page.
                mPage++;
                mNewContentPresenter.loadComment(mCid, mPage, Constants.NEW_COMMENT_TYPE);
            }
        });
        mNewContentAdapter.setOnNewsItemClickListener(this);
        mNewContentAdapter.setOnPhotosItemClickListener(this);
        mNewContentAdapter.setOnSmallIconAdItemClickListener(this);
        mNewContentAdapter.setOnBannerAdItemClickListener(this);
        mNewContentAdapter.setOnClickLikeListener(new NewContentAdapter.OnClickLikeListener() {
            @Override
            public void onClick(View v, View tvCount, int locat) {
                // 结果回来时更新 mPosition 这条评论
                mPosition = locat;
                // The comment id comes from mComments at the tapped index. The like and count
                // views are passed along so the result callback can restyle them directly.
                mNewContentPresenter.thunpUp(mComments.get(locat).getId(), v, tvCount);
            }
        });
        mNewContentAdapter.setOnRevertCommentListener(new NewContentAdapter.OnRevertCommentListener() {
            @Override
            public void onClick(View v, int locat) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", mCid);
                bundle.putParcelable("comment", mComments.get(locat));
                $startActivity(CommentActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.tv_circle:
                // Opens the keyboard first. The layout change that follows also passes through
                // onLayoutChange, which makes the same swap to the input bar.
                CommonUtils.showSoftInput(mContext, mEditInput);
                mLlCommontLayout.setVisibility(View.GONE);
                mLlInputLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_publish:
                // 内容在前、新闻id在后（presenter 按位置转给 model.publish(contentMsg, nid, type)）
                mNewContentPresenter.publish(mEditInput.getText().toString().trim(), mCid, 1);
                // Hiding the keyboard grows the root again, so onLayoutChange shows the comment
                // bar and clears the draft.
                CommonUtils.hideSoftInput(mContext, mEditInput);
                break;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A zero bottom means no earlier layout exists, so the first layout pass is never taken
        // for a keyboard event.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            // 软键盘弹出
            mEditInput.requestFocus();
            mLlCommontLayout.setVisibility(View.GONE);
            mLlInputLayout.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            // 软键盘收起，草稿清空
            mLlCommontLayout.setVisibility(View.VISIBLE);
            mLlInputLayout.setVisibility(View.GONE);
            mEditInput.setText("");
        }
    }

    @Override
    public void onNetChange(int netType) {

    }

    @Override
    public void loadDataSucceed(NewsContentUrlBean newsContentUrlBean) {
        // Any state other than 200 is treated as a failed load, and the title and page stay empty.
        if (newsContentUrlBean.getState() != 200) {
            loadDataFailed();
            return;
        }
        mTvTitle.setText(newsContentUrlBean.getData().getTitle());
        mWebView.loadUrl(newsContentUrlBean.getData().getUrl());
    }

    @Override
    public void loadDataSucceed(Comment comment) {
        // 第一页和加载更多都追加到列表后面
        mRefreshLayout.finishLoadMore();
        mComments.addAll(comment.getData());
        mNewContentAdapter.setCommentAll(mComments);
        // Concatenation turns the count into text. The total comes from each page's reply, so it
        // follows the latest page loaded.
        mTvContentCount.setText("" + comment.getCount());
    }

    @Override
    public void loadDataFailed() {
        toast("加载失败");
    }

    @Override
    public void isNewsListResponseFailed() {
        // 没有相关新闻
    }

    @Override
    public void isNewsListResponseSucceed(ListTitleBean listTitleBean) {
        // 适配器只追加不刷新，另存一份给点击用
        List<ListTitleBean.DataBean.TitleBean> list = listTitleBean.getData().getTitle();
        // Only the new page goes to the adapter, which appends it. mNewsList gets the same items
        // in the same order, so a click position indexes both alike.
        mNewsList.addAll(list);
        mNewContentAdapter.setNewsListBean(list);
        mNewContentAdapter.notifyDataSetChanged();
    }

    @Override
    public void isBannerResponseFailed() {
        // 没有广告时广告位隐藏
    }

    @Override
    public void isBannerResponseSucceed(Banner banner) {
        mNewContentAdapter.setBanner(banner.getData());
    }

    @Override
    public void loadCommentFailed() {
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void loadNoCommentFailed() {
        // Turns off further load-more until publishSucceed clears the flag.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 取消点赞：灰色图标，tpNub 为新的点赞数
     */
    @Override
    public void thunpUpSucceed(String tpNub, View likeView, View countView) {
        Glide.with(mContext).load(R.mipmap.ic_like_gray).into((ImageView) likeView);
        ((TextView) countView).setText(tpNub);
        // The local entry is updated too, so a rebind of this row shows the new state and count
        // instead of old values.
        mComments.get(mPosition).setRes("0");
        mComments.get(mPosition).setTp_nub(tpNub);
    }

    @Override
    public void thunpUpFailed() {
        toast("点赞失败");
    }

    /**
     * 点赞：红色图标
     */
    @Override
    public void noThunpUpSucceed(String tpNub, View likeView, View countView) {
        Glide.with(mContext).load(R.mipmap.ic_like_red).into((ImageView) likeView);
        ((TextView) countView).setText(tpNub);
        // Mirrors thunpUpSucceed with res "1". Both write to the entry at mPosition, which holds
        // the comment tapped last.
        mComments.get(mPosition).setRes("1");
        mComments.get(mPosition).setTp_nub(tpNub);
    }

    /**
     * 发表后服务器返回第一页评论，替换列表
     */
    @Override
    public void publishSucceed(Comment comment) {
        toast("评论成功");
        // Replaces rather than appends, because the reply holds page one. Clearing in place keeps
        // the adapter's reference valid.
        mComments.clear();
        mComments.addAll(comment.getData());
        mPage = 1;
        // Turns load-more back on after loadNoCommentFailed may have turned it off, since paging
        // starts over.
        mRefreshLayout.setNoMoreData(false);
        mNewContentAdapter.setCommentAll(mComments);
        mTvContentCount.setText("" + comment.getCount());
    }

    @Override
    public void publishFailed() {
        toast("评论失败");
    }

    @Override
    public void msg(String msg) {
        toast(msg);
    }

    @Override
    public void isNoLogin() {
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void isAddGoldResponseSucceed() {
        showGold();
    }

    @Override
    public void isAddGoldResponseFailed() {
        showGold();
        // Reuses showGold for the same one-second display, then overwrites its text so a failed
        // award shows +0.
        mTvCount.setText("+0金币");
    }

    /**
     * 红包处显示“+N金币”一秒
     */
    private void showGold() {
        mIvRedPacket.setVisibility(View.GONE);
        mTvCount.setVisibility(View.VISIBLE);
        mTvCount.setText("+" + goldCoin + "金币");
        // After one second the packet icon returns. This Runnable is posted on mHandler, so
        // onDestroy's removal cancels it as well.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvRedPacket.setVisibility(View.VISIBLE);
                mTvCount.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void showProgressDialog() {
        mInstance.initToast(mContext, R.layout.toast_center, "加载中...");
    }

    @Override
    public void hideProgressDialog() {
        mInstance.hide();
    }

    @Override
    public void newsItemClick(View v, int locat) {
        // Opens another instance of this screen for the tapped item and keeps the current
        // category, so the new related list comes from the same category.
        ListTitleBean.DataBean.TitleBean news = mNewsList.get(locat);
        Bundle bundle = new Bundle();
        bundle.putString("cid", news.getId());
        bundle.putString("id", mId);
        bundle.putString("issue", news.getIssue());
        $startActivity(NewContentActivity.class, bundle);
    }

    @Override
    public void photosItemClick(View v, int locat) {
        goToAd(mNewsList.get(locat).getId(), mNewsList.get(locat).getUrl());
    }

    @Override
    public void smallIconAdItemClick(View v, int locat) {
        goToAd(mNewsList.get(locat).getId(), mNewsList.get(locat).getUrl());
    }

    @Override
    public void bannerAdItemClick(View v, String id, String url) {
        goToAd(id, url);
    }

    private void goToAd(String id, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("id", id);
        $startActivity(ADActivity.class, bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the red packet while the screen is hidden; progress and goldCoin stay in their
        // fields.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows onStop only, so a pause that ends without a stop leaves the packet
        // paused.
        mHandler.postDelayed(runnable, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on mHandler, including the red
        // packet Runnable and any pending showGold reset.
        mHandler.removeCallbacksAndMessages(null);
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        mWebView.destroy();
    }
}
