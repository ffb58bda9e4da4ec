/*
 * Lists the user's past feedback and submits new feedback with a contact email and an image file.
 * Both methods stop with isNoLogin when there is no login state, and also when the server answers
 * 104 or 101, so the listener handles both cases the same way. Submission validates the text and
 * email locally, then builds a parameter set with a file entry through HttpParameterBuilder.
 * Transport errors go to msg with a network message instead of the failure callback.
 */
package com.welneria.yungan.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.PresentList;
import com.welneria.yungan.model.listener.OnFeedbackListener;
import com.welneria.yungan.model.listener.model.FeedbackModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;
import com.welneria.yungan.widget.HttpParameterBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FeedbackModelImpl implements FeedbackModel {
    @Override
    public void presentList(final OnFeedbackListener onFeedbackListener) {
        if(LoginStateUtils.getInstance().getLoginState() == null){
            onFeedbackListener.isNoLogin();
            return;
        }
        String uid = LoginStateUtils.getInstance().getLoginState().getId();
        NetWorks.presentList(uid, new Observer<PresentList>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PresentList presentList) {
                if(presentList.getState() == 200){
                    // A 200 reply with an empty list is reported as a failure, so the listener
                    // sees success only when there is at least one item.
                    if(presentList.getData().size() > 0){
                        onFeedbackListener.isPresentListResponseSucceed(presentList);
                    }else{
                        onFeedbackListener.isPresentListResponseFailed();
                    }
                }else if(presentList.getState() == 104 || presentList.getState() == 101){
                    onFeedbackListener.isNoLogin();
                }else{
                    onFeedbackListener.isPresentListResponseFailed();

                }
            }

            @Override
            public void onError(Throwable e) {
                onFeedbackListener.msg("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public void present(String text, String contact, String path, final OnFeedbackListener onFeedbackListener) {
        if(LoginStateUtils.getInstance().getLoginState() == null){
            onFeedbackListener.isNoLogin();
            return;
        }

        String uid = LoginStateUtils.getInstance().getLoginState().getId();

        // TextUtils.isEmpty rejects both null and empty text. The contact must pass
        // RegexUtils.isEmail, so an empty contact is refused with the format message.
        if(TextUtils.isEmpty(text)){
            onFeedbackListener.msg("提交内容为空");
            return;
        }
        if(!RegexUtils.isEmail(contact)){
            onFeedbackListener.msg("邮箱格式不对");
            return;
        }

        // uid, text and email go as parameters, and path goes under the file key img; bulider is
        // the builder's finishing call.
        NetWorks.present(HttpParameterBuilder
                .newBuilder()
                .addParameter("uid", uid)
                .addParameter("text", text)
                .addParameter("email", contact)
                .addFiles("img", path)
                .bulider(), new Observer<Code>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Code code) {
                // 200 passes the Code reply on, 104 or 101 mean the user is not logged in, and any
                // other state is a failure.
                if(code.getState() == 200){
                    onFeedbackListener.isPresentResponseSucceed(code);
                }else if(code.getState() == 104 || code.getState() == 101){
                    onFeedbackListener.isNoLogin();
                }else{
                    onFeedbackListener.isPresentResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                onFeedbackListener.msg("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
