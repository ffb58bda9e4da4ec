/*
 * Validates a password change locally, then sends it with a verification code; a separate method
 * requests that code for the logged-in user. The local checks run in order and stop at the first
 * failure, so each call reports at most one error message. Both requests take the user id directly
 * from the shared login state, so a login state must exist before either method is called. Server
 * states are mapped to success or to a failure message for the listener.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.listener.OnChangePwdListener;
import com.welneria.yungan.model.listener.OnGetCodeListener;
import com.welneria.yungan.model.listener.model.ChangePasswordModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChangePasswordModelImpl implements ChangePasswordModel {
    @Override
    public void changePassword(String code, String pwd, String confireppwd, final OnChangePwdListener onChangePwdListener) {
        // Only the exact empty string is rejected here; since "".equals(null) is false, a null
        // code passes this check.
        if("".equals(code)){
            onChangePwdListener.isResponseFailed("验证码为空");
            return;
        }
        if("".equals(pwd) || "".equals(confireppwd)){
            onChangePwdListener.isResponseFailed("密码输入为空");
            return;
        }
        // The comparison is exact and case-sensitive; "abc" and "abc " differ and stop the call
        // before any request is sent.
        if(!pwd.equals(confireppwd)){
            onChangePwdListener.isResponseFailed("两次密码输入为空");
            return;
        }

        // The arguments go in the order user id, new password, then verification code.
        NetWorks.upDataPwd(LoginStateUtils.getInstance().getLoginState().getId(), pwd, code, new Observer<Code>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Code codeResult) {
                // 100 is reported as a wrong verification code; any other non-200 state and every
                // transport error share one generic failure message.
                if(codeResult.getState() == 200){
                    onChangePwdListener.isResponseSucceed();
                }else if(codeResult.getState() == 100){
                    onChangePwdListener.isResponseFailed("验证码错误");
                }else{
                    onChangePwdListener.isResponseFailed("登录失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                onChangePwdListener.isResponseFailed("登录失败");
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public void getCode(final OnGetCodeListener onGetCodeListener) {
        NetWorks.upDataCode(LoginStateUtils.getInstance().getLoginState().getId(), new Observer<Code>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Code code) {
                // On 200 the whole Code reply is passed to the listener; otherwise the listener
                // gets only a fixed message.
                if(code.getState() == 200){
                    onGetCodeListener.isResponseSucceed(code);
                }else {
                    onGetCodeListener.isCodeResponseFailed("获取验证码失败");
                }

            }

            @Override
            public void onError(Throwable e) {
                onGetCodeListener.isCodeResponseFailed("获取验证码失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
