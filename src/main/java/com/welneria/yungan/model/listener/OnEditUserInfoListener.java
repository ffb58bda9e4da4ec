/*
 * Two callbacks with no arguments, one for each login state; no user data is passed.
 */
package com.welneria.yungan.model.listener;

/**
 * 监听用户设置信息界面点击事件回调
 */

public interface OnEditUserInfoListener {
    void isEditUserInfoLogin();

    void isEditUserInfoNoLogin();
}
