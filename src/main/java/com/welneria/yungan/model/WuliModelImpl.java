/*
 * Loads paged Wuli items and sends defriend requests through NetWorks. getWuliData sends the
 * logged-in id (or an empty string), the page and the caller's token. It maps state 200 to
 * isResponseSucceed and anything else to isResponseFailed with a message string.
 */
package com.welneria.yungan.model;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.Wuli;
import com.welneria.yungan.model.listener.OnWuliListener;
import com.welneria.yungan.model.listener.model.WuliModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WuliModelImpl implements WuliModel {

    @Override
    public void getWuliData(int page, String token, OnWuliListener listener) {
        NetWorks.getWuliData(LoginStateUtils.getInstance().getLoginState() != null?LoginStateUtils.getInstance().getLoginState().getId():"", page, token, new Observer<Wuli>(){
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Wuli wuli) {
                if(wuli.getState() == 200){
                    listener.isResponseSucceed(wuli);
                }else{
                    // A rejected state and a stream error pass different message strings, so the
                    // listener can show which one happened.
                    listener.isResponseFailed("获取失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.isResponseFailed("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Adds the cached IMEI and the current user id (empty when logged out) to the caller's
     * arguments. It takes no listener and its Observer acts on nothing, so the caller learns
     * neither result nor error.
     */
    @Override
    public void defriend(String id, String uid, String type){
        String userId = LoginStateUtils.getInstance().getLoginState() != null?LoginStateUtils.getInstance().getLoginState().getId():"";
        // uid goes first here, ahead of id, which is not the order of this method's
        // parameters.
        NetWorks.defriend(uid, id, type, CacheUtils.getInstance().getString(Constants.IMEI_CACHE), userId, new Observer<Code>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Code code) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
