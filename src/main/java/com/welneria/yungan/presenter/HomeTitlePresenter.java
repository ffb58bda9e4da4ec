/*
 * Loads the home page title list through a model created in the constructor and forwards the
 * outcome to the view. loadData passes this presenter as the listener, so the data or the failure
 * arrives at isResponseSucceed or isResponseFailed. No progress dialog is involved.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.HomeTitleModelImpl;
import com.welneria.yungan.model.bean.HomeTitleBean;
import com.welneria.yungan.model.listener.OnHomeTitleListener;
import com.welneria.yungan.view.IHomeTitleView;

/**
 * 主页标题的 Presenter
 *
 */
public class HomeTitlePresenter implements OnHomeTitleListener {

    private final IHomeTitleView mIHomeTitleView;
    private final HomeTitleModelImpl mHomeTitleModel;

    public HomeTitlePresenter(IHomeTitleView IHomeTitleView) {

        this.mIHomeTitleView = IHomeTitleView;
        mHomeTitleModel = new HomeTitleModelImpl();
    }

    public void loadData() {
        mHomeTitleModel.homeTitleList(this);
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
