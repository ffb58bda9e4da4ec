/*
 * Paged fetch with one int page, reporting through OnPublishVideoListener.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnPublishVideoListener;

public interface PublishVideosModel {
    void getPublishVideos(int page, OnPublishVideoListener listener);
}
