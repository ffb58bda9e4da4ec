/*
 * Every call is void and reports through a listener type of its own, so each goTo step has a
 * matching callback interface rather than a shared one.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnGoToFeedbackListener;
import com.welneria.yungan.model.listener.OnGoToPublishNewsListener;
import com.welneria.yungan.model.listener.OnGoToPublishVideosListener;
import com.welneria.yungan.model.listener.OnGoToPublishWulisListener;
import com.welneria.yungan.model.listener.OnGoToPushInterestListener;
import com.welneria.yungan.model.listener.OnGoToWalletVideosListener;
import com.welneria.yungan.model.listener.OnUpDataUserListener;
import com.welneria.yungan.model.listener.OnUserClickListener;
import com.welneria.yungan.model.listener.OnUserLoginStateListener;

/**
 * 处理我的页面的相关操作处理
 */
public interface UserModel {
    /**
     * 获取用户登录状态
     */
    void getLoginState(OnUserLoginStateListener listener);
    /**
     * Same Object parameter and OnUpDataUserListener as SettingsModel.upData.
     */
    void upData(Object object, OnUpDataUserListener listener);
    /**
     * userClick likewise takes only its own listener.
     */
    void userClick(OnUserClickListener listener);
    /**
     * The goTo calls take no arguments besides the listener.
     */
    void goToPublishNews(OnGoToPublishNewsListener listener);
    void goToPublishVideos(OnGoToPublishVideosListener listener);
    void goToPublishWulis(OnGoToPublishWulisListener listener);
    void goToFeedback(OnGoToFeedbackListener listener);
    void goToPushInterest(OnGoToPushInterestListener listener);
    /**
     * goToWallet reports through OnGoToWalletVideosListener, the name as declared.
     */
    void goToWallet(OnGoToWalletVideosListener listener);
}
