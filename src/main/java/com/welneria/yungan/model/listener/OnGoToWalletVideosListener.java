/*
 * A login gate with two callbacks that take no arguments; the success method is named
 * isGoToWallet.
 */
package com.welneria.yungan.model.listener;

/**
 * 钱包回调
 */

public interface OnGoToWalletVideosListener {
    void isGoToWallet();

    void isNoLoginState();
}
