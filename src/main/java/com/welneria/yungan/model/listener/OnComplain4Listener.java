/*
 * The last of the numbered complaint listeners, with the same two callbacks that take no
 * arguments.
 */
package com.welneria.yungan.model.listener;

/**
 * 投诉选项选中状态回调
 */

public interface OnComplain4Listener {
    void complain4NotSelected();

    void complain4Selected();
}
