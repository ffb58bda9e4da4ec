/*
 * Backs a report screen with four checkbox-style toggles and the submission of the report itself.
 * The toggles make no network call; each flips the state passed in and reports the result through
 * its own listener type. Submission checks only for empty content locally, then sends the report
 * through NetWorks and treats a code of "200" as success.
 */
package com.welneria.yungan.model;

import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.listener.OnComplain1Listener;
import com.welneria.yungan.model.listener.OnComplain2Listener;
import com.welneria.yungan.model.listener.OnComplain3Listener;
import com.welneria.yungan.model.listener.OnComplain4Listener;
import com.welneria.yungan.model.listener.OnPresentComplainListener;
import com.welneria.yungan.model.listener.model.ComplainModel;
import com.welneria.yungan.network.NetWorks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ComplainModelImpl implements ComplainModel {
    @Override
    public void complain1(boolean complain1, OnComplain1Listener onComplain1Listener) {
        // The flag is the current state: false reports selected and true reports not selected, so
        // the caller passes the old value and learns the new one. complain2 to complain4 follow
        // the same rule.
        if(!complain1){
            onComplain1Listener.complain1Selected();
        }else{
            onComplain1Listener.complain1NotSelected();
        }
    }

    @Override
    public void complain2(boolean complain2, OnComplain2Listener onComplain2Listener) {
        if(!complain2){
            onComplain2Listener.complain2Selected();
        }else{
            onComplain2Listener.complain2NotSelected();
        }
    }

    @Override
    public void complain3(boolean complain3, OnComplain3Listener onComplain3Listener) {
        if(!complain3){
            onComplain3Listener.complain3Selected();
        }else{
            onComplain3Listener.complain3NotSelected();
        }
    }

    @Override
    public void complain4(boolean complain4, OnComplain4Listener onComplain4Listener) {
        if(!complain4){
            onComplain4Listener.complain4Selected();
        }else{
            onComplain4Listener.complain4NotSelected();
        }
    }

    @Override
    public void presentComplain(String targetId,String type,String content, final OnPresentComplainListener onPresentComplainListener) {
        // Only empty content is blocked locally. type and targetId are passed as given, with no
        // login check in this model.
        if("".equals(content)){
            onPresentComplainListener.msg("请填写举报内容");
            return;
        }
        // NetWorks.report takes type before targetId, the reverse of this method's parameter
        // order.
        NetWorks.report(type, targetId, content, new Observer<Code>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Code code) {
                // Success is read from the string code field, not from the numeric state used
                // elsewhere; "200" passes, and anything else, including null, fails.
                if("200".equals(code.getCode())){
                    onPresentComplainListener.presentComplainSucceed();
                }else{
                    onPresentComplainListener.presentComplainFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                onPresentComplainListener.presentComplainFailed();
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
