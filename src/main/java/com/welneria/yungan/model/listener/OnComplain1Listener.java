/*
 * Two callbacks with no arguments; the option is identified by the interface itself, not by a
 * parameter.
 */
package com.welneria.yungan.model.listener;

/**
 * 投诉选项选中状态回调
 */

public interface OnComplain1Listener {
    void complain1NotSelected();

    void complain1Selected();
}
