/*
 * Another login gate with two callbacks that take no arguments, one for going ahead and one for
 * not logged in.
 */
package com.welneria.yungan.model.listener;

/**
 * 检测登陆状态是否进入推荐兴趣界面
 */

public interface OnGoToPushInterestListener {
    void isGoToPushInterest();

    void isNoLoginState();
}
