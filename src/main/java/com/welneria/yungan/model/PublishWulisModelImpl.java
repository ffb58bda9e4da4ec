/*
 * Loads the logged-in user's published short videos, sending the user id with
 * Constants.PUBLISH_WULI_TYPE. The listener always hears isLoginState first. It gets true just
 * before the request starts. A guest gets false, and then no request is made and no load callback
 * follows.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.PublishWuli;
import com.welneria.yungan.model.listener.OnPublishWulisListener;
import com.welneria.yungan.model.listener.model.PublishWulisModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PublishWulisModelImpl implements PublishWulisModel {
    @Override
    public void getPublishWulis(int page, final OnPublishWulisListener onPublishWulisListener) {
        if (LoginStateUtils.getInstance().getLoginState()!=null){
            String id = LoginStateUtils.getInstance().getLoginState().getId();
            onPublishWulisListener.isLoginState(true);
            NetWorks.publishWuli(id, Constants.PUBLISH_WULI_TYPE,new Observer<PublishWuli>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(PublishWuli value) {
                    // State 200 passes the PublishWuli to loadDataSucceed; any other state or a
                    // request error calls loadDataFailed.
                    if (value.getState()==200){
                        onPublishWulisListener.loadDataSucceed(value);
                    }else {
                        onPublishWulisListener.loadDataFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onPublishWulisListener.loadDataFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            onPublishWulisListener.isLoginState(false);
        }

    }
}
