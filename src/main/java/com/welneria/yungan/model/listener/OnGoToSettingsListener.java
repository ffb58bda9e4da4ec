/*
 * Has the same login-gate shape as the other GoTo listeners, and neither callback passes any user
 * data.
 */
package com.welneria.yungan.model.listener;

/**
 * 检测登录状态是否进入设置界面
 */

public interface OnGoToSettingsListener {
    void isGoToSettings();

    void isNoLoginState();
}
