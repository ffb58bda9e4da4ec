/*
 * Callback pair for a video fetch: a VideoBean on success, nothing on failure.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.bean.VideoBean;

public interface OnGetVideosListener {
    void isGetVideosResponseSucceed(VideoBean videoBean);
    void isGetVideosResponseFailed();
}
