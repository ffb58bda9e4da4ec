/*
 * Has separate success and failure callbacks for ProfitRule and ProfitBean;
 * isProfitRuleResponseSucceed is overloaded, once with a ProfitRule and once with no argument, so
 * an implementer must provide both.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.ProfitBean;
import com.welneria.yungan.model.bean.ProfitRule;

/**
 * 今日金币的回调
 */

public interface OnTodayGoldListener {
    void isProfitRuleResponseSucceed(ProfitRule profitRule);

    void isProfitBeanResponseSucceed(ProfitBean profitBean);

    void isProfitBeanResponseFailed();

    void isProfitRuleResponseFailed();

    void isProfitRuleResponseSucceed();

    void noLogin();
}
