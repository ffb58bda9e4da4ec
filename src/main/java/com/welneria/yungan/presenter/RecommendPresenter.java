/*
 * Fetches recommended lists by tag and page through RecommendModelImpl, with a progress dialog
 * around each request. The model answers with one of four outcomes: data, failure, an empty result
 * or no more pages. Each outcome maps to its own IRecommendView method.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.RecommendModelImpl;
import com.welneria.yungan.model.bean.ListTitleBean;
import com.welneria.yungan.model.listener.OnRecomendListener;
import com.welneria.yungan.view.IRecommendView;

public class RecommendPresenter implements OnRecomendListener {
    private final IRecommendView mIRecommendView;
    private final RecommendModelImpl mRecommendModel;

    public RecommendPresenter(IRecommendView mRecommendView) {
        this.mIRecommendView = mRecommendView;
        mRecommendModel = new RecommendModelImpl();
    }

    public void loadData(String tag, int page) {
        // The dialog shown here is closed by each of the four callbacks.
        mIRecommendView.showProgressDialog();
        mRecommendModel.recommendData(tag, page, this);
    }

    @Override
    public void isResponseSucceed(ListTitleBean listTitleBean) {
        mIRecommendView.hideProgressDialog();
        mIRecommendView.loadDataSucceed(listTitleBean);
    }

    @Override
    public void isResponseFailed() {
        mIRecommendView.hideProgressDialog();
        mIRecommendView.loadDataFailed();
    }

    /**
     * Passes id, uid and type to the model with no listener and no dialog. The view therefore
     * hears nothing about the outcome from this presenter.
     */
    public void defriend(String id, String uid, String type){
        mRecommendModel.defriend(id, uid, type);
    }

    @Override
    public void isResponseNull() {
        mIRecommendView.hideProgressDialog();
        mIRecommendView.loadDataNull();
    }

    @Override
    public void isResponseNoMore() {
        mIRecommendView.hideProgressDialog();
        mIRecommendView.loadDataNoMore();
    }
}
