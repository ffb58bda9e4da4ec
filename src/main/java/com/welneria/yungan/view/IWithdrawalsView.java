/*
 * Callbacks for a UserGoldBean response or failure, an empty price with a message, and a frozen
 * state.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.UserGoldBean;

public interface IWithdrawalsView {

    void isResponseSucceed(UserGoldBean userGoldBean);

    void isResponseFailed();


    void isPriceNull(String msg);

    void isFrozen();

}
