/*
 * Each method is void; results come back through the listener passed last, including
 * OnGetVideosListener from this package.
 */
package com.welneria.yungan.model.listener.model;

import android.view.View;

import com.welneria.yungan.model.listener.OnAddGoldListener;
import com.welneria.yungan.model.listener.OnLoadBannerAdListener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;
import com.welneria.yungan.model.listener.OnVideoDetailsListener;

public interface VideoDetailsModel {
    /**
     * Same id, page, type order as NewContentModel.newContentData.
     */
    void videoDetailsData(String videoId, int page, int type, OnVideoDetailsListener listener);
    /**
     * Takes only a listener, as WuliPlayModel.loadBannerAd does.
     */
    void loadBannerAd(OnLoadBannerAdListener listener);
    void addGold(int goldnumber, OnAddGoldListener listener);
    void publish(String content, String videoId, int type, OnPublishListener listener);
    /**
     * Argument order is id, type and then the views, unlike WuliPlayModel.thunpUp, which puts the
     * views before the type.
     */
    void thunpUp(String currentId, int type, View thunpUpImg, View thunpUpCountText, OnThunpUpListener listener);
    /**
     * Paged by tag like VideoContentModel.videoContetList, but answered through
     * OnGetVideosListener with one VideoBean.
     */
    void getVideosList(String tag,int page,OnGetVideosListener listener);
}
