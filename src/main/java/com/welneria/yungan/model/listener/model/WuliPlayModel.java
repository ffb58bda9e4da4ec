/*
 * Every method is void and hands its outcome to the listener passed last, with comment lists,
 * replies, posts and thunpUp split across several callback types.
 */
package com.welneria.yungan.model.listener.model;

import android.view.View;

import com.welneria.yungan.model.listener.OnChildCommentListener;
import com.welneria.yungan.model.listener.OnChildPublishListener;
import com.welneria.yungan.model.listener.OnCommentListener;
import com.welneria.yungan.model.listener.OnLoadBannerAdListener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;
import com.welneria.yungan.model.listener.OnWuliListener;
import com.welneria.yungan.model.listener.OnWuliThunpUpListener;

public interface WuliPlayModel {
    void commentData(String wuliId, int page, int type, OnCommentListener listener);
    /**
     * Takes the wuliId first, as commentData does, and then the comment whose replies are loaded.
     */
    void currentCommentAll(String wuliId, String commentId, int page, OnChildCommentListener listener);
    /**
     * Shares the argument order of thunpUp below and differs only in taking OnWuliThunpUpListener
     * instead of OnThunpUpListener.
     */
    void wuliThunpUp(String currentId, View thunpUpImg, View thunpUpCountText, int type, OnWuliThunpUpListener listener);
    void thunpUp(String currentId, View thunpUpImg, View thunpUpCountText, int type, OnThunpUpListener listener);
    /**
     * Both reply posts report through OnChildPublishListener; this one adds commentChildId after
     * cid.
     */
    void revertChildComment(String commentId, String content, String cid, String commentChildId, OnChildPublishListener listener);
    void revertComment(String commentId, String content, String cid, OnChildPublishListener listener);
    void loadBannerAd(OnLoadBannerAdListener listener);
    /**
     * Takes only a type and reuses OnWuliListener, the callback type of WuliModel.getWuliData.
     */
    void loadDataWuli(int type, OnWuliListener listener);
    /**
     * Same shape as VideoDetailsModel.publish.
     */
    void publish(String content, String wuliId, int type, OnPublishListener listener);
}
