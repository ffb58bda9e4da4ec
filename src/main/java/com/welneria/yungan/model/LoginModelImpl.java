/*
 * Performs password login for a phone number, reporting through the same OnCodeLoginListener type
 * as code login. Checks run in order (agreement, empty phone, empty password, phone format) and
 * stop at the first failure.
 */
package com.welneria.yungan.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.listener.OnCodeLoginListener;
import com.welneria.yungan.model.listener.model.LoginModel;
import com.welneria.yungan.network.NetWorks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginModelImpl implements LoginModel {
    @Override
    public void Login(boolean mChecked, String phoneNub, String password, final OnCodeLoginListener onCodeLoginListener) {
        if(!mChecked){
            onCodeLoginListener.isResponseFailed("请同意登录协议");
            return;
        }
        if(TextUtils.isEmpty(phoneNub)){
            onCodeLoginListener.isResponseFailed("手机号码不能为空");
            return;
        }

        if(TextUtils.isEmpty(password)){
            onCodeLoginListener.isResponseFailed("密码不能为空");
            return;
        }

        if(!RegexUtils.isMobileExact(phoneNub)){
            onCodeLoginListener.isResponseFailed("手机号码不正确");
            return;
        }


        // Reached only when every check passes; the password is sent as given.
        NetWorks.pwdLogin(phoneNub, password, new Observer<Login>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Login login) {
                // Only 200 counts as success here, unlike code login, which accepts 1 or 2.
                if(login.getState() == 200){
                    onCodeLoginListener.isResponseSucceed(login);
                }else{
                    onCodeLoginListener.isResponseFailed("登陆失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors get their own message, kept apart from a rejected login.
                onCodeLoginListener.isResponseFailed("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });


    }
}
