/*
 * A plain AppCompatTextView usable from XML; all icon and text behaviour comes from the parent
 * class.
 */
package com.welneria.yungan.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 带图标的文字（登录页的 logo），图标用 TextView 的 drawableTop 等属性设置；登录页只对它做缩放和位移动画
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
