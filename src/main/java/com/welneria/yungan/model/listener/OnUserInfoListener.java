/*
 * Besides success and failure for the full UserInfo, the icon and sex arrive singly as Strings,
 * and isNoUserInfoIconResponseSucceed takes no argument.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.UserInfo;

/**
 * 获取用户信息接口回调
 */

public interface OnUserInfoListener {
    void isUserInfoDataResponseSucceed(UserInfo userInfo);

    void isUserInfoDataResponseFailed();

    void isUserInfoIconResponseSucceed(String icon);

    void isUserInfoSexResponseSucceed(String sex);

    void isNoUserInfoIconResponseSucceed();

}
