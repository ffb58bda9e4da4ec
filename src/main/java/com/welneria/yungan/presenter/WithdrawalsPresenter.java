/*
 * Submits a withdrawal through WithdrawalsModelImpl and relays each outcome to IWithdrawalsView:
 * success with a UserGoldBean, a plain failure, an empty price with a message, or a frozen state.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.WithdrawalsModelImpl;
import com.welneria.yungan.model.bean.UserGoldBean;
import com.welneria.yungan.model.listener.OnSureListener;
import com.welneria.yungan.view.IWithdrawalsView;

public class WithdrawalsPresenter implements OnSureListener {

    private final IWithdrawalsView mIWithdrawalsView;
    private final WithdrawalsModelImpl mWithdrawalsModel;

    public WithdrawalsPresenter(IWithdrawalsView mIWithdrawalsView) {
        this.mIWithdrawalsView = mIWithdrawalsView;
        mWithdrawalsModel = new WithdrawalsModelImpl();
    }


    public void sure(String price,String name) {
        // price arrives as a String and is not checked here; any validation happens in the model,
        // and the isPriceNull answer carries the message text to show.
        mWithdrawalsModel.sure(price,name,this);
    }

    @Override
    public void isResponseSucceed(UserGoldBean userGoldBean) {
        mIWithdrawalsView.isResponseSucceed(userGoldBean);
    }

    @Override
    public void isResponseFailed() {
        mIWithdrawalsView.isResponseFailed();
    }

    @Override
    public void isPriceNull(String msg) {
        mIWithdrawalsView.isPriceNull(msg);
    }

    @Override
    public void isFrozen() {
        mIWithdrawalsView.isFrozen();
    }
}
