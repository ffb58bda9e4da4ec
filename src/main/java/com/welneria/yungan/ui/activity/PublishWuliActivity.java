/*
 * Plays a locally stored video on a loop and lets the user publish it with a typed title. The path
 * arrives in the Bundle given to initData, and the button hands title and path to the presenter,
 * which answers through the view callbacks that show the progress toast and record success or
 * failure. After the result text is set, a delayed task hides the toast and closes the screen only
 * if the last recorded result was a success. Global video playback is paused, resumed and released
 * with the activity's lifecycle.
 */
package com.welneria.yungan.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.VideoList;
import com.welneria.yungan.presenter.PublishPresenter;
import com.welneria.yungan.view.IPublishView;
import com.welneria.yungan.widget.EmptyControlVideo;
import com.welneria.yungan.widget.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

public class PublishWuliActivity extends BaseActivity implements IPublishView {

    @Bind(R.id.video_view)
    EmptyControlVideo mVideoView;
    @Bind(R.id.ed_wuli_title)
    EditText mEdWuliTitle;

    private String mWulipath;
    /**
     * Set by publishSucceed and publishFailed, and read two seconds later by dialogDismiss to
     * decide whether to close the screen.
     */
    private boolean isFinish = false;
    private ToastUtils mInstance;
    private PublishPresenter mPublishPresenter;
    private Handler mHandler = new Handler();

    @Override
    protected int getContenId() {
        return R.layout.activity_publish_wuli;
    }

    @Override
    protected void initView() {
        super.initView();
        mPublishPresenter = new PublishPresenter(this);
        mInstance = ToastUtils.getInstance();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Expects a non-null Bundle holding the local file path under "wulipath"; the same path is
        // later sent to the presenter.
        mWulipath = savedInstanceState.getString("wulipath");
        mVideoView.setUp("file:///" + mWulipath, true, "");
        logD(mWulipath);
        mVideoView.setLooping(true);
        mVideoView.startPlayLogic();
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @OnClick(R.id.btn_publish_wuli)
    public void onViewClicked() {
        // The title is trimmed, so "  My clip " is sent as "My clip"; the path is the one read in
        // initData.
        mPublishPresenter.publish(mEdWuliTitle.getText().toString().trim(),mWulipath);
    }

    @Override
    public void onPause() {
        super.onPause();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void isResponseFailed() {

    }

    @Override
    public void isResponseSucceed(List<VideoList> mVideoList) {

    }

    @Override
    public void publishSucceed() {
        isFinish = true;
    }

    @Override
    public void publishFailed() {
        isFinish = false;
    }

    @Override
    public void msg(String msg) {
        toast(msg);
    }

    @Override
    public void showProgressDialog() {
        mInstance.initToast(this, R.layout.toast_center,"发布中...");
    }

    @Override
    public void hideProgressDialog(int msgId) {
        mInstance.setTextMsg(msgId);
        dialogDismiss();
    }

    @Override
    public void hideProgressDialog(String msg) {
        mInstance.setTextMsg(msg);
        dialogDismiss();
    }

    /**
     * Whatever the flag holds when the task runs is what counts: after publishSucceed the result
     * text stays for 2000 ms, then the toast hides and finish() runs, while after publishFailed
     * only the toast hides, so the user can retry.
     */
    private void dialogDismiss() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInstance.hide();
                if (isFinish){
                    finish();
                }
            }
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mInstance.hide();
    }

    @Override
    public void isNoLogin() {
        // The toast is dismissed on the same two-second delay, and isFinish is left as it is, so
        // this screen stays open under the login screen unless a success was recorded.
        dialogDismiss();
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    protected boolean islmmersionStyle() {
        return false;
    }
}
