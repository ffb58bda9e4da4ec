/*
 * Two callbacks with no arguments that choose between going to feedback and the not-logged-in
 * branch.
 */
package com.welneria.yungan.model.listener;

/**
 * 检测登陆状态监听事件回调
 */

public interface OnGoToFeedbackListener {
    void isGoToFeedback();

    void isNoLoginState();
}
