/*
 * A GSY video player for list items; everything it draws, including its children, is clipped to a
 * rectangle with 8 dp rounded corners.
 */
package com.welneria.yungan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 圆角播放器（列表中使用）
 */
public class SampleCoverFilletVideo extends StandardGSYVideoPlayer {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Set when the field initialisers run, after the super constructor returns; at density 3 it is
     * 24 px.
     */
    private final float mRadius = 8 * getResources().getDisplayMetrics().density;

    public SampleCoverFilletVideo(Context context) {
        super(context);
    }

    public SampleCoverFilletVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overrides draw rather than onDraw so that the children are clipped too. save and restore
     * limit the clip to this call.
     */
    @Override
    public void draw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restore();
    }
}
