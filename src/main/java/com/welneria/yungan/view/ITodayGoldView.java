/*
 * Callbacks for loading a ProfitBean and a ProfitRule, with failure and not-logged-in cases.
 * isProfitRuleResponseSucceed also has a form with no data.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.ProfitBean;
import com.welneria.yungan.model.bean.ProfitRule;

public interface ITodayGoldView {


    void isProfitBeanResponseSucceed(ProfitBean profitBean);

    void isProfitBeanResponseFailed();

    void isProfitRuleResponseSucceed(ProfitRule profitRule);

    void isProfitRuleResponseFailed();

    void isProfitRuleResponseSucceed();

    void noLogin();
}
