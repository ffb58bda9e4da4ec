/*
 * Two success and failure pairs, isResponse and upDataPushInterest, share this interface and both
 * return PushInterest on success; isNoLogin stands apart from both.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.PushInterest;

/**
 * 推荐兴趣列表回调
 */

public interface OnPushInterstListener {
    void isResponseSucceed(PushInterest pushInterest);

    void isResponseFailed();

    void isNoLogin();

    void upDataPushInterestSucceed(PushInterest pushInterest);

    void upDataPushInterestFailed();
}
