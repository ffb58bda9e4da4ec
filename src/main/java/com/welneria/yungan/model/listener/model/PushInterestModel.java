/*
 * Both calls use one OnPushInterstListener; the update sends an id and a push flag.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnPushInterstListener;

public interface PushInterestModel {
    void loadData(OnPushInterstListener listener);
    void upDataPushInterest(String id,boolean isPush,OnPushInterstListener listener);
}
