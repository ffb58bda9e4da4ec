/*
 * Two callbacks with no arguments that split on login state, and neither passes any user data.
 */
package com.welneria.yungan.model.listener;

/**
 * 判断是否登录进入修改密码回调
 */

public interface OnChangePasswordListener {
    void isLoginGoToChangePassword();

    void isNoLogin();
}
