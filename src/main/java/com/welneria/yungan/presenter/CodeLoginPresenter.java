/*
 * Handles login by SMS code, fetching a code for a phone number and logging in with it, through a
 * model created in the constructor. The login request is bracketed by the progress dialog:
 * codeLogin opens it and both login callbacks close it. The code request shows no dialog.
 */
package com.welneria.yungan.presenter;

import android.widget.Button;

import com.welneria.yungan.model.CodeLoginModelImpl;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.listener.OnCodeLoginListener;
import com.welneria.yungan.model.listener.OnGetCodeListener;
import com.welneria.yungan.view.ICodeLoginView;

/**
 * 验证码登录的 Presenter
 */
public class CodeLoginPresenter implements OnCodeLoginListener, OnGetCodeListener {
    private final ICodeLoginView mICodeLoginView;
    private final CodeLoginModelImpl mCodeLoginModel;

    public CodeLoginPresenter(ICodeLoginView ICodeLoginView) {
        this.mICodeLoginView = ICodeLoginView;
        mCodeLoginModel = new CodeLoginModelImpl();
    }

    @Override
    public void isResponseSucceed(Login data) {
        mICodeLoginView.hideProgressDialog();
        mICodeLoginView.codeLoginSucceed(data);
    }

    @Override
    public void isResponseSucceed(Code code) {
        mICodeLoginView.codeSucceed(code);
    }

    @Override
    public void isCodeResponseFailed(String msg) {
        mICodeLoginView.codeFailed(msg);
    }

    @Override
    public void isResponseFailed(String msg) {
        mICodeLoginView.hideProgressDialog();
        mICodeLoginView.codeLoginFailed(msg);
    }

    public void codeLogin(boolean isChecked, String phone, String code) {
        mICodeLoginView.showProgressDialog();
        // isChecked, phone and code reach the model unchanged, with this presenter as the
        // listener.
        mCodeLoginModel.codeLogin(isChecked,phone,code,this);
    }

    public void getCode(Button view, String phone) {
        // The button is disabled before the code is requested; no method in this class turns it
        // back on.
        view.setEnabled(false);
        mCodeLoginModel.getCode(phone,this);
    }
}
