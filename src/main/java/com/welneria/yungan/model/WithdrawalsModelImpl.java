/*
 * Validates a withdrawal form and submits it through NetWorks.getCashApi. sure() checks the inputs
 * in a fixed order and reports the first problem through isPriceNull with a prompt, sending
 * nothing. Only input that passes every check reaches the network. The UserGoldBean reply is
 * judged by getCode(): 200 succeeds, 106 calls isFrozen, and anything else fails.
 */
package com.welneria.yungan.model;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.model.bean.UserGoldBean;
import com.welneria.yungan.model.listener.OnSureListener;
import com.welneria.yungan.model.listener.model.WithdrawalsModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WithdrawalsModelImpl implements WithdrawalsModel {

    @Override
    public void sure(String price, String name,  OnSureListener listener) {
        if("".equals(price)){
            listener.isPriceNull("请输入金额");
            return;
        }else if("".equals(name)){
            listener.isPriceNull("请输入姓名");
            return;
        }else if(!price.matches("\\d{1,18}")){
            listener.isPriceNull("请输入正确的金额");
            return;
        }else if(Long.parseLong(price) < 7500){
            listener.isPriceNull("提现金币需大于7500金币≈5元");
            return;
        }
        // The price goes out as the validated string, not the parsed long, so "007500" reaches the
        // server as typed. A null or empty cached device token is sent as "".
        NetWorks.getCashApi(LoginStateUtils.getInstance().getLoginState() != null?LoginStateUtils.getInstance().getLoginState().getId():"", price, CacheUtils.getInstance().getString("deviceToken") != null && !"".equals(CacheUtils.getInstance().getString("deviceToken"))?CacheUtils.getInstance().getString("deviceToken"):"", name, new Observer<UserGoldBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserGoldBean bean) {
                if(bean.getCode() == 200) {
                    listener.isResponseSucceed(bean);
                }else if(bean.getCode() == 106){
                    listener.isFrozen();
                }else{
                    listener.isResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.isResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
