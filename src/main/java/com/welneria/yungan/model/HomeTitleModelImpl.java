/*
 * Fetches the home screen title list and hands any reply straight to the listener; only a
 * transport error counts as a failure.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.bean.HomeTitleBean;
import com.welneria.yungan.model.listener.OnHomeTitleListener;
import com.welneria.yungan.model.listener.model.HomeTitleModel;
import com.welneria.yungan.network.NetWorks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomeTitleModelImpl implements HomeTitleModel {
    @Override
    public void homeTitleList(final OnHomeTitleListener onHomeTitleListener) {
        NetWorks.homeTitleList(new Observer<HomeTitleBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeTitleBean homeTitleBean) {
                // The reply is passed on without inspecting its contents.
                onHomeTitleListener.isResponseSucceed(homeTitleBean);

            }

            @Override
            public void onError(Throwable e) {
                onHomeTitleListener.isResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
