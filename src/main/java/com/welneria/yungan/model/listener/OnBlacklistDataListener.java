/*
 * Three callbacks, and only the first carries a Blacklist; isNoListResponseSucceed and the failure
 * callback pass nothing.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Blacklist;

/**
 * 获取黑名单数据回调
 */

public interface OnBlacklistDataListener {
    void isBlacklistResponseSucceed(Blacklist blacklist);

    void isNoListResponseSucceed();

    void isBlacklistResponseFailed();
}
