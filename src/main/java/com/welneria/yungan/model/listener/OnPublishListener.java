/*
 * Besides a success callback with a Comment and a failure callback with no argument, it offers msg
 * for text and isNoLogin.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Comment;

/**
 * 提交评论回调
 */

public interface OnPublishListener {
    void msg(String msg);

    void isNoLogin();

    void isPublishResponseSucceed(Comment comment);

    void isPublishResponseFailed();
}
