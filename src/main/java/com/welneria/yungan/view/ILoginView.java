/*
 * Callbacks for login success with a Login, failure with a message, and progress dialog control.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.Login;

public interface ILoginView {

    void loginSucceed(Login msg);

    void loginFailed(String msg);

    void showProgressDialog();

    void hideProgressDialog();
}
