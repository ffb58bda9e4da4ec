/*
 * Loads pages of the video list and sends a cancel-or-favourite request, both using the cached
 * device IMEI. videoContetList maps the reply state to a listener callback. defriend sends the
 * logged-in user id, or an empty string when logged out, and ignores the reply. Both the state
 * mapping and defriend behave the same as in RecommendModelImpl.
 */
package com.welneria.yungan.model;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.VideoBean;
import com.welneria.yungan.model.listener.OnVideoContentListener;
import com.welneria.yungan.model.listener.model.VideoContentModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoContentModelImpl implements VideoContentModel {
    /**
     * 获取视频列表数据
     *
     * @param tag
     * @param page
     * @param listener
     */
    @Override
    public void videoContetList(String tag, int page, final OnVideoContentListener listener) {
        // No login is needed here. The cached IMEI is sent with the tag and the page index.
        NetWorks.videoList(tag, page, CacheUtils.getInstance().getString(Constants.IMEI_CACHE), new Observer<VideoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VideoBean value) {
                // State 200 delivers the page, 101 reports the end of paging, and any other state
                // reports an empty result. Only stream errors reach isResponseFailed.
                if (value.getState() == 200) {
                    listener.isResponseSucceed(value);
                } else if (value.getState() == 101) {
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
        // The user id stays empty when logged out, and the request is still sent.
        String userId = "";
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            userId = LoginStateUtils.getInstance().getLoginState().getId();
        }
        // uid goes first and id second, which is swapped relative to the parameter order.
        NetWorks.defriend(uid, id,
                type,
                CacheUtils.getInstance().getString(Constants.IMEI_CACHE), userId,
                new Observer<Code>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The reply and any error are dropped, so a failed request gives the caller no
                    // signal.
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
