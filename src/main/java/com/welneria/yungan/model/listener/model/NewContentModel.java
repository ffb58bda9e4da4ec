/*
 * Every method is void and hands back its result through the listener passed last.
 */
package com.welneria.yungan.model.listener.model;

import android.view.View;

import com.welneria.yungan.model.listener.OnAddGoldListener;
import com.welneria.yungan.model.listener.OnLoadCommentListener;
import com.welneria.yungan.model.listener.OnNewContentListener;
import com.welneria.yungan.model.listener.OnNewsListLintener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;

public interface NewContentModel {
    /**
     * Unlike CommentModel.thunpUp, this takes one id and an int type before the two views.
     */
    void thunpUp(String id, int type, View img, View count, OnThunpUpListener listener);

    void newContentData(String newsId, int page, int type, OnNewContentListener listener);
    /**
     * Takes the same page and type as newContentData, and loads only the comments.
     */
    void loadComment(String newsId, int page, int type, OnLoadCommentListener listener);
    /**
     * Same signature as AdModel.addGold and VideoDetailsModel.addGold.
     */
    void addGold(int goldnumber, OnAddGoldListener listener);
    /**
     * Shares the content, id, type, listener shape of VideoDetailsModel.publish and
     * WuliPlayModel.publish.
     */
    void publish(String content,String newId,int type,OnPublishListener listener);
    void getNewsList(String lid, int page, OnNewsListLintener listener);
}
