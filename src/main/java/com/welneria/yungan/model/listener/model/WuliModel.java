/*
 * Paged fetch that also takes a token, plus a listener-free defriend call.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnWuliListener;

public interface WuliModel {
    void getWuliData(int page, String token, OnWuliListener listener);
    void defriend(String id,String uid,String type);
}
