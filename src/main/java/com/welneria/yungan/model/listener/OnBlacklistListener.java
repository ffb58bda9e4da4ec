/*
 * Two callbacks with no arguments; the implementer learns which branch was taken only from which
 * one is invoked.
 */
package com.welneria.yungan.model.listener;

/**
 * 判断黑名单点击事件回调
 */

public interface OnBlacklistListener {
    void isLoginGoToBlacklist();

    void isNoLogin();
}
