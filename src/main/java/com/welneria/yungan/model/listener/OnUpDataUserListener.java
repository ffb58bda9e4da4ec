/*
 * Two callbacks with no arguments that split on login state.
 */
package com.welneria.yungan.model.listener;

public interface OnUpDataUserListener {
    void isUpDataUserLogin();

    void isNoUpDataUserLogin();
}
