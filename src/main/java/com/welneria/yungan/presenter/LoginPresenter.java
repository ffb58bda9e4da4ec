/*
 * Logs in with phone and password through a model made in the constructor, and reuses
 * OnCodeLoginListener for the result. Success therefore brings a Login object and failure a
 * message string, and both are sent on to the view.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.LoginModelImpl;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.listener.OnCodeLoginListener;
import com.welneria.yungan.view.ILoginView;

public class LoginPresenter implements OnCodeLoginListener {
    private final ILoginView mILoginView;
    private final LoginModelImpl mLoginModel;

    public LoginPresenter(ILoginView ILoginView) {
        this.mILoginView = ILoginView;
        mLoginModel = new LoginModelImpl();
    }

    /**
     * Both callbacks below hide the progress dialog shown here. isChecked is passed on unchanged.
     */
    public void login(boolean isChecked,String phone, String pwd) {
        mILoginView.showProgressDialog();
        mLoginModel.Login(isChecked,phone,pwd,this);
    }

    @Override
    public void isResponseSucceed(Login login) {
        mILoginView.hideProgressDialog();
        // The Login data reaches the view only after the dialog is hidden.
        mILoginView.loginSucceed(login);
    }

    @Override
    public void isResponseFailed(String msg) {
        mILoginView.hideProgressDialog();
        mILoginView.loginFailed(msg);
    }
}
