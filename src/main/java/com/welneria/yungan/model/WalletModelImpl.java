/*
 * Reads the user's gold balance through NetWorks.getUserGoldApi and passes the UserGoldBean to an
 * OnUserGoldOnlistener.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.bean.UserGoldBean;
import com.welneria.yungan.model.listener.OnUserGoldOnlistener;
import com.welneria.yungan.model.listener.model.WalletModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WalletModelImpl implements WalletModel {

    @Override
    public void getUserGold(OnUserGoldOnlistener listener) {
        // When logged out, the id is sent as an empty string and the request still goes out.
        NetWorks.getUserGoldApi(LoginStateUtils.getInstance().getLoginState()!= null?LoginStateUtils.getInstance().getLoginState().getId():"", new Observer<UserGoldBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserGoldBean bean) {
                // This response is judged by getCode(), not getState() as in the video and comment
                // models. Code 200 delivers the bean, and any other code or a stream error calls
                // isResponseFailed.
                if(bean.getCode() == 200){
                    listener.isResponseSucceed(bean);
                }else{
                    listener.isResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.isResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
