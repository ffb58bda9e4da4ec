package com.welneria.yungan.model.listener;

import android.view.View;

/**
 * 点赞请求获赞接口回调
 */

public interface OnWuliThunpUpListener {
    /**
     * This mirrors OnThunpUpListener: both success forms carry a string and two Views.
     */
    void isWuliThunpUpResponseSucceed(String NumImg, View view1, View view2);

    void isWuliThunpUpResponseFailed();

    void isNoLogin();

    void isWuliNoThunpUpResponseSucceed(String numImg, View view1, View view2);

    void msg(String msg);
}
