/*
 * Bundles three pairs in one interface, for comments, the content URL bean and a banner; each pair
 * has a typed success callback and a failure callback with no argument, so one implementer must
 * handle all six.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.NewsContentUrlBean;

/**
 * 网络回调
 */

public interface OnNewContentListener {
    void isCommentResponseSucceed(Comment comment);

    void isCommentResponseFailed();

    /**
     * Carries the NewsContentUrlBean, which is distinct from the Comment and Banner payloads of
     * the other pairs.
     */
    void isResponseSucceed(NewsContentUrlBean newsContentUrlBean);

    void isResponseFailed();

    void isBannerResponseSucceed(Banner banner);

    void isBannerResponseFailed();
}
