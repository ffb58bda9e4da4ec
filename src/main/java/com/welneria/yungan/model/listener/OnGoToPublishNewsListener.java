/*
 * A login gate with two callbacks that take no arguments; the branch is signalled by which one is
 * called.
 */
package com.welneria.yungan.model.listener;

/**
 * 检测登陆状态是否进入图文发布界面
 */

public interface OnGoToPublishNewsListener {
    void isGoToPublishNews();

    void isNoLoginState();
}
