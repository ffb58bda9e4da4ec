// Stand-in for the Tencent ad SDK's NativeExpressADView: the view that shows one loaded ad.
// Here it is a placeholder: a full-width solid box marked "广告" (no ad network is reached).
// render() reports onRenderSuccess later on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeExpressADView extends View {

    /** Set by the NativeExpressAD that delivered this view. */
    NativeExpressAD.NativeExpressADListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NativeExpressADView(Context context) {
        super(context);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRenderSuccess(NativeExpressADView.this);
                }
            }
        });
    }

    /** The placeholder holds nothing to release. */
    public void destroy() {
    }

    /** Placeholder ads carry no video, so the media listener is never called. */
    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public BoundData getBoundData() {
        return new BoundData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE0E0E0);
        canvas.drawText("广告", getWidth() / 2f, (getHeight() - mPaint.ascent() - mPaint.descent()) / 2, mPaint);
    }

    /** What the ad shows. */
    public static class BoundData {
        /** 2 would be a video ad; the placeholder is a plain one. */
        public int getAdPatternType() {
            return 1;
        }
    }
}
