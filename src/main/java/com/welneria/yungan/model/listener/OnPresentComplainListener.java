/*
 * Success and failure take no argument; any message text arrives through msg instead.
 */
package com.welneria.yungan.model.listener;

public interface OnPresentComplainListener {
    void presentComplainSucceed();

    void msg(String msg);

    void presentComplainFailed();
}
