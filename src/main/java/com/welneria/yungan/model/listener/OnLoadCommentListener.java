/*
 * Four callbacks; only success carries a Comment, and isNoLogin sits beside the three comment
 * outcomes in the same interface.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Comment;

/**
 * 加载评论回调
 */

public interface OnLoadCommentListener {
    void isCommentResponseSucceed(Comment comment);

    void isCommentResponseFailed();

    void isNoCommentResponseFailed();

    void isNoLogin();
}
