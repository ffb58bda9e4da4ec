/*
 * Two void calls whose results arrive only through the listeners passed in.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnChangePwdListener;
import com.welneria.yungan.model.listener.OnGetCodeListener;

public interface ChangePasswordModel {
    void changePassword(String code,String pwd,String confireppwd,OnChangePwdListener listener);
    /**
     * Takes no phone, unlike CodeLoginModel.getCode.
     */
    void getCode(OnGetCodeListener listener);
}
