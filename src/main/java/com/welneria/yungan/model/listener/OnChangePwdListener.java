/*
 * Success carries no data, while failure passes a message String to the implementer.
 */
package com.welneria.yungan.model.listener;

/**
 * 修改密码请求网络回调
 */

public interface OnChangePwdListener {
    void isResponseSucceed();

    void isResponseFailed(String msg);
}
