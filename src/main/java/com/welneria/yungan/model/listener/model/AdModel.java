/*
 * Two void calls; only addGold, not adCount, reports back through a listener.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnAddGoldListener;

public interface  AdModel{
    void adCount(String id);
    void addGold(int goldnumber, OnAddGoldListener listener);
}
