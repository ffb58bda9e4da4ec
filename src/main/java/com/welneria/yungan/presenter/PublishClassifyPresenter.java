/*
 * Fetches Classify data for a given type through a model created in the constructor, and forwards
 * the result or the failure to the view. No progress dialog is shown.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.PublishClassifyModelImpl;
import com.welneria.yungan.model.bean.Classify;
import com.welneria.yungan.model.listener.OnPublishClassifyListener;
import com.welneria.yungan.view.IPublishCLassifyView;

/**
 * 发布分享的 Presenter
 *
 */
public class PublishClassifyPresenter implements OnPublishClassifyListener {
    private final IPublishCLassifyView mIPublishCLassifyView;
    private final PublishClassifyModelImpl mPublishClassifyModel;

    public PublishClassifyPresenter(IPublishCLassifyView IPublishCLassifyView) {
        this.mIPublishCLassifyView = IPublishCLassifyView;
        mPublishClassifyModel = new PublishClassifyModelImpl();
    }

    public void getClassify(int type) {
        // type reaches the model's getCLassify unchanged, and this presenter is its listener.
        mPublishClassifyModel.getCLassify(type,this);
    }

    @Override
    public void isResponseSucceed(Classify classify) {
        mIPublishCLassifyView.isResponseSucceed(classify);
    }

    @Override
    public void isResponseFailed() {
        mIPublishCLassifyView.isResponseFailed();
    }
}
