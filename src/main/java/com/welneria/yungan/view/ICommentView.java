/*
 * Callbacks for loading and publishing comments, thunpUp and noThunpUp results, messages and the
 * not-logged-in case; a Comment comes back on load and publish success.
 */
package com.welneria.yungan.view;

import android.view.View;

import com.welneria.yungan.model.bean.Comment;

public interface ICommentView {


    void isNoCommentResponseFailed();

    void loadDataSucceed(Comment comment);

    void loadDataFailed();

    void thunpUpSucceed(String cmid, View view, View viewPressed);

    void thunpUpFailed();

    void noThunpUpSucceed(String cmid, View view, View viewPressed);

    void publishSucceed(Comment comment);

    void publishFailed();

    void msg(String msg);

    void isNoLogin();

}
