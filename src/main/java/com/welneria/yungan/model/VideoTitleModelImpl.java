/*
 * Fetches the video title list through NetWorks.videoTitleList and reports it to an
 * OnHomeTitleListener. Unlike most sibling models, onNext checks no state code: every emitted
 * HomeTitleBean goes to isResponseSucceed, and only a stream error calls isResponseFailed.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.bean.HomeTitleBean;
import com.welneria.yungan.model.listener.OnHomeTitleListener;
import com.welneria.yungan.model.listener.model.HomeTitleModel;
import com.welneria.yungan.network.NetWorks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoTitleModelImpl implements HomeTitleModel {
    @Override
    public void homeTitleList(OnHomeTitleListener listener) {
        NetWorks.videoTitleList(new Observer<HomeTitleBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeTitleBean homeTitleBean) {
                listener.isResponseSucceed(homeTitleBean);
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
