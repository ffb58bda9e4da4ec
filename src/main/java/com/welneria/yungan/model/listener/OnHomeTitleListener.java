/*
 * Success carries the HomeTitleBean; failure takes no argument, so the reason never reaches the
 * implementer.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.HomeTitleBean;

/**
 * 首页标题回调
 */

public interface OnHomeTitleListener {
    void isResponseSucceed(HomeTitleBean homeTitleBean);

    void isResponseFailed();
}
