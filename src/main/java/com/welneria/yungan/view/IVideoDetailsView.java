/*
 * Callbacks for a video details screen: a banner ad, a VideoBean, comments with thunpUp and
 * publish results, add-gold results, messages and the not-logged-in case.
 */
package com.welneria.yungan.view;

import android.view.View;

import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.VideoBean;

public interface IVideoDetailsView {
    void isLoadBannerAdResponseSucceed(Banner banner);

    void isLoadBannerAdResponseFailed();

    /**
     * Signals an empty comment response, separate from loadDataFailed.
     */
    void isCommentResponseNull();

    void isGetVideosResponseSucceed(VideoBean body);

    void isGetVideosResponseFailed();

    void loadDataSucceed(Comment comment);

    void loadDataFailed();

    void thunpUpSucceed(String cmid, View view, View viewPressed);

    void thunpUpFailed();

    void noThunpUpSucceed(String cmid, View view, View viewPressed);

    void isNoLogin();

    void publishSucceed(Comment comment);

    void publishFailed();

    void isAddGoldResponseSucceed();

    void isAddGoldResponseFailed();

    void msg(String msg);

}
