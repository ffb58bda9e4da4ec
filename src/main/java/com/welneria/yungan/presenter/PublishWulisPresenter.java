/*
 * Loads pages of PublishWuli data. getPublishWulis hands the page number and this presenter to
 * PublishWulisModelImpl. The data, failure, message and login-state callbacks go straight to
 * IPublishWulisView with no progress dialog. The presenter holds no state besides the view and the
 * model.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.PublishWulisModelImpl;
import com.welneria.yungan.model.bean.PublishWuli;
import com.welneria.yungan.model.listener.OnPublishWulisListener;
import com.welneria.yungan.view.IPublishWulisView;

public class PublishWulisPresenter implements OnPublishWulisListener {
    private final IPublishWulisView mIPublishWulisView;
    private final PublishWulisModelImpl mPublishWulisModel;

    public PublishWulisPresenter(IPublishWulisView mIPublishWulisView) {
        this.mIPublishWulisView = mIPublishWulisView;
        mPublishWulisModel = new PublishWulisModelImpl();
    }

    public void getPublishWulis(int page) {
        mPublishWulisModel.getPublishWulis(page,this);
    }

    @Override
    public void loadDataSucceed(PublishWuli publishWuli) {
        mIPublishWulisView.loadDataSucceed(publishWuli);
    }

    @Override
    public void loadDataFailed() {
        mIPublishWulisView.loadDataFailed();
    }

    @Override
    public void msg(String msg) {
        mIPublishWulisView.msg(msg);
    }

    /**
     * Relays the login flag as the model reports it and takes no other action.
     */
    @Override
    public void isLoginState(boolean isLoginState) {
        mIPublishWulisView.isLoginState(isLoginState);
    }
}
