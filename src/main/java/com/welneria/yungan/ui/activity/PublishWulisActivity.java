/*
 * Shows a pull-to-refresh list of published short videos that play inline. The refresh layout's
 * callbacks set a page number and ask the presenter for it, and the presenter answers through
 * loadDataSucceed or loadDataFailed, both of which end the refresh or load-more spinner. A scroll
 * listener releases the inline player once its row leaves the visible range, and global video
 * playback is paused, resumed and released with the activity's lifecycle. A false login state
 * sends the user to the login screen.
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
import com.welneria.yungan.model.bean.PublishWuli;
import com.welneria.yungan.presenter.PublishWulisPresenter;
import com.welneria.yungan.ui.adapter.PublishWulisAdapter;
import com.welneria.yungan.view.IPublishWulisView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PublishWulisActivity extends BaseActivity implements IPublishWulisView {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private PublishWulisAdapter mPublishWulisAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private PublishWulisPresenter mPublishWulisPresenter;
    /**
     * Page to request next: a refresh resets it to 1 and each load-more raises it by one, so a
     * refresh followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int page = 1;
    /**
     * The items of the last reply; the adapter is handed this same list.
     */
    private List<PublishWuli.DataBean> mPublishList = new ArrayList<>();

    @Override
    protected int getContenId() {
        return R.layout.activity_publish_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("小视频发布列表");
        mPublishWulisPresenter = new PublishWulisPresenter(this);
        // The refresh this starts reaches the presenter only through the listener registered in
        // initListener.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        // The scroll listener set in initListener reads mLinearLayoutManager, so it must exist
        // before the first scroll.
        mPublishWulisAdapter = new PublishWulisAdapter(R.layout.publish_video_list_item);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mPublishWulisAdapter.openLoadAnimation();
        mPublishWulisAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mPublishWulisAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list stays shown until the reply replaces it.
                page = 1;
                mPublishWulisPresenter.getPublishWulis(page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPublishWulisPresenter.getPublishWulis(page);
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Recomputed on every scroll event, so they only ever hold the range from the latest
            // scroll.
            int firstVisibleItem,lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

                // Example: with rows 3 to 7 visible and row 1 playing under the
                // "PublishWulisAdapter" tag, 1 lies below 3, so the player is released unless it
                // is in full screen.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("PublishWulisAdapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {

                        //如果不是全屏
                        if (!GSYVideoManager.isFullState(PublishWulisActivity.this)) {
                            //释放掉视频
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds every row so that the row whose player was just released is
                            // drawn again.
                            mPublishWulisAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void msg(String msg) {

    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void loadDataSucceed(PublishWuli publishWuli) {
        // stop() runs before the list is touched, so the spinner ends whether a refresh or a
        // load-more made the request.
        stop();
        // The request carries no page, so every reply is the whole list and replaces the one shown.
        mPublishList.clear();
        mPublishList.addAll(publishWuli.getData());
        // The adapter gets the refilled list, so the rows match this reply alone; for example, a
        // reply of 10 items arriving while 20 are shown leaves 10 rows.
        mPublishWulisAdapter.setNewData(mPublishList);
    }

    @Override
    public void loadDataFailed() {
        // A failure leaves the list and the page number unchanged and only ends the spinner.
        stop();
    }

    @Override
    public void isLoginState(boolean state) {
        if (!state) {
            $startActivity(CodeLoginActivity.class);
        }
    }

    private void stop() {
        // Both finish calls run whichever action was in progress, and clearing the no-more-data
        // flag keeps load-more available for the next pull.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
    }

    @OnClick({R.id.iv_return})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        // Paired with the analytics resume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
