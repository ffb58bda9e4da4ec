/*
 * Drives the user page. Each public method asks UserModelImpl about login state or whether a
 * destination may be opened, and always passes this presenter as the listener. It implements nine
 * listener interfaces, and every callback is forwarded to the matching IUserView method, so the
 * view decides what to show or which screen to open. The view and model are fixed at construction
 * and no other state is kept.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.UserModelImpl;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.listener.OnGoToFeedbackListener;
import com.welneria.yungan.model.listener.OnGoToPublishNewsListener;
import com.welneria.yungan.model.listener.OnGoToPublishVideosListener;
import com.welneria.yungan.model.listener.OnGoToPublishWulisListener;
import com.welneria.yungan.model.listener.OnGoToPushInterestListener;
import com.welneria.yungan.model.listener.OnGoToWalletVideosListener;
import com.welneria.yungan.model.listener.OnUpDataUserListener;
import com.welneria.yungan.model.listener.OnUserClickListener;
import com.welneria.yungan.model.listener.OnUserLoginStateListener;
import com.welneria.yungan.view.IUserView;

public class UserPresenter implements OnUserLoginStateListener, OnUserClickListener, OnGoToPublishNewsListener, OnGoToPublishVideosListener, OnGoToPublishWulisListener, OnUpDataUserListener, OnGoToPushInterestListener, OnGoToFeedbackListener, OnGoToWalletVideosListener {
    private final IUserView mIUserView;
    private final UserModelImpl mUserModel;

    public UserPresenter(IUserView mIUserView) {
        this.mIUserView = mIUserView;
        mUserModel = new UserModelImpl();
    }

    public void getLoginstate() {
        mUserModel.getLoginState(this);
    }

    /**
     * Passes the model's Login.DataBean to the view as is.
     */
    @Override
    public void isLogin(Login.DataBean data) {
        mIUserView.isLogin(data);
    }

    @Override
    public void isNoLogin() {
        mIUserView.isNoLogin();
    }

    /**
     * userClick, the goTo methods and upData return nothing. The model's answer comes back only
     * through the callbacks in this class.
     */
    public void userClick() {
        mUserModel.userClick(this);
    }

    @Override
    public void isLoginState() {
        mIUserView.isLoginState();
    }

    @Override
    public void isGoToPublishNews() {
        mIUserView.isGoToPublishNews();
    }

    @Override
    public void isGoToPublishVideos() {
        mIUserView.isGoToPublishVideos();
    }

    /**
     * The listener method name differs from the view method it calls. Keep both sides in step when
     * renaming either one.
     */
    @Override
    public void isGoToPublishWuliss() {
        mIUserView.isGoToPublishWulis();
    }

    @Override
    public void isGoToPushInterest() {
        mIUserView.isGoToPushInterest();
    }

    @Override
    public void isGoToFeedback() {
        mIUserView.isGoToFeedback();
    }

    /**
     * Forwards to the view's isGoToWalletVideos, which matches the OnGoToWalletVideosListener
     * role.
     */
    @Override
    public void isGoToWallet() {
        mIUserView.isGoToWalletVideos();
    }

    @Override
    public void isNoLoginState() {
        mIUserView.isNoLoginState();
    }

    public void goToPublishNews() {
        mUserModel.goToPublishNews(this);
    }

    public void goToPublishVideos() {
        mUserModel.goToPublishVideos(this);
    }

    public void goToPublishWulis() {
        mUserModel.goToPublishWulis(this);
    }

    /**
     * The object is passed to the model without checks, with this presenter as its
     * OnUpDataUserListener.
     */
    public void upData(Object object) {
        mUserModel.upData(object, this);
    }

    @Override
    public void isUpDataUserLogin() {
        mIUserView.isUpDataUserLogin();
    }

    @Override
    public void isNoUpDataUserLogin() {
        mIUserView.isNoUpDataUserLogin();
    }

    public void goToPushInterest() {
        mUserModel.goToPushInterest(this);
    }

    public void goToFeedback() {
        mUserModel.goToFeedback(this);
    }

    public void goToWallet() {
        mUserModel.goToWallet(this);
    }
}
