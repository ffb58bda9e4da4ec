/*
 * Stand-in for SmartRefreshLayout 1.1's ClassicsHeader: a line of status text that SmartRefreshLayout
 * shows while refreshing (placed before the content) or loading more (placed after it).
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A grey TextView here, unlike the library's ClassicsHeader with arrow and progress icons.
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
    }
}
