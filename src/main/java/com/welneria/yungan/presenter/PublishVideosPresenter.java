/*
 * Loads a page of published videos. getPublishVideos passes the page number to
 * PublishVideosModelImpl with this presenter as listener. Each model callback (data, failure, a
 * message or login state) is forwarded unchanged to IPublishVideosView. No progress dialog is
 * involved here, so the view must handle its own loading state.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.PublishVideosModelImpl;
import com.welneria.yungan.model.bean.PublishVideos;
import com.welneria.yungan.model.listener.OnPublishVideoListener;
import com.welneria.yungan.view.IPublishVideosView;

public class PublishVideosPresenter implements OnPublishVideoListener{
    private final IPublishVideosView mIPublishVideosView;
    private final PublishVideosModelImpl mPublishVideosModel;

    public PublishVideosPresenter(IPublishVideosView mIPublishVideosView) {
        this.mIPublishVideosView = mIPublishVideosView;
        mPublishVideosModel = new PublishVideosModelImpl();
    }

    /**
     * The page value is passed on without any check.
     */
    public void getPublishVideos(int page) {
        mPublishVideosModel.getPublishVideos(page,this);
    }

    @Override
    public void loadDataSucceed(PublishVideos Videos) {
        mIPublishVideosView.loadDataSucceed(Videos);
    }

    @Override
    public void loadDataFailed() {
        mIPublishVideosView.loadDataFailed();
    }

    @Override
    public void msg(String msg) {
        mIPublishVideosView.msg(msg);
    }

    @Override
    public void isLoginState(boolean isLoginState) {
        mIPublishVideosView.isLoginState(isLoginState);
    }
}
