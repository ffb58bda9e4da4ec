/*
 * Identical in shape to the other numbered complaint listeners, with two callbacks that take no
 * arguments.
 */
package com.welneria.yungan.model.listener;

/**
 * 投诉选项选中状态回调
 */

public interface OnComplain3Listener {
    void complain3NotSelected();

    void complain3Selected();
}
