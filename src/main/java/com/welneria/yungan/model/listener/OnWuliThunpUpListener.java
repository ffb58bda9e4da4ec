/*
 * Mirrors the other like listener with Wuli-prefixed names: both like outcomes return a count
 * String and two Views, while failure and isNoLogin take no argument.
 */
package com.welneria.yungan.model.listener;

import android.view.View;

/**
 * 点赞请求获赞接口回调
 */

public interface OnWuliThunpUpListener {
    void isWuliThunpUpResponseSucceed(String tpNub, View likeView, View countView);

    void isWuliThunpUpResponseFailed();

    void isNoLogin();

    void isWuliNoThunpUpResponseSucceed(String tpNub, View likeView, View countView);

    void msg(String msg);
}
