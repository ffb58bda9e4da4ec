/*
 * One getUserGold call, answered through OnUserGoldOnlistener.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnUserGoldOnlistener;

public interface WalletModel {
    void getUserGold(OnUserGoldOnlistener listener);
}
