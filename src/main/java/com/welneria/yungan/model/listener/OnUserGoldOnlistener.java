/*
 * Success carries the UserGoldBean; failure takes no argument.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.UserGoldBean;

public interface OnUserGoldOnlistener {
    void isResponseSucceed(UserGoldBean userGoldBean);

    void isResponseFailed();
}
