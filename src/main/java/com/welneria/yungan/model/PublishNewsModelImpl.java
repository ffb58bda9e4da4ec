/*
 * Loads one page of the logged-in user's published news, sending the user id,
 * Constants.PUBLISH_NEW_TYPE and the page. The listener always hears isLoginState first. It gets
 * true just before the request starts. A guest gets false, and then no request is made and no load
 * callback follows.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.PublishNews;
import com.welneria.yungan.model.listener.OnPublishNewsListener;
import com.welneria.yungan.model.listener.model.PublishNewsModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PublishNewsModelImpl implements PublishNewsModel{
    @Override
    public void getPublishNews(int page, final OnPublishNewsListener onPublishNewsListener) {
        if (LoginStateUtils.getInstance().getLoginState()!=null){
            String id = LoginStateUtils.getInstance().getLoginState().getId();
            onPublishNewsListener.isLoginState(true);
            NetWorks.publishNews(id, Constants.PUBLISH_NEW_TYPE,page, new Observer<PublishNews>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(PublishNews value) {
                    // State 200 passes the PublishNews to loadDataSucceed; any other state or a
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
