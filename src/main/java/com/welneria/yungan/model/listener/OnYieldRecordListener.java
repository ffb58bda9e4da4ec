/*
 * Receives results from YieldRecordModelImpl.cashReport: loadDataSucceed gets the bean only when
 * its code is 200, and loadDataFailed covers other codes and errors.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.CashReportBean;

/**
 * 收益记录接口回调接口
 */

public interface OnYieldRecordListener {
    void loadDataSucceed(CashReportBean cashReportBean);

    void loadDataFailed();
}
