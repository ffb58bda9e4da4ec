/*
 * Loads a logged-in user's push-interest settings and sends single interest toggles to the server,
 * turning each reply into listener callbacks. Both methods first check LoginStateUtils for a login
 * state. With none, they call isNoLogin and send nothing. Otherwise the user id goes to a NetWorks
 * call, and its observer maps state 200 to the success callback and any other state or a stream
 * error to the failure callback. The Disposable from onSubscribe is not kept, so a request cannot
 * be cancelled from here.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.bean.PushInterest;
import com.welneria.yungan.model.listener.OnPushInterstListener;
import com.welneria.yungan.model.listener.model.PushInterestModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PushInterestModelImpl implements PushInterestModel {

    /**
     * 加载数据
     *
     * @param listener
     */
    @Override
    public void loadData(OnPushInterstListener listener) {
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            NetWorks.pushInterest(LoginStateUtils.getInstance().getLoginState().getId(), new Observer<PushInterest>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(PushInterest value) {
                    // Only state 200 counts as success, and the reply bean is passed to the
                    // listener as received.
                    if (value.getState() == 200) {
                        listener.isResponseSucceed(value);
                    } else {
                        listener.isResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A network or parsing error calls the same failure callback as a non-200
                    // state, so the listener cannot tell the two apart.
                    listener.isResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            listener.isNoLogin();
        }
    }

    /**
     * 更改选择
     *
     * @param id
     * @param checked
     * @param listener
     */
    @Override
    public void upDataPushInterest(String id, boolean checked, OnPushInterstListener listener) {
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            // id must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException before any request is sent. checked is sent as 1 or 0, so id
            // "7" with checked false sends 7 and 0.
            NetWorks.upDataPushInterest(LoginStateUtils.getInstance().getLoginState().getId(),
                    Integer.parseInt(id), checked ? 1 : 0, new Observer<PushInterest>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PushInterest value) {
                            // The success callback receives the PushInterest that the server
                            // returned for this update.
                            if (value.getState() == 200) {
                                listener.upDataPushInterestSucceed(value);
                            } else {
                                listener.upDataPushInterestFailed();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            listener.upDataPushInterestFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            listener.isNoLogin();
        }
    }
}
