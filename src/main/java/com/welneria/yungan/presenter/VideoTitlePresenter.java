/*
 * Asks VideoTitleModelImpl for the home title data with itself as the listener, then forwards
 * either the HomeTitleBean or a bare failure signal to IHomeTitleView.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.VideoTitleModelImpl;
import com.welneria.yungan.model.bean.HomeTitleBean;
import com.welneria.yungan.model.listener.OnHomeTitleListener;
import com.welneria.yungan.view.IHomeTitleView;

/**
 * 首页标题栏的视频分区加载数据P层
 */

public class VideoTitlePresenter implements OnHomeTitleListener {

    private final IHomeTitleView mIHomeTitleView;
    private final VideoTitleModelImpl mVideoTitleModel;

    public VideoTitlePresenter(IHomeTitleView mIHomeTitleView) {
        this.mIHomeTitleView = mIHomeTitleView;
        mVideoTitleModel = new VideoTitleModelImpl();
    }

    public void loadData() {
        // No page or filter is passed, so every call makes the same request and the view gets a
        // fresh result each time.
        mVideoTitleModel.homeTitleList(this);
    }


    @Override
    public void isResponseSucceed(HomeTitleBean homeTitleBean) {
        mIHomeTitleView.loadDataSucceed(homeTitleBean);
    }

    @Override
    public void isResponseFailed() {
        mIHomeTitleView.loadDataFailed();
    }
}
