package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnPublishClassifyListener;

public interface PublishClassifyModel {
    /**
     * type 0 asks for the news categories, any other value for the video ones.
     */
    void getCLassify(int type, OnPublishClassifyListener listener);
}
