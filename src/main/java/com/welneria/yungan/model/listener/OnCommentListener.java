/*
 * Three callbacks; only isCommentResponseSucceed receives the loaded Comment, and both failure
 * variants take no argument.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Comment;

/**
 * 获取评论接口回调
 */

public interface OnCommentListener {
    void isNoCommentResponseFailed();
    void isCommentResponseSucceed(Comment comment);

    void isCommentResponseFailed();
}
