package com.welneria.yungan.model;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.NewContentBean;
import com.welneria.yungan.model.listener.OnAddGoldListener;
import com.welneria.yungan.model.listener.model.AdModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Ad page model: counts an ad view and credits the gold earned on the ad page.
 */
public class AdModelImpl implements AdModel {
    /**
     * Reports the ad id with this device's IPv4 address; the reply is not used.
     */
    @Override
    public void adCount(String id) {
        NetWorks.adCount(id, NetworkUtils.getIPAddress(true), new Observer<Code>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Code code) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same request as NewContentModelImpl.addGold: a guest sends uid 0 and an empty token.
     */
    @Override
    public void addGold(int goldnumber, final OnAddGoldListener listener) {
        NetWorks.getObtainMoneyApi(LoginStateUtils.getInstance().getLoginState() != null ? Integer.parseInt(LoginStateUtils.getInstance().getLoginState().getId()) : 0,
                LoginStateUtils.getInstance().getLoginState() != null ? CacheUtils.getInstance().getString("deviceToken") : "", goldnumber, new Observer<NewContentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewContentBean value) {
                        if (value.getState() == 200) {
                            listener.isAddGoldResponseSucceed();
                        } else {
                            listener.isAddGoldResponseFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.isAddGoldResponseFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
