/*
 * Loads pages of published news through a model created in the constructor and sends the
 * PublishNews bean or the failure to the view. No progress dialog is shown around the request.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.PublishNewsModelImpl;
import com.welneria.yungan.model.bean.PublishNews;
import com.welneria.yungan.model.listener.OnPublishNewsListener;
import com.welneria.yungan.view.IPublishNewsView;

/**
 * 发布分享的 Presenter
 *
 */
public class PublishNewsPresenter implements OnPublishNewsListener {
    private final IPublishNewsView mIPublishNewsView;
    private final PublishNewsModelImpl mPublishNewsModel;

    public PublishNewsPresenter(IPublishNewsView IPublishNewsView) {
        this.mIPublishNewsView = IPublishNewsView;
        mPublishNewsModel = new PublishNewsModelImpl();
    }

    /**
     * Loads one page of the published news. Only the two data callbacks reach the view.
     */
    public void getPublishNews(int page) {
        mPublishNewsModel.getPublishNews(page,this);
    }

    @Override
    public void isLoginState(boolean isLoginState) {

    }

    @Override
    public void loadDataSucceed(PublishNews bean) {
        // The bean goes to the view as the model delivered it. No paging state is kept here, so
        // the caller chooses the page number on each getPublishNews call.
        mIPublishNewsView.loadDataSucceed(bean);
    }

    @Override
    public void loadDataFailed() {
        mIPublishNewsView.loadDataFailed();
    }

    @Override
    public void msg(String msg) {

    }
}
