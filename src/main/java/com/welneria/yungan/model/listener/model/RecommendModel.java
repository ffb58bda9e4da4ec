/*
 * Paged by tag; defriend takes three strings and, unlike recommendData, no listener, so nothing
 * reports back.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnRecomendListener;

public interface RecommendModel {
    void recommendData(String tag, int page, OnRecomendListener listener);
    void defriend(String id,String uid,String type);
}
