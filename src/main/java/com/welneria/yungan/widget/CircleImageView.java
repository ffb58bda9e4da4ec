/*
 * Shows its image clipped to the largest circle centred in the view; for example, a 100×60 view is
 * clipped to a circle of radius 30 centred at (50, 30).
 */
package com.welneria.yungan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像：按控件内切圆裁剪后绘制图片
 */
public class CircleImageView extends AppCompatImageView {
    private final Path mPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The path is rebuilt on every draw so a size change takes effect, and save and restore
        // keep the clip from touching anything drawn afterwards.
        mPath.reset();
        mPath.addCircle(width / 2, height / 2, Math.min(width, height) / 2, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
