/*
 * Four outcomes: success with a ListTitleBean, then failure, isResponseNull and isResponseNoMore,
 * which take no argument.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.ListTitleBean;

/**
 * 获取推荐列表的监听器
 */

public interface OnRecomendListener {
    void isResponseSucceed(ListTitleBean listTitleBean);

    void isResponseFailed();

    void isResponseNull();

    void isResponseNoMore();
}
