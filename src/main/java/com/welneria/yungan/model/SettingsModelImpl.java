/*
 * Decides whether settings actions may go ahead, based only on the login state. Each method checks
 * whether LoginStateUtils holds a login state and calls either the listener's logged-in callback
 * or its logged-out callback. Nothing is sent to the network and nothing is changed here, so
 * opening the screen is left to the listener.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.listener.OnBlacklistListener;
import com.welneria.yungan.model.listener.OnChangePasswordListener;
import com.welneria.yungan.model.listener.OnEditUserInfoListener;
import com.welneria.yungan.model.listener.OnUpDataUserListener;
import com.welneria.yungan.model.listener.model.SettingsModel;
import com.welneria.yungan.utils.LoginStateUtils;

public class SettingsModelImpl implements SettingsModel {

    /**
     * 编辑个人信息
     *
     * @param listener listener
     */
    @Override
    public void editUserInfo(OnEditUserInfoListener listener) {
        // Only the presence of a login state is checked. An empty stored id still counts as logged
        // in here.
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isEditUserInfoLogin();
        } else {
            listener.isEditUserInfoNoLogin();
        }
    }

    /**
     * 修改密码
     *
     * @param listener
     */
    @Override
    public void changePassword(OnChangePasswordListener listener) {
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isLoginGoToChangePassword();
        } else {
            listener.isNoLogin();
        }
    }

    /**
     * 黑名单
     *
     * @param listener
     */
    @Override
    public void blacklist(OnBlacklistListener listener) {
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isLoginGoToBlacklist();
        } else {
            listener.isNoLogin();
        }
    }

    /**
     * obj is not read, so the outcome depends on the login state alone.
     */
    @Override
    public void upData(Object obj, OnUpDataUserListener listener) {
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isUpDataUserLogin();
        } else {
            listener.isNoUpDataUserLogin();
        }
    }
}
