/*
 * Success carries a Comment; isResponseNull and failure take no argument, and msg passes a message
 * String.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Comment;

/**
 * 视频详情评论回调
 */

public interface OnVideoDetailsListener {
    void isCommentResponseSucceed(Comment comment);

    void isResponseNull();

    void isCommentResponseFailed();

    void msg(String msg);
}
