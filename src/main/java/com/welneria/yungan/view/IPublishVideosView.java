/*
 * Reports login state, a loaded PublishVideos or a load failure, plus messages and progress dialog
 * control.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.PublishVideos;

public interface IPublishVideosView {

    void isLoginState(boolean isLogin);

    void loadDataSucceed(PublishVideos publishVideos);


    void loadDataFailed();

    void msg(String msg);

    void showProgressDialog();

    void hideProgressDialog();
}
