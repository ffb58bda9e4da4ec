package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnYieldRecordListener;

public interface YieldRecordModel {
    /**
     * Paged by page number alone, and no page size is passed.
     */
    void cashReport(int page,OnYieldRecordListener listener);
}
