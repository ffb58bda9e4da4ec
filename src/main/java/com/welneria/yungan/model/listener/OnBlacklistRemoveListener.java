/*
 * Two callbacks with no arguments; neither reports which entry was involved or why a failure
 * happened.
 */
package com.welneria.yungan.model.listener;

/**
 * 黑名单移除回调
 */

public interface OnBlacklistRemoveListener {
    void upDataRemoveSucceed();

    void upDataRemoveFailed();
}
