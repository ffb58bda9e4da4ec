/*
 * Callbacks that report login state, with a Login.DataBean when logged in, and go-to signals for
 * wallet, publishing, feedback and push-interest actions.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.Login;

public interface IUserView {

    void isLogin(Login.DataBean data);

    void isNoLogin();

    void isLoginState();

    void isNoLoginState();

    void isGoToWalletVideos();

    void isGoToPublishNews();

    void isGoToPublishVideos();

    void isGoToPublishWulis();

    void isUpDataUserLogin();

    void isNoUpDataUserLogin();

    void isGoToFeedback();

    void isGoToPushInterest();

}
