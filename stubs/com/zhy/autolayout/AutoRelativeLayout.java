/*
 * Stand-in for AutoLayout's com.zhy.autolayout.AutoRelativeLayout: a plain RelativeLayout (sizes are
 * kept as written, not scaled from a design size).
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Children are measured with RelativeLayout's own params as given. AutoLayout's class rescales
 * them before each measure.
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
