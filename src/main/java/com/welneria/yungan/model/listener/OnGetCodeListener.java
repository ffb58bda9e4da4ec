/*
 * Success returns the Code bean; failure passes only a message String.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Code;

public interface OnGetCodeListener {
    void isResponseSucceed(Code code);

    void isCodeResponseFailed(String msg);
}
