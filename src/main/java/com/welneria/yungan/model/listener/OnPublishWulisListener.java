/*
 * Same shape as the other publish listeners, with PublishWuli as the success payload and a boolean
 * login state.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.PublishWuli;

/**
 * 雾里看花发布回调接口
 */

public interface OnPublishWulisListener {
    void loadDataSucceed(PublishWuli publishWuli);

    void loadDataFailed();

    void isLoginState(boolean isLoginState);

    void msg(String msg);
}
