/*
 * Backs the settings screen. Each goTo method and upData asks SettingsModelImpl whether the user
 * may go on, and passes this presenter as the listener for all four listener types it implements.
 * The model answers through the login or no-login callbacks, which only relay the decision to
 * ISettingsView so the view can navigate or prompt a login. No state is kept here.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.SettingsModelImpl;
import com.welneria.yungan.model.listener.OnBlacklistListener;
import com.welneria.yungan.model.listener.OnChangePasswordListener;
import com.welneria.yungan.model.listener.OnEditUserInfoListener;
import com.welneria.yungan.model.listener.OnUpDataUserListener;
import com.welneria.yungan.view.ISettingsView;

public class SettingPresenter implements OnEditUserInfoListener, OnChangePasswordListener, OnUpDataUserListener, OnBlacklistListener {
    private final ISettingsView mISettingsView;
    private final SettingsModelImpl mSettingsModel;

    public SettingPresenter(ISettingsView mISettingsView) {
        this.mISettingsView = mISettingsView;
        mSettingsModel = new SettingsModelImpl();
    }

    /**
     * The goTo methods and upData return nothing. Any outcome reaches the view only through the
     * callbacks below.
     */
    public void goToUserInfo() {
        mSettingsModel.editUserInfo(this);
    }

    @Override
    public void isEditUserInfoNoLogin() {
        mISettingsView.isEditUserInfoNoLogin();
    }

    @Override
    public void isEditUserInfoLogin() {
        mISettingsView.isEditUserInfoLogin();
    }

    public void goToChangePassword() {
        mSettingsModel.changePassword(this);
    }

    @Override
    public void isLoginGoToChangePassword() {
        mISettingsView.isLoginGoToChangePassword();
    }

    @Override
    public void isLoginGoToBlacklist() {
        mISettingsView.isLoginGoToBlacklist();
    }

    @Override
    public void isNoLogin() {
        mISettingsView.isNoLoginGoToChangePassword();
    }

    /**
     * The object is handed to the model without being examined, with this presenter as its
     * OnUpDataUserListener.
     */
    public void upData(Object object) {
        mSettingsModel.upData(object, this);
    }

    @Override
    public void isUpDataUserLogin() {
        mISettingsView.isUpDataUserLogin();
    }

    @Override
    public void isNoUpDataUserLogin() {
        mISettingsView.isNoUpDataUserLogin();
    }

    public void goToBlacklist() {
        mSettingsModel.blacklist(this);
    }
}
