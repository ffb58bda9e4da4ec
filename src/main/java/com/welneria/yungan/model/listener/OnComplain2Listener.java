/*
 * Has the same two-callback shape as the other numbered complaint listeners; only the method names
 * differ.
 */
package com.welneria.yungan.model.listener;

/**
 * 投诉选项选中状态回调
 */

public interface OnComplain2Listener {
    void complain2NotSelected();

    void complain2Selected();
}
