/*
 * Requests profit data through TodayGoldModeImpl and relays the model's callbacks to
 * ITodayGoldView. getProfit is the only request. The listener has separate success and failure
 * callbacks for a ProfitBean and for a ProfitRule, plus noLogin, and each one is forwarded
 * unchanged.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.TodayGoldModeImpl;
import com.welneria.yungan.model.bean.ProfitBean;
import com.welneria.yungan.model.bean.ProfitRule;
import com.welneria.yungan.model.listener.OnTodayGoldListener;
import com.welneria.yungan.view.ITodayGoldView;

public class TodayGoldPresenter implements OnTodayGoldListener{
    private final ITodayGoldView mITodayGoldView;
    private final TodayGoldModeImpl mTodayGoldMode;

    public TodayGoldPresenter(ITodayGoldView mITodayGoldView) {
        this.mITodayGoldView = mITodayGoldView;
        mTodayGoldMode = new TodayGoldModeImpl();
    }

    public void getProfit() {
        mTodayGoldMode.getProfit(this);
    }

    @Override
    public void isProfitBeanResponseSucceed(ProfitBean profitBean) {
        mITodayGoldView.isProfitBeanResponseSucceed(profitBean);
    }

    @Override
    public void isProfitBeanResponseFailed() {
        mITodayGoldView.isProfitBeanResponseFailed();
    }

    @Override
    public void isProfitRuleResponseSucceed(ProfitRule profitRule) {
        mITodayGoldView.isProfitRuleResponseSucceed(profitRule);
    }

    /**
     * This overload carries no ProfitRule and is forwarded to the view's matching no-argument
     * method. Keep the two overloads apart when changing either side.
     */
    @Override
    public void isProfitRuleResponseSucceed() {
        mITodayGoldView.isProfitRuleResponseSucceed();
    }

    @Override
    public void isProfitRuleResponseFailed() {
        mITodayGoldView.isProfitRuleResponseFailed();
    }

    @Override
    public void noLogin() {
        mITodayGoldView.noLogin();
    }
}
