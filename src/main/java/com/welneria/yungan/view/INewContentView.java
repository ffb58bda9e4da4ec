/*
 * Callbacks for a content screen: a NewsContentUrlBean, a ListTitleBean list, a banner, comments
 * with thunpUp and publish results, and add-gold results, plus messages, login checks and
 * progress. loadDataSucceed is overloaded, so the argument type tells which data arrived.
 */
package com.welneria.yungan.view;

import android.view.View;

import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.ListTitleBean;
import com.welneria.yungan.model.bean.NewsContentUrlBean;

public interface INewContentView {

    void loadDataSucceed(NewsContentUrlBean newsContentUrlBean);

    void loadDataSucceed(Comment comment);

    void loadDataFailed();

    void isNewsListResponseFailed();

    void isNewsListResponseSucceed(ListTitleBean listTitleBean);


    void isBannerResponseFailed();

    void isBannerResponseSucceed(Banner banner);

    void loadCommentFailed();

    /**
     * Comment loading has separate callbacks for failure and for an empty result.
     */
    void loadNoCommentFailed();

    void thunpUpSucceed(String cmid, View view, View viewPressed);

    void thunpUpFailed();

    void noThunpUpSucceed(String cmid, View view, View viewPressed);

    void publishSucceed(Comment comment);

    void publishFailed();

    void msg(String msg);

    void isNoLogin();

    void isAddGoldResponseSucceed();

    void isAddGoldResponseFailed();

    void showProgressDialog();

    void hideProgressDialog();
}
