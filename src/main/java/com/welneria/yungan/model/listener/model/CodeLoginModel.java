/*
 * Requests a code for a phone and logs in with it; both calls report through listeners.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnCodeLoginListener;
import com.welneria.yungan.model.listener.OnGetCodeListener;

public interface CodeLoginModel {
    void getCode(String phone,OnGetCodeListener listener);
    void codeLogin(boolean isChecked,String phone,String code,OnCodeLoginListener listener);
}
