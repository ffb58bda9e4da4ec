package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnPublishNewsListener;

public interface PublishNewsModel {
    /**
     * Has the same int page and listener shape as the videos and wulis publish models.
     */
    void getPublishNews(int page, OnPublishNewsListener listener);
}
