/*
 * Three outcomes: success carries a Search bean, while failure and isResponseNull take no
 * argument.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Search;

/**
 * 搜索接口回调
 */

public interface OnSearchListener {
    void isResponseSucceed(Search search);

    void isResponseFailed();

    void isResponseNull();
}
