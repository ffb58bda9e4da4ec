/*
 * Implements the ad-page model with two requests. The ad view count is sent through NetWorks, and
 * its outcome, errors included, is dropped. The gold credit is handed to a new
 * NewContentModelImpl, so the ad page and the article page share one request and report back
 * through the caller's listener.
 */
package com.welneria.yungan.model;

import com.blankj.utilcode.util.NetworkUtils;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.listener.OnAddGoldListener;
import com.welneria.yungan.model.listener.model.AdModel;
import com.welneria.yungan.network.NetWorks;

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
        // Errors are swallowed along with the reply, so the caller never learns whether the count
        // was recorded.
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
     * The same request as the article page's, so it goes through NewContentModelImpl.addGold.
     */
    @Override
    public void addGold(int goldnumber, OnAddGoldListener listener) {
        // A fresh instance is created for each call; the listener passed in receives the result
        // directly from it.
        new NewContentModelImpl().addGold(goldnumber, listener);
    }
}
