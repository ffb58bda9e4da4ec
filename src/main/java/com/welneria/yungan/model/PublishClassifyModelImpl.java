/*
 * Fetches the category list used when publishing, choosing the news or the video request by the
 * type argument and reporting to one listener. Both branches read the reply the same way: state
 * 200 passes the Classify to isResponseSucceed, and any other state or a request error calls
 * isResponseFailed.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.bean.Classify;
import com.welneria.yungan.model.listener.OnPublishClassifyListener;
import com.welneria.yungan.model.listener.model.PublishClassifyModel;
import com.welneria.yungan.network.NetWorks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PublishClassifyModelImpl implements PublishClassifyModel {
    @Override
    public void getCLassify(int type, final OnPublishClassifyListener onPublishClassifyListener) {
        // Only 0 selects news categories. Every other value, negatives included, selects video
        // categories.
        if (type==0) {
            NetWorks.publishNewsClassify(new Observer<Classify>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Classify value) {
                    if (value.getState() == 200) {
                        onPublishClassifyListener.isResponseSucceed(value);
                    } else {
                        onPublishClassifyListener.isResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onPublishClassifyListener.isResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            // Same handling as the news branch; only the request differs.
            NetWorks.publishVideoClassify(new Observer<Classify>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Classify value) {
                    if (value.getState() == 200) {
                        onPublishClassifyListener.isResponseSucceed(value);
                    } else {
                        onPublishClassifyListener.isResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onPublishClassifyListener.isResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
