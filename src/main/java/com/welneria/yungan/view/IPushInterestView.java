/*
 * Callbacks for loading and updating a PushInterest, both successes carrying one, plus a login
 * check and progress dialogs that take a message.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.PushInterest;

public interface IPushInterestView {

    void loadSucceed(PushInterest pushInterest);

    void loadFailed();

    void upDataPushInterestSucceed(PushInterest pushInterest);

    void upDataPushInterestFailed();

    void isNoLogin();

    void showProgressDialog(String msg);

    void hideProgressDialog(String msg);
}
