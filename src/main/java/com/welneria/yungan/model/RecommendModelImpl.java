/*
 * Fetches pages of the recommended list and sends a cancel-or-favourite request, both through
 * NetWorks with the device IMEI read from CacheUtils. recommendData maps the reply state to one of
 * three listener callbacks and uses a fourth for stream errors. defriend sends its request and
 * then ignores both the reply and any error. Neither method keeps the Disposable, so requests
 * cannot be cancelled from here.
 */
package com.welneria.yungan.model;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.ListTitleBean;
import com.welneria.yungan.model.listener.OnRecomendListener;
import com.welneria.yungan.model.listener.model.RecommendModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RecommendModelImpl implements RecommendModel {

    /**
     * 推荐list获取数据
     *
     * @param listener listener
     */
    @Override
    public void recommendData(final String tag, final int page, final OnRecomendListener listener) {
        // No login is needed here. The device IMEI is read from the cache and sent with the tag
        // and the page index.
        NetWorks.homeListTitle(tag, page,
                CacheUtils.getInstance().getString(Constants.IMEI_CACHE), new Observer<ListTitleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ListTitleBean listTitleBean) {
                        // State 200 delivers the page and 101 reports that no more pages exist, as
                        // when paging past the end. Any other state reports an empty result. Only
                        // a stream error reaches isResponseFailed.
                        if (listTitleBean.getState() == 200) {
                            listener.isResponseSucceed(listTitleBean);
                        } else if (listTitleBean.getState() == 101) {
                            listener.isResponseNoMore();
                        } else {
                            listener.isResponseNull();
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

    /**
     * 取消或收藏注
     */
    @Override
    public void defriend(String id, String uid, String type) {
        // When nobody is logged in, the user id stays empty and the request still goes out,
        // carrying the IMEI and an empty user id.
        String userId = "";
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            userId = LoginStateUtils.getInstance().getLoginState().getId();
        }
        // uid is passed before id, which is the reverse of this method's own parameter order.
        // type, the IMEI and the user id follow.
        NetWorks.defriend(uid, id,
                type,
                CacheUtils.getInstance().getString(Constants.IMEI_CACHE), userId,
                new Observer<Code>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The reply is ignored, so the caller gets no sign of whether the change took
                    // effect.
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
