/*
 * Screen that shows a list of videos to publish, collects a title and a category, and sends them
 * to a PublishPresenter. The presenter answers through the IPublishView callbacks: it fills the
 * list on refresh, shows and hides a centered toast as progress, and sets isFinish on success.
 * Choosing a category opens PublishClassifyActivity with request code 101, and a result code of
 * 102 carries back lid and name. initListener uses the adapter created in initData, so initData
 * has to run first.
 */
package com.welneria.yungan.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.VideoList;
import com.welneria.yungan.presenter.PublishPresenter;
import com.welneria.yungan.ui.adapter.PublishVideosAdapter;
import com.welneria.yungan.view.IPublishView;
import com.welneria.yungan.widget.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.List;

/**
 * 文件描述：上传视频预览页面
 */

public class PublishVideoPlayActivity extends BaseActivity implements IPublishView,
        PublishVideosAdapter.OnVideoPlayClickListener {

    @Bind(R.id.iv_return)
    ImageView mIvReturn;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.publish)
    TextView mPublish;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.rl_toolbar)
    AutoRelativeLayout mRlToolbar;
    @Bind(R.id.et_publish_title)
    EditText mEtPublishTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_classify_name)
    TextView mTvClassifyName;
    @Bind(R.id.rl_select_classify)
    AutoRelativeLayout mRlSelectClassify;
    private int mWhich;
    private LinearLayoutManager mLinearLayoutManager;
    private PublishVideosAdapter mPublishVideosAdapter;
    /**
     * Holds the list from the last successful load; videoPlayClick reads URLs from it by adapter
     * position, and it stays null until a load succeeds.
     */
    private List<VideoList> mVideoLists;
    private PublishPresenter mPublishPresenter;
    /**
     * Same object as this, kept so the anonymous refresh listener can hand the activity to the
     * presenter.
     */
    private PublishVideoPlayActivity mPublishVideoActivity;
    /**
     * A single ToastUtils instance serves both as the publishing progress indicator and as the
     * place where result text is shown.
     */
    private ToastUtils mInstance;
    /**
     * Set by publishSucceed and cleared by publishFailed; dialogDismiss reads it after its delay
     * to decide whether to close the screen.
     */
    private boolean isFinish = false;
    /**
     * Category id sent with publish; it is empty until a category comes back from
     * PublishClassifyActivity.
     */
    private String lid = "";
    private String mName = "";
    /**
     * Created while the activity is built on the main thread, so the delayed runnables in
     * dialogDismiss run there and may touch views.
     */
    private Handler mHandler= new Handler();

    @Override
    protected int getContenId() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void initView() {
        super.initView();
        mPublishVideoActivity = this;
        mPublish.setVisibility(View.VISIBLE);
        mPublishPresenter = new PublishPresenter(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        // autoRefresh fires the OnRefreshListener set in initListener, which asks the presenter
        // for the video list.
        mRefreshLayout.autoRefresh();
        // Only pull to refresh is used on this screen; load more is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mInstance = ToastUtils.getInstance();
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter also keeps the selected video path that publish reads through getVideoPath.
        mPublishVideosAdapter = new PublishVideosAdapter(R.layout.publish_video_item, mContext);
        mRecyclerView.setAdapter(mPublishVideosAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //刷新数据
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Each refresh requests the whole list again; the answer arrives in
                // isResponseSucceed or isResponseFailed.
                mPublishPresenter.getVideoList(mPublishVideoActivity);
            }
        });
        //自动加载更多
        mRefreshLayout.setEnableAutoLoadMore(true);

        // Taps on a row's play control come back to this activity through videoPlayClick.
        mPublishVideosAdapter.setOnVideoPlayClickListener(this);

    }

    /**
     * 选择视频
     */
    public void onPlusVideo() {
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void isResponseSucceed(List<VideoList> videoList) {
        videoList.get(0).setType(1);
        // The list is stored as well as shown because videoPlayClick looks up URLs in it by the
        // same positions the adapter uses.
        mVideoLists = videoList;
        mPublishVideosAdapter.setNewData(videoList);
        // Both indicators are finished because the response may answer either gesture;
        // setNoMoreData(false) keeps the footer able to load again.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void isResponseFailed() {
        // Passing false shows both the refresh and the load more as failed in the layout.
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void publishSucceed() {
        // Only the flag is set here; the screen closes later in dialogDismiss, once the result
        // toast has been shown.
        isFinish = true;
    }

    @Override
    public void publishFailed() {
        isFinish = false;
    }

    @Override
    public void msg(String msg) {
        // A message equal to "lid" is taken as a request to pick a category and is not shown as
        // text.
        if ("lid".equals(msg)) {
            selectClassify();
        } else {
            toast(msg);
        }
    }

    /**
     * 选择分类
     */
    private void selectClassify() {
        // The progress toast is hidden first so that it does not stay on top of the picker.
        mInstance.hide();
        Bundle bundle = new Bundle();
        // onActivityResult checks for request code 101; type 1 goes to PublishClassifyActivity in
        // the bundle.
        bundle.putInt("type", 1);
        $startActivityForResult(PublishClassifyActivity.class, bundle, 101);
    }

    @Override
    public void showProgressDialog() {
        // A centered toast showing the publishing text acts as the progress dialog until one of
        // the hideProgressDialog overloads replaces its text.
        mInstance.initToast(this, R.layout.toast_center, "发布中...");
    }

    @Override
    public void hideProgressDialog(int msg) {
        // The result text replaces the progress text and stays visible for the delay in
        // dialogDismiss before it is hidden.
        mInstance.setTextMsg(msg);
        dialogDismiss();
    }

    @Override
    public void hideProgressDialog(String msg) {
        mInstance.setTextMsg(msg);
        dialogDismiss();
    }

    /**
     * dialog消失
     */
    private void dialogDismiss() {
        // After 2000 ms the toast is hidden, and the activity finishes only if publishSucceed has
        // set isFinish, so a failed publish leaves the user on this screen.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInstance.hide();
                if(isFinish){
                    finish();
                }
            }
        }, 2000);
    }

    @Override
    public void isNoLogin() {
        // The toast is hidden after the usual delay while the login screen opens; isFinish is not
        // changed here.
        dialogDismiss();
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The toast is hidden as well, so it does not stay on screen after the user leaves.
        mInstance.hide();
    }

    @Override
    public void videoPlayClick(View view, int postion) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(mVideoLists.get(postion).getUrl());
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "video/*");
        startActivity(intent);
    }

    @OnClick({R.id.iv_return, R.id.publish, R.id.rl_select_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return://返回
                onBackPressed();
                break;
            case R.id.rl_select_classify://选择分类
                selectClassify();
                break;
            case R.id.publish://发布
                // The trimmed title, the current lid and the adapter's video path are sent
                // unchecked; the presenter answers through msg, the progress callbacks and
                // publishSucceed or publishFailed.
                mPublishPresenter.publish(mEtPublishTitle.getText().toString().trim(),
                        lid,
                        mPublishVideosAdapter.getVideoPath());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 for request 101 updates the category; any other result, such as
        // backing out of the picker, leaves lid and the label unchanged.
        if (requestCode == 101 && resultCode == 102) {
            lid = data.getStringExtra("lid");
            mName = data.getStringExtra("name");
            mTvClassifyName.setText(mName);
        }
    }

}
