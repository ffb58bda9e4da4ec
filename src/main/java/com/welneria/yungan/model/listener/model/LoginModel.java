/*
 * Password login reuses OnCodeLoginListener, the same callback type as CodeLoginModel.codeLogin.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnCodeLoginListener;

public interface LoginModel {
    void Login(boolean isChecked,String phoneNumber,String password,OnCodeLoginListener listener);
}
