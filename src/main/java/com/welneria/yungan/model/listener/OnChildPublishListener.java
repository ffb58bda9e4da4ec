package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Comment;

/**
 * 子评论发送网络请求回调
 */

public interface OnChildPublishListener {
    /**
     * The type is passed back together with the Comment on success: 0 for a reply to a top-level
     * comment, 1 for a reply to a reply.
     */
    void isChildPublishResponseSucceed(Comment comment, int type);
    void isChildPublishResponseFailed();
    void isNoLogin();
    void msg(String msg);
}
