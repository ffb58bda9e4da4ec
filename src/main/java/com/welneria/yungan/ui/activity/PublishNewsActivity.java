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
import com.welneria.yungan.model.bean.PublishNews;
import com.welneria.yungan.presenter.PublishNewsPresenter;
import com.welneria.yungan.ui.adapter.PublishNewsAdapter;
import com.welneria.yungan.view.IPublishNewsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des:新闻列表发布
 */

public class PublishNewsActivity extends BaseActivity implements IPublishNewsView {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private PublishNewsAdapter mPublishNewsAdapter;
    private PublishNewsPresenter mPublishNewsPresenter;
    /**
     * Page number of the last request. A refresh resets it to 1, each load-more adds 1 before
     * asking, and a failed request takes one off (after a failed refresh the next load-more asks
     * for page 1 again).
     */
    private int page = 1;
    /**
     * All items loaded from page 1 on. Each page is appended here, and the whole list is handed
     * back to the adapter.
     */
    private List<PublishNews.DataBean> mPublishNewsData = new ArrayList<>();

    @Override
    protected int getContenId() {
        return R.layout.activity_publish_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("资讯发布列表");
        mPublishNewsPresenter = new PublishNewsPresenter(this);
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        mPublishNewsAdapter = new PublishNewsAdapter(R.layout.publish_news_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPublishNewsAdapter.openLoadAnimation();//打开加载动画
        mPublishNewsAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mPublishNewsAdapter);

    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The items shown stay until page 1 arrives, which then replaces them.
                page = 1;
                mPublishNewsPresenter.getPublishNews(page);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request. loadDataFailed steps it back, so the
                // next load-more asks for the same page again.
                page = page + 1;
                mPublishNewsPresenter.getPublishNews(page);

            }
        });

        mRefreshLayout.setEnableAutoLoadMore(true);
    }

    @OnClick({R.id.iv_return})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void loadDataSucceed(PublishNews publishNews) {
        stop();
        // Page 1 replaces what is loaded and a later page is appended, then the adapter is reset
        // to the full list.
        if (page == 1) {
            mPublishNewsData.clear();
        }
        mPublishNewsData.addAll(publishNews.getData());
        mPublishNewsAdapter.setNewData(mPublishNewsData);
    }

    @Override
    public void loadDataFailed() {
        stop();
        page--;
    }

    @Override
    public void isLoginState(boolean isLogin) {

    }

    /**
     * Ends both the refresh and the load-more states whichever one started the request. It also
     * clears no-more-data so pulling up keeps loading.
     */
    private void stop() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();//传入false表示刷新失败
        mRefreshLayout.setNoMoreData(false);//恢复上拉状态
    }

    @Override
    public void onNetChange(int netMobile) {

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

}
