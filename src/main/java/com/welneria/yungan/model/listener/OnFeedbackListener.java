/*
 * Groups callbacks for two results: the isPresent pair returns a Code and the isPresentList pair
 * returns a PresentList, while msg and isNoLogin carry no result type.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.PresentList;

/**
 * 反馈意见回调
 */

public interface OnFeedbackListener {
    void isPresentResponseSucceed(Code code);

    void isPresentResponseFailed();

    void isPresentListResponseSucceed(PresentList presentList);

    void isPresentListResponseFailed();

    /**
     * Passes a plain message String, separate from the typed success and failure callbacks.
     */
    void msg(String msg);

    void isNoLogin();
}
