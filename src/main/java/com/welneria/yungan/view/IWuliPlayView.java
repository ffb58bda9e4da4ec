/*
 * Callbacks for a Wuli playback screen. They cover the Wuli data, top-level and child comments
 * with thunpUp and publish results, a banner ad, messages, login and progress. Child comments have
 * their own failure and empty-result callbacks.
 */
package com.welneria.yungan.view;

import android.view.View;

import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.Wuli;

public interface IWuliPlayView {

    void getWuliDataSucceed(Wuli wuli);

    void getWuliDataFailed(String msg);

    /**
     * Wuli-level thunpUp callbacks carry a comment id and two views, with the same shape as the
     * comment-level thunpUpSucceed below.
     */
    void isWuliThunpUpResponseSucceed(String cmid, View view, View viewPressed);

    void isWuliThunpUpResponseFailed();

    void isWuliNoThunpUpResponseSucceed(String cmid, View view, View viewPressed);

    void isChildCommentResponseSucceed(Comment comment);

    void isChildCommentResponseFailed();

    void isNoChildCommentResponseFailed();


    /**
     * The type is passed back together with the published child comment: 0 for a reply to a
     * top-level comment, 1 for a reply to a reply.
     */
    void isChildPublishResponseSucceed(Comment comment, int type);

    void isChildPublishResponseFailed();

    void isLoadBannerAdResponseSucceed(Banner body);

    void isLoadBannerAdResponseFailed();

    void loadDataSucceed(Comment comment);

    /**
     * Top-level comment loading tells a failure apart from an empty result.
     */
    void loadCommentFailed();

    void loadNoCommentFailed();

    void thunpUpSucceed(String cmid, View view, View viewPressed);

    void thunpUpFailed();

    void noThunpUpSucceed(String cmid, View view, View viewPressed);

    void publishSucceed(Comment comment);

    void publishFailed();

    void msg(String msg);

    void isNoLogin();

    void showProgressDialog();

    void hideProgressDialog();
}
