/*
 * A single getProfit call, answered through OnTodayGoldListener.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnTodayGoldListener;

public interface TodayGoldMode {
    void getProfit(OnTodayGoldListener listener);
}
