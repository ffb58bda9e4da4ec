/*
 * Loads pages of Wuli data through WuliModelImpl and forwards either the Wuli result or a failure
 * message to IWuliView. It also passes friend removal or blocking requests to the model.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.WuliModelImpl;
import com.welneria.yungan.model.bean.Wuli;
import com.welneria.yungan.model.listener.OnWuliListener;
import com.welneria.yungan.view.IWuliView;

public class WuliPresenter implements OnWuliListener {

    private final IWuliView mIWuliView;
    private final WuliModelImpl mWuliModel;

    public WuliPresenter(IWuliView mIWuliView) {
        this.mIWuliView = mIWuliView;
        mWuliModel = new WuliModelImpl();
    }

    @Override
    public void isResponseSucceed(Wuli wuli) {
        mIWuliView.getWuliDataSucceed(wuli);
    }

    @Override
    public void isResponseFailed(String message) {
        mIWuliView.getWuliDataFailed(message);
    }

    /**
     * 网络请求数据
     */
    public void loadData( int page, String token) {
        // Both page and token go to the model unchanged; the presenter neither stores the token
        // nor checks it.
        mWuliModel.getWuliData(page,token,this);
    }

    /**
     * 删除好友或屏蔽好友
     */
    public void defriend(String id, String uid, String type) {
        // No listener is handed to the model, so this presenter gets no callback and the view is
        // told nothing about the outcome.
        mWuliModel.defriend(id,uid,type);
    }
}
