/*
 * Has the same login-gate shape as the other GoTo listeners; only the success method name differs.
 */
package com.welneria.yungan.model.listener;

/**
 * 检测登陆状态是否进入发布视频界面
 */

public interface OnGoToPublishVideosListener {
    void isGoToPublishVideos();

    void isNoLoginState();
}
