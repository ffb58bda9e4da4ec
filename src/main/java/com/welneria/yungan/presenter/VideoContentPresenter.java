/*
 * Loads video lists by tag and page through VideoContentModelImpl and hands each model callback
 * straight to IVideoContentView under a load-prefixed name. It also forwards defriend requests,
 * with an id, uid and type, to the same model.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.VideoContentModelImpl;
import com.welneria.yungan.model.bean.VideoBean;
import com.welneria.yungan.model.listener.OnVideoContentListener;
import com.welneria.yungan.view.IVideoContentView;

/**
 * Forwards paged video results by tag. No dialog is shown, and empty and no-more results reach
 * the view separately from failure.
 */
public class VideoContentPresenter implements OnVideoContentListener {
    private final IVideoContentView mIVideoContentView;
    private final VideoContentModelImpl mVideoContentModel;

    public VideoContentPresenter(IVideoContentView iVideoContentView) {
        mIVideoContentView = iVideoContentView;
        mVideoContentModel = new VideoContentModelImpl();
    }

    /**
     * The tag and page go to the model as given, with this presenter as listener.
     */
    public void loadData(String tag, int page) {
        mVideoContentModel.videoContetList(tag, page, this);
    }

    @Override
    public void isResponseSucceed(VideoBean data) {
        mIVideoContentView.loadDataSucceed(data);
    }

    @Override
    public void isResponseFailed() {
        mIVideoContentView.loadDataFailed();
    }

    @Override
    public void isResponseNull() {
        mIVideoContentView.loadDataNull();
    }

    @Override
    public void isResponseNoMore() {
        mIVideoContentView.loadDataNoMore();
    }

    /**
     * No listener is passed, so nothing about this call's outcome comes back through the
     * presenter.
     */
    public void defriend(String id, String uid, String type) {
        mVideoContentModel.defriend(id, uid, type);
    }
}
