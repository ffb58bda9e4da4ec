package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnPublishClassifyListener;

public interface PublishClassifyModel {
    /**
     * The id here is an int, while most content ids in these models are Strings.
     */
    void getCLassify(int id, OnPublishClassifyListener listener);
}
