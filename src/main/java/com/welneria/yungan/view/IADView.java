/*
 * Callbacks that report whether an add-gold request succeeded or failed; neither carries data.
 */
package com.welneria.yungan.view;

public interface IADView {

    void isAddGoldResponseSucceed();

    void isAddGoldResponseFailed();
}
