/*
 * Four callbacks: success carries a Comment, while the two failure variants and isNoLogin take no
 * argument, so an implementer must handle each case separately.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Comment;

/**
 * 判断子评论是否有数据，是否登陆回调
 */

public interface OnChildCommentListener {
    void isChildCommentResponseSucceed(Comment comment);

    void isChildCommentResponseFailed();

    void isNoChildCommentResponseFailed();

    void isNoLogin();
}
