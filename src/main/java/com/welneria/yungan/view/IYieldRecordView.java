/*
 * Delivers a loaded CashReportBean, or signals failure with no data.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.CashReportBean;

public interface IYieldRecordView {

    void loadDataSucceed(CashReportBean cashReportBean);

    void loadDataFailed();

}
