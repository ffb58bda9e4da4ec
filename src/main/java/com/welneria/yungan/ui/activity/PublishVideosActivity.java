/*
 * Paged list of published videos with inline playback. Pull to refresh asks PublishVideosPresenter
 * for page 1 and load more asks for the next page. loadDataSucceed either restarts or extends
 * mPublishList before handing it to the adapter. Scrolling releases a playing video once its row
 * leaves the visible range, unless it is full screen, and the lifecycle methods pause, resume and
 * release playback through GSYVideoManager.
 */
package com.welneria.yungan.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.PublishVideos;
import com.welneria.yungan.presenter.PublishVideosPresenter;
import com.welneria.yungan.ui.adapter.PublishVideoListAdapter;
import com.welneria.yungan.view.IPublishVideosView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：视频发布列表
 */

public class PublishVideosActivity extends BaseActivity implements IPublishVideosView {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private PublishVideoListAdapter mPublishVideoListAdapter;
    private PublishVideosPresenter mPublishVideosPresenter;
    /**
     * Pages start at 1. A refresh resets the page to 1, load more increments it before the
     * request, and a failed request takes one off again.
     */
    private int page = 1;
    /**
     * Rows from every page loaded since the last page 1, in load order; the adapter is given this
     * same list object each time.
     */
    private List<PublishVideos.DataBean> mPublishList= new ArrayList<>();

    @Override
    protected int getContenId() {
        return R.layout.activity_publish_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("视频发布列表");
        mPublishVideosPresenter = new PublishVideosPresenter(this);
        // autoRefresh fires the refresh listener set in initListener, which loads page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        mPublishVideoListAdapter = new PublishVideoListAdapter(R.layout.publish_video_list_item);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Rows animate as they appear; isFirstOnly(false) repeats the animation each time a row
        // scrolls back into view.
        mPublishVideoListAdapter.openLoadAnimation();
        mPublishVideoListAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mPublishVideoListAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The rows stay until page 1 arrives, which then replaces them.
                page = 1;
                mPublishVideosPresenter.getPublishVideos(page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request because loadDataSucceed reads it to choose
                // between replacing and appending; for example, with pages 1 and 2 shown it
                // becomes 3 and the new rows are appended.
                page++;
                mPublishVideosPresenter.getPublishVideos(page);
            }
        });
        //自动加载更多
        mRefreshLayout.setEnableAutoLoadMore(true);

        //滑动时释放滑出屏幕的视频播放
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated from the layout manager on every scroll event and compared with the playing
            // position.
            int lastVisibleItem, firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                // A negative play position skips the release check below.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("PublishVideoListAdapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        //滑出屏幕且不是全屏时释放
                        if (!GSYVideoManager.isFullState(PublishVideosActivity.this)) {
                            // Example: the video at position 2 is playing, the visible range
                            // becomes 5 to 9, the tag matches and the player is not full screen,
                            // so every video is released.
                            GSYVideoManager.releaseAllVideos();
                            // The adapter is refreshed so that the rows redraw without the
                            // released player.
                            mPublishVideoListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void loadDataSucceed(PublishVideos publishVideos) {
        // Ends both the refresh and the load more indicators, whichever of them started this
        // request.
        stop();
        // Page 1 replaces the accumulated list and a later page is appended to it, and the whole
        // list is handed to the adapter again.
        if (page == 1) {
            mPublishList.clear();
        }
        mPublishList.addAll(publishVideos.getData());
        mPublishVideoListAdapter.setNewData(mPublishList);
    }

    @Override
    public void loadDataFailed() {
        stop();
        page--;
    }

    @Override
    public void isLoginState(boolean login) {
        // Only a logged-out state is acted on, by opening the login screen on top of this one.
        if (!login) {
            $startActivity(CodeLoginActivity.class);
        }
    }

    @Override
    public void msg(String msg) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * 停止
     */
    private void stop(){
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // setNoMoreData(false) lets load more fire again after every response, since no last page
        // is detected here.
        mRefreshLayout.setNoMoreData(false);
    }

    //暂停视频播放
    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused when the screen loses focus and again when it is hidden; onResume
        // starts it again.
        GSYVideoManager.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }


    //中止视频播放
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing every video on destroy stops playback from going on after the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }
}
