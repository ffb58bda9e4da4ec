/*
 * Success hands over the Login bean; failure passes only a message String.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Login;

public interface OnCodeLoginListener {
    void isResponseSucceed(Login login);

    void isResponseFailed(String msg);
}
