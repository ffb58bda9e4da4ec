/*
 * Paired logged-in and not-logged-in callbacks for change password, update and edit user info; the
 * blacklist has only a logged-in callback.
 */
package com.welneria.yungan.view;

public interface ISettingsView {

    void isLoginGoToChangePassword();

    void isNoLoginGoToChangePassword();

    void isLoginGoToBlacklist();

    void isUpDataUserLogin();

    void isNoUpDataUserLogin();

    void isEditUserInfoLogin();

    void isEditUserInfoNoLogin();

}
