/*
 * Loads one page of the logged-in user's published videos, sending the user id,
 * Constants.PUBLISH_VIDEO_TYPE and the page. The listener always hears isLoginState first. It gets
 * true just before the request starts. A guest gets false, and then no request is made and no load
 * callback follows.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.PublishVideos;
import com.welneria.yungan.model.listener.OnPublishVideoListener;
import com.welneria.yungan.model.listener.model.PublishVideosModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PublishVideosModelImpl implements PublishVideosModel{
    @Override
    public void getPublishVideos(int page, final OnPublishVideoListener onPublishNewsListener) {
        if (LoginStateUtils.getInstance().getLoginState()!=null){
            String id = LoginStateUtils.getInstance().getLoginState().getId();
            onPublishNewsListener.isLoginState(true);
            NetWorks.publishVideos(id, Constants.PUBLISH_VIDEO_TYPE,page, new Observer<PublishVideos>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(PublishVideos value) {
                    // State 200 passes the PublishVideos to loadDataSucceed; any other state or a
                    // request error calls loadDataFailed.
                    if (value.getState()==200){
                        onPublishNewsListener.loadDataSucceed(value);
                    }else {
                        onPublishNewsListener.loadDataFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onPublishNewsListener.loadDataFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            onPublishNewsListener.isLoginState(false);
        }
    }
}
