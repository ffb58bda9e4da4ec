/*
 * Reports login state, a loaded PublishNews or a failure, messages, and progress dialog control.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.PublishNews;

public interface IPublishNewsView {


    void isLoginState(boolean isLogin);

    void loadDataSucceed(PublishNews publishNews);


    void loadDataFailed();

    void msg(String msg);

    void showProgressDialog();

    void hideProgressDialog();
}
