/*
 * Stand-in for AutoLayout's com.zhy.autolayout.utils.AutoUtils: screen adaptation of a view's sizes.
 * This stand-in keeps sizes as the layouts give them, so both calls leave the view as it is.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /**
     * AutoLayout's auto rescales the view's size, margins and padding. This empty body keeps all
     * three, and autoSize below keeps width and height.
     */
    public static void auto(View view) {
    }

    public static void autoSize(View view) {
    }
}
