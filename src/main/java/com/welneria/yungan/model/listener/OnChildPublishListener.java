package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Comment;

/**
 * 子评论发送网络请求回调
 */

public interface OnChildPublishListener {
    /**
     * The position is passed back together with the Comment on success.
     */
    void isChildPublishResponseSucceed(Comment comment, int position);
    void isChildPublishResponseFailed();
    void isNoLogin();
    void msg(String msg);
}
