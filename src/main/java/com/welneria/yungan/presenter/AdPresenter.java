/*
 * Forwards ad-page actions to a model it creates itself and relays the gold-reward outcome back to
 * the view. adCount gets no callback. addGold passes this presenter as the listener, so the two
 * overrides below run when the model reports.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.AdModelImpl;
import com.welneria.yungan.model.listener.OnAddGoldListener;
import com.welneria.yungan.view.IADView;

/**
 * 广告页的 Presenter
 *
 */
public class AdPresenter implements OnAddGoldListener {

    private final IADView mIadView;
    private final AdModelImpl mAdModel = new AdModelImpl();

    public AdPresenter(IADView IadView) {
        this.mIadView = IadView;
    }

    public void adCount(String adId) {
        mAdModel.adCount(adId);
    }

    public void addGold(int gold) {
        mAdModel.addGold(gold,this);
    }

    @Override
    public void isAddGoldResponseSucceed() {
        mIadView.isAddGoldResponseSucceed();
    }

    @Override
    public void isAddGoldResponseFailed() {
        mIadView.isAddGoldResponseFailed();
    }
}
