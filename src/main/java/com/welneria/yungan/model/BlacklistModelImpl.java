/*
 * Fetches and removes the current user's blacklist entries through the network layer, turning each
 * server reply into listener callbacks. Both methods read the user id from the shared login state,
 * falling back to an empty string when no one is logged in, then hand an RxJava Observer to
 * NetWorks. The reply's numeric state picks the callback, and a transport error is reported the
 * same way as a rejected reply.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.bean.Blacklist;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.listener.OnBlacklistDataListener;
import com.welneria.yungan.model.listener.OnBlacklistRemoveListener;
import com.welneria.yungan.model.listener.model.BlacklistModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BlacklistModelImpl implements BlacklistModel {


    @Override
    public void loadData(final OnBlacklistDataListener onBlacklistDataListener) {
        // An empty uid is still sent when there is no login state; the request goes out anyway and
        // the server's reply decides the outcome.
        String uid = "";
        if(LoginStateUtils.getInstance().getLoginState()!=null){
            uid = LoginStateUtils.getInstance().getLoginState().getId();
        }
        NetWorks.blacklistData(uid, new Observer<Blacklist>() {
            // The Disposable is dropped, so the request cannot be cancelled through this model.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Blacklist blacklist) {
                // 200 delivers the list, 100 means the user has no blacklist entries, and any
                // other state is a failure; for example, a reply with state 500 calls
                // isBlacklistResponseFailed.
                if(blacklist.getState() == 200){
                    onBlacklistDataListener.isBlacklistResponseSucceed(blacklist);
                }else if(blacklist.getState() == 100 ){
                    onBlacklistDataListener.isNoListResponseSucceed();
                }else{
                    onBlacklistDataListener.isBlacklistResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                onBlacklistDataListener.isBlacklistResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void RemoveBlacklist(String bid,final OnBlacklistRemoveListener onBlacklistRemoveListener) {
        String uid = "";
        if(LoginStateUtils.getInstance().getLoginState()!=null){
            uid = LoginStateUtils.getInstance().getLoginState().getId();
        }
        NetWorks.removeBlacklist(uid, bid, new Observer<Code>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Code code) {
                // Only state 200 counts as removed; every other state, and any transport error,
                // reports failure.
                if(code.getState() == 200){
                    onBlacklistRemoveListener.upDataRemoveSucceed();
                }else{
                    onBlacklistRemoveListener.upDataRemoveFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                onBlacklistRemoveListener.upDataRemoveFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
