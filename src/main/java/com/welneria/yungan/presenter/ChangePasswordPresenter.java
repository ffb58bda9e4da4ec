/*
 * Drives the change-password screen, which requests a verification code and submits the new
 * password through one model created here. Only the password change shows the progress dialog, so
 * only its two callbacks hide it. The code callbacks pass the result or message straight to the
 * view. The two isResponseSucceed overloads differ by parameter: the one taking a Code answers
 * getCode, and the one with no arguments answers changePassword.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.ChangePasswordModelImpl;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.listener.OnChangePwdListener;
import com.welneria.yungan.model.listener.OnGetCodeListener;
import com.welneria.yungan.view.IChangePasswordView;

/**
 * 修改密码的 Presenter
 *
 */
public class ChangePasswordPresenter implements OnGetCodeListener, OnChangePwdListener {
    private final IChangePasswordView mIChangePasswordView;
    private final ChangePasswordModelImpl mChangePasswordModel;

    public ChangePasswordPresenter(IChangePasswordView IChangePasswordView) {
        this.mIChangePasswordView = IChangePasswordView;
        mChangePasswordModel = new ChangePasswordModelImpl();
    }

    public void getCode() {
        mChangePasswordModel.getCode(this);
    }

    public void changePassword(String code,String newPassword,String confirmNewPassword) {
        mIChangePasswordView.showProgressDialog();
        // This presenter does not compare newPassword with confirmNewPassword; both go to the
        // model as given.
        mChangePasswordModel.changePassword(code,newPassword,confirmNewPassword,this);
    }

    @Override
    public void isResponseSucceed(Code code) {
        mIChangePasswordView.codeSucceed(code);
    }

    @Override
    public void isCodeResponseFailed(String code) {
        mIChangePasswordView.codeFailed(code);
    }

    @Override
    public void isResponseSucceed() {
        mIChangePasswordView.hideProgressDialog();
        mIChangePasswordView.changePasswordSucceed();
    }

    @Override
    public void isResponseFailed(String msg) {
        mIChangePasswordView.hideProgressDialog();
        mIChangePasswordView.changePasswordFailed(msg);
    }
}
