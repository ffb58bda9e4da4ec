/*
 * Success carries UserGoldBean and isPriceNull passes a message, while failure and isFrozen take
 * no argument.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.UserGoldBean;

/**
 * 可用金币等回调
 */

public interface OnSureListener {
    void isResponseSucceed( UserGoldBean userGoldBean);

    void isResponseFailed();

    void isPriceNull(String msg);

    void isFrozen();
}
