/*
 * Decides the outcome of user-page actions from the login state. Each method asks LoginStateUtils
 * for the login state and calls the listener's logged-in callback when one exists, or its
 * logged-out callback otherwise. Only getLoginState passes the state object itself on; the others
 * just signal which way to go. No requests are sent and nothing is stored here, so the actual
 * navigation is left to the listeners.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.listener.OnGoToFeedbackListener;
import com.welneria.yungan.model.listener.OnGoToPublishNewsListener;
import com.welneria.yungan.model.listener.OnGoToPublishVideosListener;
import com.welneria.yungan.model.listener.OnGoToPublishWulisListener;
import com.welneria.yungan.model.listener.OnGoToPushInterestListener;
import com.welneria.yungan.model.listener.OnGoToWalletVideosListener;
import com.welneria.yungan.model.listener.OnUpDataUserListener;
import com.welneria.yungan.model.listener.OnUserClickListener;
import com.welneria.yungan.model.listener.OnUserLoginStateListener;
import com.welneria.yungan.model.listener.model.UserModel;
import com.welneria.yungan.utils.LoginStateUtils;

public class UserModelImpl implements UserModel {
    /**
     * 获取登录状态
     *
     * @param listener listener
     */
    @Override
    public void getLoginState(OnUserLoginStateListener listener) {
        // The state is read a second time to supply the object passed to isLogin. Any non-null
        // state counts, even one with an empty id.
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isLogin(LoginStateUtils.getInstance().getLoginState());
        } else {
            listener.isNoLogin();
        }
    }

    /**
     * 头像点击
     *
     * @param listener listener
     */
    @Override
    public void userClick(OnUserClickListener listener) {
        // An avatar click leads to different callbacks for logged-in and logged-out users, and the
        // listener decides what each one opens.
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isLoginState();
        } else {
            listener.isNoLoginState();
        }
    }

    /**
     * 发布新闻
     *
     * @param listener listener
     */
    @Override
    public void goToPublishNews(OnGoToPublishNewsListener listener) {
        // Publishing news, videos or the other content types requires a login state, and
        // logged-out users always get isNoLoginState.
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isGoToPublishNews();
        } else {
            listener.isNoLoginState();
        }
    }

    /**
     * 发布视频
     *
     * @param listener
     */
    @Override
    public void goToPublishVideos(OnGoToPublishVideosListener listener) {
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isGoToPublishVideos();
        } else {
            listener.isNoLoginState();
        }
    }

    /**
     * 发布物理
     *
     * @param listener listener
     */
    @Override
    public void goToPublishWulis(OnGoToPublishWulisListener listener) {
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isGoToPublishWuliss();
        } else {
            listener.isNoLoginState();
        }
    }

    /**
     * 推送兴趣
     *
     * @param listener listener
     */
    @Override
    public void goToPushInterest(OnGoToPushInterestListener listener) {
        // The push-interest screen is gated here as well, matching the login check that
        // PushInterestModelImpl performs before its requests.
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isGoToPushInterest();
        } else {
            listener.isNoLoginState();
        }
    }

    /**
     * 意见反馈
     *
     * @param listener listener
     */
    @Override
    public void goToFeedback(OnGoToFeedbackListener listener) {
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isGoToFeedback();
        } else {
            listener.isNoLoginState();
        }
    }

    /**
     * obj is ignored, so this is the same check as SettingsModelImpl.upData.
     */
    @Override
    public void upData(Object obj, OnUpDataUserListener listener) {
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isUpDataUserLogin();
        } else {
            listener.isNoUpDataUserLogin();
        }
    }

    /**
     * 钱包
     *
     * @param listener
     */
    @Override
    public void goToWallet(OnGoToWalletVideosListener listener) {
        // The wallet uses the same isNoLoginState fallback as the other navigation methods in this
        // class.
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            listener.isGoToWallet();
        } else {
            listener.isNoLoginState();
        }
    }
}
