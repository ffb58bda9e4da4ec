/*
 * Paged fetch with one int page, reporting through OnPublishWulisListener.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnPublishWulisListener;

public interface PublishWulisModel {
    void getPublishWulis(int page, OnPublishWulisListener listener);
}
