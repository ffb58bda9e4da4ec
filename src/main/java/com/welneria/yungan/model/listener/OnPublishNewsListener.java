/*
 * Success returns the PublishNews bean, and isLoginState passes the login check as a boolean
 * rather than as two callbacks.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.PublishNews;

/**
 * 图文发布回调接口
 */

public interface OnPublishNewsListener {
    void loadDataSucceed(PublishNews publishNews);

    void loadDataFailed();

    void isLoginState(boolean isLoginState);

    void msg(String msg);
}
