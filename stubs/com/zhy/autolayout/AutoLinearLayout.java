/*
 * Stand-in for AutoLayout's com.zhy.autolayout.AutoLinearLayout: a plain LinearLayout (sizes are kept
 * as written, not scaled from a design size).
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Children keep LinearLayout's own layout params. AutoLayout's class gives them its own params and
 * adjusts their sizes before each measure.
 */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
