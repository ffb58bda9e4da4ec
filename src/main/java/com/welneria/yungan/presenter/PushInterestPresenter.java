/*
 * Loads and updates the user's push-interest settings. loadData and upDataPushInterest both go to
 * PushInterestModelImpl with this presenter as listener. The model's load, update and
 * not-logged-in callbacks are forwarded to IPushInterestView under the view's own method names;
 * for example, isResponseSucceed becomes loadSucceed and isResponseFailed becomes loadFailed.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.PushInterestModelImpl;
import com.welneria.yungan.model.bean.PushInterest;
import com.welneria.yungan.model.listener.OnPushInterstListener;
import com.welneria.yungan.view.IPushInterestView;

public class PushInterestPresenter implements OnPushInterstListener{
    private final IPushInterestView mIPushInterestView;
    private final PushInterestModelImpl mPushInterestModel;

    public PushInterestPresenter(IPushInterestView mIPushInterestView) {
        this.mIPushInterestView = mIPushInterestView;
        mPushInterestModel = new PushInterestModelImpl();
    }

    public void loadData() {
        mPushInterestModel.loadData(this);
    }

    @Override
    public void isResponseSucceed(PushInterest pushInterest) {
        mIPushInterestView.loadSucceed(pushInterest);
    }

    @Override
    public void isResponseFailed() {
        mIPushInterestView.loadFailed();
    }

    /**
     * The model takes the id first and the checked flag second, which is the reverse of this
     * method. Keep the swap if either signature changes.
     */
    public void upDataPushInterest(boolean isChecked, String id) {
        mPushInterestModel.upDataPushInterest(id,isChecked,this);
    }

    @Override
    public void upDataPushInterestSucceed(PushInterest pushInterest) {
        mIPushInterestView.upDataPushInterestSucceed(pushInterest);
    }

    @Override
    public void upDataPushInterestFailed() {
        mIPushInterestView.upDataPushInterestFailed();
    }

    @Override
    public void isNoLogin() {
        mIPushInterestView.isNoLogin();
    }
}
