/*
 * Delivers loaded Wuli data, or a failure message.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.Wuli;

public interface IWuliView {

    void getWuliDataSucceed(Wuli wuli);

    void getWuliDataFailed(String msg);
}
