/*
 * Handles login by phone number with an SMS code, and the request for that code. Inputs are
 * checked locally in a fixed order: agreement checkbox, empty phone, empty code, then phone
 * format, so an empty number is reported as empty rather than as malformed. The request goes
 * through NetWorks only after every check passes, and the reply state is mapped to a success or a
 * message for the listener.
 */
package com.welneria.yungan.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.listener.OnCodeLoginListener;
import com.welneria.yungan.model.listener.OnGetCodeListener;
import com.welneria.yungan.model.listener.model.CodeLoginModel;
import com.welneria.yungan.network.NetWorks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CodeLoginModelImpl implements CodeLoginModel {
    @Override
    public void codeLogin(boolean mChecked, String phoneNub, String code, final OnCodeLoginListener onCodeLoginListener) {
        // mChecked is the user's agreement to the login terms; when it is false, no other input is
        // validated.
        if(!mChecked){
            onCodeLoginListener.isResponseFailed("请同意登录协议");
            return;
        }
        if(TextUtils.isEmpty(phoneNub)){
            onCodeLoginListener.isResponseFailed("手机号码不能为空");
            return;
        }

        if(TextUtils.isEmpty(code)){
            onCodeLoginListener.isResponseFailed("验证码不能为空");
            return;
        }

        // RegexUtils.isMobileExact matches the whole string against the library's mobile-number
        // pattern.
        if(!RegexUtils.isMobileExact(phoneNub)){
            onCodeLoginListener.isResponseFailed("手机号码不正确");
            return;
        }

        NetWorks.codeLogin(phoneNub, code, new Observer<Login>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Login login) {
                // States 1 and 2 both count as a successful login and pass on the full Login
                // reply; 202 means the code was wrong.
                if(login.getState()==1 || login.getState() ==2 ){
                    onCodeLoginListener.isResponseSucceed(login);
                }else if(login.getState() == 202){
                    onCodeLoginListener.isResponseFailed("验证码不正确,请重新输入");
                }else{
                    onCodeLoginListener.isResponseFailed("登陆失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors get a network message, kept apart from a server-side rejection.
                onCodeLoginListener.isResponseFailed("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void getCode(String phoneNub,final OnGetCodeListener onGetCodeListener) {
        if(TextUtils.isEmpty(phoneNub)){
            onGetCodeListener.isCodeResponseFailed("手机号码不能为空");
            return;
        }

        if(!RegexUtils.isMobileExact(phoneNub)){
            onGetCodeListener.isCodeResponseFailed("手机号码不正确");
            return;
        }

        NetWorks.getCode(phoneNub, new Observer<Code>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Code code) {
                // Unlike login, this request accepts either 200 or 1 as success.
                if(code.getState() == 200 || code.getState() == 1  ){
                    onGetCodeListener.isResponseSucceed(code);
                } else {
                    onGetCodeListener.isCodeResponseFailed("输入手机号码有误");
                }
            }

            @Override
            public void onError(Throwable e) {
                onGetCodeListener.isCodeResponseFailed("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
