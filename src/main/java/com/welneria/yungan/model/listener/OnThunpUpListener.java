package com.welneria.yungan.model.listener;

import android.view.View;

/**
 * 点赞请求获赞接口回调
 */

public interface OnThunpUpListener {
    /**
     * Both success forms carry a string and the same two Views.
     */
    void isThunpUpResponseSucceed(String NumImg, View view1, View view2);
    void isThunpUpResponseFailed();
    void isNoLogin();
    void isNoThunpUpResponseSucceed(String numImg, View view1, View view2);
    void msg(String msg);
}
