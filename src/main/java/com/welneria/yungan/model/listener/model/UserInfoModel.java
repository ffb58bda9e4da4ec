/*
 * Reading and updating user info share one OnUserInfoListener; the update passes every field as a
 * String.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnUserInfoListener;

public interface UserInfoModel {
    void getUsetInfoData(OnUserInfoListener listener);
    void upDataUsetInfoData(String path, String name, String text, String birthday, String sex, String address, OnUserInfoListener listener);
}
