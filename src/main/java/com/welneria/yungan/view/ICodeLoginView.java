/*
 * Callbacks for requesting a Code and for code login, with success delivering a Code or a Login
 * and failures a message string.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.Login;

public interface ICodeLoginView {

    void codeSucceed(Code code);

    void codeFailed(String msg);

    void codeLoginSucceed(Login msg);

    void codeLoginFailed(String msg);

    void showProgressDialog();

    void hideProgressDialog();
}
