/*
 * Shows or hides the soft keyboard for a given view through InputMethodManager.
 */
package com.welneria.yungan.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 通用工具
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * 弹出软键盘
     */
    public static void showSoftInput(Context context, View view) {
        // The view takes focus first, because the keyboard attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 收起软键盘
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so any view that is attached to the window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
