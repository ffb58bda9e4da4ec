/*
 * Paged by tag like RecommendModel, with the same listener-free three-string defriend call.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnVideoContentListener;

public interface VideoContentModel {
    void videoContetList(String tag, int page, OnVideoContentListener listener);
    void defriend(String id,String uid,String type);
}
