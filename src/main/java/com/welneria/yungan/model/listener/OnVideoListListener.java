/*
 * Success hands over a List of VideoList directly rather than a wrapper bean; failure takes no
 * argument.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.VideoList;

import java.util.List;

/**
 * 网络回调
 */

public interface OnVideoListListener {
    void isResponseSucceed(List<VideoList> data);

    void isResponseFailed();
}
