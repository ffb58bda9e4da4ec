/*
 * Two callbacks with no arguments; login state is signalled by which one is invoked, not by a
 * flag.
 */
package com.welneria.yungan.model.listener;

/**
 * 用户中心点击事件登陆状态回调
 */

public interface OnUserClickListener {
    void isNoLoginState();

    void isLoginState();
}
