/*
 * Sends a keyword search through NetWorks and reports the result to the listener. State 200
 * delivers the results, 100 reports an empty result, and any other state or a stream error reports
 * a failure. No login state is checked, so search works when logged out.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.bean.Search;
import com.welneria.yungan.model.listener.OnSearchListener;
import com.welneria.yungan.model.listener.model.SearchModel;
import com.welneria.yungan.network.NetWorks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SearchModelImpl implements SearchModel {
    /**
     * 搜索
     *
     * @param keyword
     * @param listener
     */
    @Override
    public void search(String keyword, OnSearchListener listener) {
        NetWorks.search(keyword, new Observer<Search>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Search value) {
                if (value.getState() == 200) {
                    listener.isResponseSucceed(value);
                } else if (value.getState() == 100) {
                    listener.isResponseNull();
                } else {
                    listener.isResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stream errors use the same failure callback as unknown states.
                listener.isResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
