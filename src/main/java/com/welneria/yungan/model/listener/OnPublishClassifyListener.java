/*
 * Success delivers the Classify bean; failure passes nothing.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Classify;

/**
 * 图文发布获取分类的接口回调
 */

public interface OnPublishClassifyListener {
    void isResponseSucceed(Classify classify);

    void isResponseFailed();
}
