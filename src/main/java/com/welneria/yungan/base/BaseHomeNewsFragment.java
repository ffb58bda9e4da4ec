/*
 * Shows one news category as a pull-to-refresh list with native ads mixed in. A refresh or
 * load-more asks RecommendPresenter for a page. On success the news goes into mTitle and an ad
 * request starts; its callback merges ads into that page, appends it to mList and hands mList to
 * the adapter. The first successful response is cached under the key chosen by the "cache"
 * argument and is shown when a later load fails. Accelerometer events between onStart and onStop
 * trigger the same refresh on a shake. initListener uses the adapter built in initData, so
 * initData must run first.
 */
package com.welneria.yungan.base;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.ListTitleBean;
import com.welneria.yungan.presenter.RecommendPresenter;
import com.welneria.yungan.ui.activity.ADActivity;
import com.welneria.yungan.ui.activity.NewContentActivity;
import com.welneria.yungan.ui.adapter.HomeNewsdAdapter;
import com.welneria.yungan.utils.GetNativeExpressAD;
import com.welneria.yungan.view.IRecommendView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页新闻列表的基类
 * <p>
 * Fragment that lists home news with ads mixed in, caches the first successful response per
 * cache slot, and refreshes when the device is shaken.
 */

public class BaseHomeNewsFragment extends BaseFragment implements IRecommendView,
        HomeNewsdAdapter.OnNewsItemClickListener, HomeNewsdAdapter.OnLargeAdItemClickListener,
        HomeNewsdAdapter.OnPhotosItemClickListener, HomeNewsdAdapter.OnSmallIconAdItemClickListener,
        HomeNewsdAdapter.OnBannerAdItemClickListener, SensorEventListener,HomeNewsdAdapter.OnDefriendItemClickListener {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.footer)
    ClassicsHeader mFooter;
    //列表实体类
    private List<ListTitleBean.DataBean.TitleBean> mTitleBeans = new ArrayList<>();
    //全局Id
    private String mId;
    //广告列表
    private List<NativeExpressADView> mNewsListAD = new ArrayList<>();
    //适配器
    private HomeNewsdAdapter mHomeNewsdAdapter;
    //存储新闻数据和广告数据
    private List<Object> mList = new ArrayList<>();
    //存储从后台拿来的新闻数据和腾讯广告数据
    private List<Object> mTitleList = new ArrayList<>();
    /**
     * News items of the most recent successful response; getTenXunAd's callbacks read it later, so
     * it must be set before the ad request starts.
     */
    private List<ListTitleBean.DataBean.TitleBean> mTitle;
    //线性布局管理器
    private LinearLayoutManager mLinearLayoutManager;
    //第几页数据信息
    private int page = 1;
    /**
     * Index into Constants.CACHE taken from the "cache" argument, 0 when no arguments are given;
     * it picks the cache key this fragment reads and writes.
     */
    private int mCache;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * Accelerometer values from the last sample that passed the interval check; they start at
     * zero, so the first sample is measured against zero.
     */
    private float LastX;
    private float LastY;
    private float LastZ;
    // 上次检测的时间
    private long LastTime;
    private int heigth;
    private RecommendPresenter mRecommendPresenter;
    // 力度变化的速度，可根据项目进行适当的调整
    private int mSpeed = 3000;
    // 两次检测的时间间隔
    private int mInterval = 50;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home_list;
    }

    @Override
    protected void initView() {
        mRecommendPresenter = new RecommendPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // mId is sent with every page request and forwarded to opened articles as "id".
            mId = arguments.getString("id");
            mCache = arguments.getInt("cache");
        }
        //创建一个线性布局的管理器
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mHomeNewsdAdapter = new HomeNewsdAdapter(mContext);
        mRecyclerView.setAdapter(mHomeNewsdAdapter);
        // Starts the first load through the refresh listener, which resets paging and calls the
        // presenter.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Requests native ads for the page just loaded and merges them into it in whichever callback
     * fires. Both callbacks end the refresh or load-more and call setNoMoreData(false), so
     * load-more works again after an earlier no-more-data state.
     */
    private void getTenXunAd() {
        GetNativeExpressAD getNativeExpressAD = new GetNativeExpressAD(mContext);
        getNativeExpressAD.refreshAd();
        getNativeExpressAD.setOnNativeExpressADViewListener(new GetNativeExpressAD.OnNativeExpressADViewListener() {
            @Override
            public void nativeExpressADView(List<NativeExpressADView> nativeExpressADViews) {
                //清空上一次的新闻和广告数据
                mTitleList.clear();
                //打乱广告顺序
                Collections.shuffle(nativeExpressADViews);
                //请求结束 不加载数据
                mRefreshLayout.finishLoadMore();
                //请求结束 不刷新数据
                mRefreshLayout.finishRefresh();
                //如果isNoMoreData=true,则不再加载更多
                mRefreshLayout.setNoMoreData(false);
                //先添加新闻数据
                mTitleList.addAll(mTitle);
                //如果广告个数大于零而且新闻个数也大于零(添加广告到新闻数据里面)
                if (nativeExpressADViews.size() > 0 && mTitle.size() > 0) {
                    // Ad i goes to index i*4+3 of the growing list. With 10 news items and 3 ads,
                    // ad 0 goes to 3 and ad 1 to 7, leaving N0 N1 N2 A0 N3 N4 N5 A1 N6 and so on.
                    // Ad 2 (index 11) is dropped because the bound is the news count, 10.
                    for (int i = 0; i < nativeExpressADViews.size(); i++) {
                        //每四项插入一个广告
                        int ad = i * 4 + 3;
                        if (ad < mTitle.size()) {
                            mTitleList.add(ad, nativeExpressADViews.get(i));
                        }
                    }
                }
                // mList holds everything shown since the last refresh; this page is appended and
                // the whole accumulated list is passed to the adapter.
                mList.addAll(mTitleList);
                mHomeNewsdAdapter.addData(mList);
            }

            //当腾讯广告为null的情况，就只显示新闻数据
            @Override
            public void nativeExpressNoADView() {
                // Same merge without ads: the page's news alone is appended to mList.
                mTitleList.clear();
                mTitleList.addAll(mTitle);
                mList.addAll(mTitleList);
                mHomeNewsdAdapter.addData(mList);
                //请求结束 不加载数据
                mRefreshLayout.finishLoadMore();
                //请求结束 不刷新数据
                mRefreshLayout.finishRefresh();
                //如果isNoMoreData=true,则不再加载更多
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    //清楚广告资源(防止内存泄漏)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad views still held in mList are destroyed here; those of pages cleared by a refresh
        // were destroyed by that refresh.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof NativeExpressADView) {
                NativeExpressADView nativeExpressADView = (NativeExpressADView) mList.get(i);
                nativeExpressADView.destroy();
            }
        }
    }

    @Override
    protected void initListener() {
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts from page 1 and drops all accumulated items; their ad views
                // are destroyed here.
                page = 1;
                mTitleBeans.clear();
                for (Object item : mList) {
                    if (item instanceof NativeExpressADView) {
                        ((NativeExpressADView) item).destroy();
                    }
                }
                mList.clear();
                //刷新数据
                mRecommendPresenter.loadData(mId, page);
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request is sent, so loadDataFailed can step it back.
                page++;
                //加载数据
                mRecommendPresenter.loadData(mId, page);
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        // The fragment handles every item kind itself; the four ad kinds all go to goToAdAcitivty.
        mHomeNewsdAdapter.setOnNewsItemClickListener(this);
        mHomeNewsdAdapter.setOnLargeAdItemClickListener(this);
        mHomeNewsdAdapter.setOnPhotosItemClickListener(this);
        mHomeNewsdAdapter.setOnSmallIconAdItemClickListener(this);
        mHomeNewsdAdapter.setOnBannerAdItemClickListener(this);
        mHomeNewsdAdapter.setOnDefriendItemClickListener(this);
    }

    @Override
    public void loadDataSucceed(ListTitleBean data) {
        // mTitle is set before getTenXunAd because the ad callbacks, which may fire later, read it
        // to build the page.
        mTitle = data.getData().getTitle();
        //腾讯广告
        getTenXunAd();
        // Only writes when the slot is empty, so the first successful response stays cached and
        // later ones do not replace it.
        if (getHomeListTitleBean() == null) {
            CacheUtils.getInstance().put(Constants.CACHE[mCache], data);
        }
    }

    @Override
    public void loadDataFailed() {
        // A failed load-more asks for the same page next time.
        if (page > 1) {
            page--;
        }
        //刷新失败时显示缓存数据
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
        // On failure the cached first response, if any, replaces the adapter's data; mTitleBeans
        // takes its title list, while mList is left as it was.
        ListTitleBean homeListTitleBean = getHomeListTitleBean();
        if (homeListTitleBean != null) {
            mTitleBeans = homeListTitleBean.getData().getTitle();
            mHomeNewsdAdapter.setNewData(mTitleBeans);
            mHomeNewsdAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadDataNull() {
        //请求结束 不加载数据
        mRefreshLayout.finishLoadMore();
        //请求结束 不刷新数据
        mRefreshLayout.finishRefresh();
    }

    /**
     * Unlike loadDataNull, this marks the list as exhausted, so load-more stays off until
     * setNoMoreData(false) runs after a later successful page.
     */
    @Override
    public void loadDataNoMore() {
        //请求结束 不加载数据
        mRefreshLayout.finishLoadMore();
        //请求结束 不刷新数据
        mRefreshLayout.finishRefresh();
        //如果isNoMoreData=true,则不再加载更多
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Reads the parcelable response stored under Constants.CACHE[mCache]; callers take null as
     * nothing cached.
     */
    private ListTitleBean getHomeListTitleBean() {
        return CacheUtils.getInstance().getParcelable(Constants.CACHE[mCache], ListTitleBean.CREATOR);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    //摇一摇刷新数据
    @Override
    public void onStart() {
        super.onStart();
        // 从服务中获取传感器管理器
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {// 获取默认加速度
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // Without a sensor manager or an accelerometer nothing is registered and shaking has no
        // effect.
        if (mSensor != null) {//注册事件
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void newsItemClick(View view, int position) {
        // The item at position must be a TitleBean; the article screen gets its id as "cid", this
        // fragment's category as "id", and its issue.
        ListTitleBean.DataBean.TitleBean titleBean = (ListTitleBean.DataBean.TitleBean) mHomeNewsdAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        //新闻cid
        bundle.putString("cid", titleBean.getId());
        //全局分类需要使用的字段
        bundle.putString("id", mId);
        bundle.putString("issue",titleBean.getIssue());
        $startActivity(NewContentActivity.class, bundle);
    }

    @Override
    public void largeAdItemClick(View view, int position) {
        goToAdAcitivty(position);
    }

    /**
     * Shared by all four ad click kinds: opens ADActivity with the clicked item's url and id, and
     * the item at position must be a TitleBean.
     */
    private void goToAdAcitivty(int position) {
        ListTitleBean.DataBean.TitleBean titleBean = (ListTitleBean.DataBean.TitleBean) mHomeNewsdAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("url", titleBean.getUrl());
        bundle.putString("id", titleBean.getId());
        $startActivity(ADActivity.class, bundle);
    }

    @Override
    public void photosItemClick(View view, int position) {
        goToAdAcitivty(position);
    }

    @Override
    public void smallIconAdItemClick(View view, int position) {
        goToAdAcitivty(position);
    }

    @Override
    public void bannerAdItemClick(View view, int position) {
        goToAdAcitivty(position);
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Samples closer than mInterval (50 ms) to the last accepted one are ignored, so each delta
     * below spans at least 50 ms.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
// 当前时间
        long currentUpdateTime = System.currentTimeMillis();
// 两次检测的时间间隔
        long timeInterval = currentUpdateTime - LastTime;
// 判断是否达到了检测时间间隔
        if (timeInterval < mInterval)
            return;
// 现在的时间变成last时间
        LastTime = currentUpdateTime;
// 获得x,y,z坐标
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
// 获得x,y,z的变化值
        float deltaX = x - LastX;
        float deltaY = y - LastY;
        float deltaZ = z - LastZ;
// 将现在的坐标变成last坐标
        LastX = x;
        LastY = y;
        LastZ = z;
        // The size of the change between accepted samples is scaled by the fixed mInterval, so
        // speed = |delta| / 50 * 10000 and the 3000 threshold means a change of 15 m/s². Deltas
        // (10, 10, 5) give sqrt(225) = 15, which makes 3000 and refreshes. A device at rest
        // reading only gravity, about 9.8, gives 1960 on the first sample, below the threshold.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                * deltaZ)
                / mInterval * 10000;
// 达到速度阀值，刷新数据
        if (speed >= mSpeed) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart, so events stop while the fragment is not
        // started.
        super.onStop();
        //取消注册
        mSensorManager.unregisterListener(this);
    }
    @Override
    public void defriend(View view, String id, String uid, String type) {
        // Forwards the tapped item's id, uid and type to the presenter's defriend; the list is not
        // changed here.
        mRecommendPresenter.defriend(id, uid, type);
    }
}
