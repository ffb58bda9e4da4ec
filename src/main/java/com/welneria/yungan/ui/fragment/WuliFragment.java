/*
 * Shows a paged, two-column staggered feed of Wuli items and inserts one native ad into each
 * loaded page when an ad is available. Pull to refresh resets to page 1 and clears the lists, and
 * load-more asks WuliPresenter for the next page. getWuliDataSucceed or getWuliDataFailed then
 * ends the refresh or load-more state. Two lists run side by side: mList holds only data items and
 * is what the player screen receives, while mWuliList is what the adapter shows, ads included.
 * Shaking the device, read from the accelerometer while the fragment is started, triggers the same
 * refresh as a pull.
 */
package com.welneria.yungan.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.base.BaseFragment;
import com.welneria.yungan.model.bean.Wuli;
import com.welneria.yungan.model.listener.OnNativeExpressADViewListener;
import com.welneria.yungan.presenter.WuliPresenter;
import com.welneria.yungan.ui.activity.WuliPlayActivity;
import com.welneria.yungan.ui.adapter.WuliAdapter;
import com.welneria.yungan.utils.GetOneNativeExpressAD;
import com.welneria.yungan.view.IWuliView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WuliFragment extends BaseFragment implements
        IWuliView,
        SensorEventListener {


    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.footer)
    ClassicsHeader mFooter;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private WuliAdapter mWuliAdapter;
    private WuliPresenter mWuliPresenter;
    /**
     * Page of the current request. It starts at 1, is reset by refresh, is raised by load-more and
     * is stepped back after a failed load-more.
     */
    private int page = 1;
    /**
     * 列表中展示的数据（可能含广告）
     */
    private List<Object> mWuliList = new ArrayList<>();
    /**
     * 当前页数据加上广点通广告
     */
    private List<Object> mWuliListAD = new ArrayList<>();

    /**
     * Data items only, in load order and without ads; passed to WuliPlayActivity so positions
     * there count items, not ads.
     */
    private ArrayList<Wuli.DataBean> mList = new ArrayList<>();
    private Random mRandom = new Random();
    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * LastTime and LastX/Y/Z hold the last accepted accelerometer sample; all start at 0, so the
     * first sample passes the time check and is compared against zero.
     */
    private long LastTime;
    private float LastX;
    private float LastY;
    private float LastZ;
    /**
     * Shake threshold in the scaled units computed in onSensorChanged; mInterval is the minimum
     * gap, in milliseconds, between samples that are considered.
     */
    private int mSpeed = 3000;
    private int mInterval = 50;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    private int mVisibility;
    private Wuli mWuli;
    /**
     * Stays null until permissionSuccess reads it from the cache, and is sent with every page
     * request.
     */
    private String mIMEI;

    @Override
    protected void initView() {

        mWuliPresenter = new WuliPresenter(this);
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        mIMEI = CacheUtils.getInstance().getString(Constants.IMEI_CACHE);
    }

    @Override
    protected void initData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mVisibility = bundle.getInt("visibility");
        }

        // A refresh is started without a pull; the page-1 load itself happens in the refresh
        // listener set in initListener.
        mRefreshLayout.autoRefresh();

        // Fixed size tells the RecyclerView that item changes do not alter its own dimensions, so
        // it can skip relaying out itself.
        mRecyclerView.setHasFixedSize(true);
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);

        mWuliAdapter = new WuliAdapter(mContext);
        mRecyclerView.setAdapter(mWuliAdapter);
    }

    @Override
    protected void initListener() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both lists are emptied before page 1 is requested, so the new results are not
                // appended after the old ones.
                page = 1;
                mList.clear();
                if (mWuliList.size() != 0) {
                    // The ad views leave the list here, so they are destroyed now.
                    for (Object item : mWuliList) {
                        if (item instanceof NativeExpressADView) {
                            ((NativeExpressADView) item).destroy();
                        }
                    }
                    mWuliList.clear();
                }
                mWuliPresenter.loadData(page, mIMEI);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances first and getWuliDataFailed undoes the step, so after a
                // failure page again names the last page that loaded.
                ++page;
                mWuliPresenter.loadData(page, mIMEI);
            }
        });

        mWuliAdapter.setOnLongClickListener(new WuliAdapter.OnLongClickListener() {
            @Override
            public void defriend(View view, String id, String uid, String type, int position) {
                // A long press hands the item's id, uid and type to the presenter; the shown list
                // is not changed here.
                mWuliPresenter.defriend(id, uid, type);
            }
        });

        mRefreshLayout.setEnableAutoLoadMore(true);
        mWuliAdapter.setOnWuliClickListener(new WuliAdapter.OnWuliClickListener() {
            @Override
            public void wuliClick(View view, int position) {
                // position counts rows in mWuliList, ads included, so it is matched by id to an
                // index in mList. With an ad at row 3 of the first page, tapping row 5 finds the
                // item at mList index 4.
                Wuli.DataBean dataBean = (Wuli.DataBean) mWuliList.get(position);
                for (int i = 0; i < mList.size(); i++) {
                    if (dataBean.getId().equals(mList.get(i).getId())) {
                        Intent intent = new Intent(mContext, WuliPlayActivity.class);
                        intent.putParcelableArrayListExtra("wuli", mList);
                        intent.putExtra("position", i);
                        intent.putExtra("visibility", mVisibility);
                        startActivity(intent);
                    }
                }

            }
        });

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_gif;
    }


    @Override
    public void getWuliDataSucceed(final Wuli wuli) {
        this.mWuli = wuli;
        // mList grows right away, before the ad result, so it holds every loaded item whether or
        // not an ad is placed.
        mList.addAll(wuli.getData());

        /**
         * 请求广点通广告
         */
        new GetOneNativeExpressAD(mContext, "YOUR_GDT_POS_ID", new OnNativeExpressADViewListener() {

            @Override
            public void nativeExpressADView(NativeExpressADView nativeExpressADView) {

                // mWuliListAD is scratch space for one page: it is cleared, filled with this
                // page's items and one ad, and then appended to mWuliList.
                mWuliListAD.clear();
				int adIndex = mRandom.nextInt(3) + 2;//随机生成 2, 3, 4之间的数
                mWuliListAD.addAll(wuli.getData());
                // With 10 items and adIndex 3, the ad becomes the fourth item. With a single item,
                // min() puts the ad at index 1, the end of the list.
                mWuliListAD.add(Math.min(adIndex, mWuliListAD.size()), nativeExpressADView);
                mWuliList.addAll(mWuliListAD);

                // The adapter is given the whole accumulated list after each page, not just the
                // new items.
                mWuliAdapter.addData(mWuliList);

                // Both finish calls are made because the same callback ends either a refresh or a
                // load-more; setNoMoreData(false) keeps load-more available for the next page.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void nativeExpressNoADView() {

                // Without an ad, the page's items are appended as they are.
                mWuliList.addAll(wuli.getData());

                mWuliAdapter.addData(mWuliList);

                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setNoMoreData(false);
            }
        });

    }

    @Override
    public void getWuliDataFailed(String s) {
        toast(s);
        // A failed load-more asks for the same page next time.
        if (page > 1) {
            page--;
        }

        // Passing false ends the refresh or load-more as unsuccessful.
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - LastTime;
        // Samples closer than mInterval (50 ms) to the last accepted one are dropped, so at most
        // about 20 per second are compared.
        if (diffTime < mInterval) {
            return;
        }
        LastTime = currentTime;
        float sensorX = event.values[SensorManager.DATA_X];
        float sensorY = event.values[SensorManager.DATA_Y];
        float sensorZ = event.values[SensorManager.DATA_Z];
        float diffX = sensorX - LastX;
        float diffY = sensorY - LastY;
        float diffZ = sensorZ - LastZ;
        LastX = sensorX;
        LastY = sensorY;
        LastZ = sensorZ;
        // The change between samples is scaled as length / 50 * 10000, which is the length times
        // 200. A change of 15 m/s² gives 3000 and reaches mSpeed. A resting device's first sample,
        // about 9.8 against the zero start, gives about 1960 and does not.
        double diffSensor = Math.sqrt((diffX * diffX) + (diffY * diffY) + (diffZ * diffZ)) / mInterval * 10000;

        // 摇一摇刷新
        if (diffSensor >= mSpeed) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onStop() {
        super.onStop();

        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The listener is registered in onStart and removed in onStop, so shakes refresh only
        // while the fragment is started. SENSOR_DELAY_GAME delivers samples faster than the 50 ms
        // throttle keeps.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ad views in the shown list are destroyed along with the fragment (a refresh destroys
        // those it clears). Data beans are skipped.
        for (int i = 0; i < mWuliList.size(); i++) {
            if (mWuliList.get(i) instanceof NativeExpressADView) {
                NativeExpressADView item = (NativeExpressADView) mWuliList.get(i);
                item.destroy();
            }
        }
    }
}
