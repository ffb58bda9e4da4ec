package com.welneria.yungan.model;

import com.welneria.yungan.model.bean.CashReportBean;
import com.welneria.yungan.model.listener.OnYieldRecordListener;
import com.welneria.yungan.model.listener.model.YieldRecordModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Fetches the cash report of one period for the logged-in user. Each response or error produces
 * exactly one listener callback.
 */
public class YieldRecordModelImpl implements YieldRecordModel {
    @Override
    public void cashReport(int type, final OnYieldRecordListener onYieldRecordListener) {
        // The login-state id is parsed into an int before the call, so it must be a decimal
        // integer string; logged out, or with an empty id, user 0 is asked. The type is forwarded
        // as given.
        NetWorks.getCashReportApi(Integer.parseInt(LoginStateUtils.getInstance().getLoginState() != null
                        && !"".equals(LoginStateUtils.getInstance().getLoginState().getId())
                        ? LoginStateUtils.getInstance().getLoginState().getId() : "0"),type,
                new Observer<CashReportBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CashReportBean cashReportBean) {
                        // Only a body code of 200 counts as success. Any other code uses the same
                        // failure callback as a stream error, so the listener cannot tell the two
                        // apart.
                        if(cashReportBean.getCode()==200){
                            onYieldRecordListener.loadDataSucceed(cashReportBean);
                        }else {
                            onYieldRecordListener.loadDataFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the stream ends here with the plain failure callback. No
                        // retry is made.
                        onYieldRecordListener.loadDataFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
