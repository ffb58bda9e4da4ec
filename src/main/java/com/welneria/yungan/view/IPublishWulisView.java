/*
 * Reports login state, a loaded PublishWuli or a failure, messages, and progress dialog control.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.PublishWuli;

public interface IPublishWulisView {

    void isLoginState(boolean isLogin);

    void loadDataSucceed(PublishWuli publishWuli);


    void loadDataFailed();

    void msg(String msg);


    void showProgressDialog();

    void hideProgressDialog();
}
