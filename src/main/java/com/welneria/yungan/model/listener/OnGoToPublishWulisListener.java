/*
 * Has the same login-gate shape as the other GoTo listeners; its success method is spelled
 * isGoToPublishWuliss.
 */
package com.welneria.yungan.model.listener;

/**
 * 检测登陆状态是否进入发布雾里看花界面
 */

public interface OnGoToPublishWulisListener {
    void isGoToPublishWuliss();

    void isNoLoginState();
}
