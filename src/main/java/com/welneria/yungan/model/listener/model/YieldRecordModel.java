package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnYieldRecordListener;

public interface YieldRecordModel {
    /**
     * The type picks the period: 1 today, 2 this week, 3 this month.
     */
    void cashReport(int type,OnYieldRecordListener listener);
}
