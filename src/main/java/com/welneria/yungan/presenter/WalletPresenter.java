/*
 * Fetches the user's gold data through WalletModelImpl with itself as the listener, then forwards
 * the returned UserGoldBean or a failure to IWalletView.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.WalletModelImpl;
import com.welneria.yungan.model.bean.UserGoldBean;
import com.welneria.yungan.model.listener.OnUserGoldOnlistener;
import com.welneria.yungan.view.IWalletView;

public class WalletPresenter implements OnUserGoldOnlistener {

    private final IWalletView mIWalletView;
    private final WalletModelImpl mWalletModel;

    public WalletPresenter(IWalletView mIWalletView) {
        this.mIWalletView = mIWalletView;
        mWalletModel = new WalletModelImpl();
    }

    public void getUserGold(){
        // Nothing is cached here; each call issues a new request, and the view handles every
        // answer as it arrives.
        mWalletModel.getUserGold(this);
    }

    @Override
    public void isResponseSucceed(UserGoldBean userGoldBean) {
        mIWalletView.loadDataSucceed(userGoldBean);
    }

    @Override
    public void isResponseFailed() {
        mIWalletView.loadDataFailed();
    }
}
