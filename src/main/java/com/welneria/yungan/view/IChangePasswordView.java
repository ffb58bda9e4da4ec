/*
 * Callbacks for requesting a Code and changing the password, with failures carrying a message,
 * plus progress dialog control.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.Code;

public interface IChangePasswordView {

    void codeSucceed(Code code);

    void codeFailed(String msg);

    void changePasswordSucceed();

    void changePasswordFailed(String msg);

    void showProgressDialog();

    void hideProgressDialog();
}
