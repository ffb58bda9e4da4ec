/*
 * Each void call hands its outcome to a dedicated listener; three of them take nothing but that
 * listener.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnBlacklistListener;
import com.welneria.yungan.model.listener.OnChangePasswordListener;
import com.welneria.yungan.model.listener.OnEditUserInfoListener;
import com.welneria.yungan.model.listener.OnUpDataUserListener;

public interface SettingsModel {
    /**
     * Takes an untyped Object, as UserModel.upData does, with the same listener type.
     */
    void upData(Object object,OnUpDataUserListener listener);
    void editUserInfo(OnEditUserInfoListener listener);
    void changePassword(OnChangePasswordListener listener);
    void blacklist(OnBlacklistListener listener);
}
