/*
 * Shows one video category as a pull-to-refresh list whose rows play inline. A refresh clears
 * mVideoBeans and requests page 1, and a load-more requests the next page. Each successful page is
 * appended to mVideoBeans before the whole list goes to the adapter. Scrolling releases the inline
 * player once its row leaves the screen, and lifecycle callbacks pause, resume and release
 * playback. Accelerometer events between onStart and onStop refresh the list on a shake.
 * initListener uses the adapter and layout manager built in initData, so initData must run first.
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

import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.VideoBean;
import com.welneria.yungan.presenter.VideoContentPresenter;
import com.welneria.yungan.ui.activity.VideoDetailsActivity;
import com.welneria.yungan.ui.adapter.VideoContentAdapter;
import com.welneria.yungan.view.IVideoContentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频TabLayout ContentFragment的基类
 * <p>
 * Fragment for one video category tab: paged list, inline playback release on scroll-out, and
 * shake-to-refresh.
 */

public class BaseVideoContentFragment extends BaseFragment implements IVideoContentView,
        VideoContentAdapter.OnItemClickListener, SensorEventListener {
    private VideoContentPresenter mVideoContentPresenter;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Every item loaded since the last refresh; refresh clears it and each success appends a page.
     */
    private List<VideoBean.DataBean.ListBean> mVideoBeans = new ArrayList<>();
    private String mVideoId;
    private VideoContentAdapter mVideoContentAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private int page = 1;
    /**
     * Taken from the "visibility" argument (0 when absent) and only passed on to
     * VideoDetailsActivity.
     */
    private int mVisibility;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private float LastX;
    private float LastY;
    private float LastZ;
    // 上次检测的时间
    private long LastTime;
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
        mVideoContentPresenter = new VideoContentPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            //获取视频类型
            mVideoId = arguments.getString("id");
            mVisibility = arguments.getInt("visibility");
        }
        //刷新数据
        mRefreshLayout.autoRefresh();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mVideoContentAdapter = new VideoContentAdapter(mContext);
        mRecyclerView.setAdapter(mVideoContentAdapter);
    }

    @Override
    protected void initListener() {
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Cleared before the page-1 request, so the response starts a fresh list.
                mVideoBeans.clear();
                page = 1;
                //加载数据
                mVideoContentPresenter.loadData(mVideoId, page);
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request so loadDataFailed can step it back on failure.
                page++;
                //加载数据
                mVideoContentPresenter.loadData(mVideoId, page);
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        // Forwards the tapped item's id, uid and type to the presenter's defriend.
        mVideoContentAdapter.setOnDefriendItemClickListener(new VideoContentAdapter.OnDefriendItemClickListener() {
            @Override
            public void defriend(View view, String id, String uid, String type) {
                mVideoContentPresenter.defriend(id, uid, type);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Recomputed on every scroll event from the layout manager: the adapter positions of
            // the first and last rows on screen.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                // A negative play position means nothing is playing. Only players tagged
                // "VideoContentAdapter" are checked, and one counts as off screen when its
                // position is outside first..last, e.g. playing at 9 with rows 3 to 7 visible.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("VideoContentAdapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {

                        //滑出屏幕且不在全屏时释放视频
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            // Release is skipped in full screen, so a full-screen video keeps
                            // playing; after release the rows are rebound through
                            // notifyDataSetChanged.
                            GSYVideoManager.releaseAllVideos();
                            mVideoContentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        mVideoContentAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadDataSucceed(VideoBean data) {
        // The page is appended to mVideoBeans and the whole accumulated list is handed to the
        // adapter; setNoMoreData(false) re-enables load-more after an earlier loadDataNoMore.
        mVideoBeans.addAll(data.getData().getList());
        mVideoContentAdapter.addBean(mVideoBeans);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void loadDataFailed() {
        // A failed load-more asks for the same page next time.
        if (page > 1) {
            page--;
        }
        //刷新失败
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadDataNull() {
        //请求结束 不加载数据
        mRefreshLayout.finishLoadMore();
        //请求结束 不刷新数据
        mRefreshLayout.finishRefresh();

    }

    /**
     * Marks the list as exhausted, so load-more stays off until a later success calls
     * setNoMoreData(false).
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

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is paused again on stop, and the sensor listener registered in onStart is
        // removed, so shakes are ignored while stopped.
        GSYVideoManager.onPause();
        //取消注册
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出清楚所有视频
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen with the tapped item as a parcelable, plus this tab's category
        // id and visibility.
        VideoBean.DataBean.ListBean bean = mVideoContentAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", bean);
        bundle.putString("videoid", mVideoId);
        bundle.putInt("visibility", mVisibility);
        $startActivity(VideoDetailsActivity.class, bundle);
    }

    /**
     * Same shake check as the home list: samples under 50 ms apart are skipped and speed = |delta|
     * / 50 * 10000. Deltas (0, 12, 9) give sqrt(225) = 15, which makes 3000 and triggers a
     * refresh.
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
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                * deltaZ)
                / mInterval * 10000;
// 达到速度阀值，刷新数据
        if (speed >= mSpeed) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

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
        // No accelerometer means no registration, so shaking does nothing on such devices.
        if (mSensor != null) {//注册事件
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }
}
