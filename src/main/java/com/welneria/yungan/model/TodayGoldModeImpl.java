/*
 * Loads today's profit figures and, for a logged-in user, the profit rule, through two separate
 * NetWorks requests. The profit request is sent every time. The rule request is sent only when a
 * numeric user id was found; otherwise noLogin is called right after the profit request is
 * started. The two replies are handled independently, and nothing orders one relative to the
 * other.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.bean.ProfitBean;
import com.welneria.yungan.model.bean.ProfitRule;
import com.welneria.yungan.model.listener.OnTodayGoldListener;
import com.welneria.yungan.model.listener.model.TodayGoldMode;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TodayGoldModeImpl implements TodayGoldMode {
    /**
     * 收益
     *
     * @param listener
     */
    @Override
    public void getProfit(OnTodayGoldListener listener) {
        // -1 marks the logged-out case (an empty stored id counts as logged out) and decides below
        // whether the rule request is sent. The stored id must be numeric for parseInt.
        int id = -1;
        if (LoginStateUtils.getInstance().getLoginState() != null && !"".equals(LoginStateUtils.getInstance().getLoginState().getId())) {
            id = Integer.parseInt(LoginStateUtils.getInstance().getLoginState().getId());
        }
        NetWorks.getProfitApi(new Observer<ProfitBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ProfitBean value) {
                // The profit reply is checked with getCode, while the rule reply below is checked
                // with getState.
                if (value.getCode() == 200) {
                    listener.isProfitBeanResponseSucceed(value);
                } else {
                    listener.isProfitBeanResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.isProfitBeanResponseFailed();
            }

            @Override
            public void onComplete() {
            }
        });
        if (id != -1) {
            NetWorks.getProfitRuleApi(id, new Observer<ProfitRule>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ProfitRule value) {
                    if (value.getState() == 200) {
                        listener.isProfitRuleResponseSucceed(value);
                    } else if (value.getState() == 100) {
                        listener.isProfitRuleResponseSucceed();
                    } else {
                        listener.isProfitRuleResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    listener.isProfitRuleResponseFailed();
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            // noLogin is called even though the profit request above was already sent and will
            // still report its own result.
            listener.noLogin();
        }
    }
}
