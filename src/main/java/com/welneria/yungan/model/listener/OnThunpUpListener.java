/*
 * Both like outcomes return the count as a String together with the like view and the count view,
 * while failure and isNoLogin take no argument.
 */
package com.welneria.yungan.model.listener;

import android.view.View;

/**
 * 点赞请求获赞接口回调
 */

public interface OnThunpUpListener {
    void isThunpUpResponseSucceed(String tpNub, View likeView, View countView);
    void isThunpUpResponseFailed();
    void isNoLogin();
    /**
     * Takes the same arguments as isThunpUpResponseSucceed, so the implementer tells the two cases
     * apart only by the method called.
     */
    void isNoThunpUpResponseSucceed(String tpNub, View likeView, View countView);
    void msg(String msg);
}
