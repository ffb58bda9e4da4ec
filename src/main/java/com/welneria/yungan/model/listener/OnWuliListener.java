/*
 * Success delivers the Wuli bean; failure passes a message String.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Wuli;

/**
 * 雾里看花列表请求数据回调
 */

public interface OnWuliListener {
    void isResponseSucceed(Wuli wuli);

    void isResponseFailed(String msg);

}
