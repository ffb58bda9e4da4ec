/*
 * Requests a cash report through YieldRecordModelImpl with itself as the listener, then forwards
 * the CashReportBean or a failure to IYieldRecordView.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.YieldRecordModelImpl;
import com.welneria.yungan.model.bean.CashReportBean;
import com.welneria.yungan.model.listener.OnYieldRecordListener;
import com.welneria.yungan.view.IYieldRecordView;

public class YieldRecordPresenter implements OnYieldRecordListener {

    private final IYieldRecordView mIYieldRecordView;
    private final YieldRecordModelImpl mYieldRecordModel;
    public YieldRecordPresenter(IYieldRecordView mIYieldRecordView) {
        this.mIYieldRecordView = mIYieldRecordView;
        mYieldRecordModel = new YieldRecordModelImpl();
    }

    public void loadData(int type) {
        // The presenter keeps no earlier report, so calling again with a different type simply
        // starts a new request whose result replaces what the view shows.
        mYieldRecordModel.cashReport(type,this);
    }

    @Override
    public void loadDataSucceed(CashReportBean cashReportBean) {
        mIYieldRecordView.loadDataSucceed(cashReportBean);
    }

    @Override
    public void loadDataFailed() {
        mIYieldRecordView.loadDataFailed();
    }
}
