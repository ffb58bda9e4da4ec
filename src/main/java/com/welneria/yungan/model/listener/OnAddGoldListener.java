/*
 * Two callbacks with no arguments, so an outcome carries no data beyond which method the
 * implementer receives.
 */
package com.welneria.yungan.model.listener;

/**
 * 获取金币回调
 */

public interface OnAddGoldListener {
    void isAddGoldResponseSucceed();

    void isAddGoldResponseFailed();
}
