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
    void commentData(String wuliId, int page, int pageSize, OnCommentListener listener);
    /**
     * Argument order is commentId and then wuliId, while commentData takes wuliId first.
     */
    void currentCommentAll(String commentId, String wuliId, int page, OnChildCommentListener listener);
    /**
     * The two thumb-up calls share one argument order and differ only in listener type.
     */
    void wuliThunpUp(String wuliId, View view, View addView, int position, OnWuliThunpUpListener listener);
    void thunpUp(String wuliId, View view, View addView, int position, OnThunpUpListener listener);
    /**
     * Both revert methods report through OnChildPublishListener, whereas publish uses
     * OnPublishListener.
     */
    void revertChildComment(String commentId, String subcommentId, String visitorId, String comment, OnChildPublishListener listener);
    void revertComment(String wuliId, String padreUserInfoId, String comment, OnChildPublishListener listener);
    void loadBannerAd(OnLoadBannerAdListener listener);
    void loadDataWuli(int type, OnWuliListener listener);
    void publish(String content, String wuliId, int type, OnPublishListener listener);
}
