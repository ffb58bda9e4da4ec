/*
 * Same shape as the news publish listener, with PublishVideos as the success payload and a boolean
 * login state.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.PublishVideos;

/**
 * 视频发布回调接口
 */

public interface OnPublishVideoListener {
    void loadDataSucceed(PublishVideos publishVideos);

    void loadDataFailed();

    void isLoginState(boolean isLoginState);

    void msg(String msg);
}
