/*
 * Draws a ring: a faint full circle as the track, with a progress arc over it whose length shows
 * progress out of 30. setProgress stores the value and asks for a redraw. onDraw turns the value
 * into a sweep angle that starts at twelve o'clock and runs clockwise.
 */
package com.welneria.yungan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 红包外圈进度：进度 0~30，30 为满圈
 */
public class CircleRedPacketView extends View {
    private static final float MAX_PROGRESS = 30f;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public CircleRedPacketView(Context context) {
        this(context, null);
    }

    public CircleRedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 3 dp stroke converted to pixels, for example 9 px at density 3.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.parseColor("#33000000"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FFE53935"));
    }

    /**
     * @param progress 0~30
     */
    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width so the outer edge of the ring stays inside the
        // view.
        float half = mBgPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // Values above 30 are capped at a full ring, and 15 gives 180°. The -90° start below puts
        // the beginning of the arc at the top.
        float sweep = Math.min(mProgress, MAX_PROGRESS) / MAX_PROGRESS * 360;
        canvas.drawArc(mRect, -90, sweep, false, mProgressPaint);
    }
}
