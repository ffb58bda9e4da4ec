/*
 * Callbacks for loading UserInfo and for icon and sex responses, which carry a string, plus
 * progress dialogs that take a message.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.UserInfo;

public interface IUserInfoView {

    void loadSucceed(UserInfo userInfo);

    void loadFailed();

    void isUserInfoIconResponseSucceed(String icon);

    void isNoUserInfoIconResponseSucceed();

    void isUserInfoSexResponseSucceed(String sex);

    void showProgressDialog(String msg);

    void hideProgressDialog(String msg);
}
