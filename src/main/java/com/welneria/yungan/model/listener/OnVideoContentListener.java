/*
 * Same four-outcome shape as the recommend listener, with VideoBean as the success payload.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.VideoBean;

/**
 * 视频内容
 */

public interface OnVideoContentListener {
    void isResponseSucceed(VideoBean videoBean);

    void isResponseFailed();

    void isResponseNull();

    void isResponseNoMore();
}
