/*
 * Floating button that follows the finger and stays on screen and below the status bar. On
 * release, a press that moved at most 5 pixels is reported to the listener as a tap; otherwise the
 * view bounces to the nearer side edge. The constructor measures the screen and status bar once.
 * onTouchEvent moves the view with layout() on each move event, and moveNearEdge then repositions
 * it through RelativeLayout margins. The context must be an Activity, since the constructor casts
 * it.
 */
package com.welneria.yungan.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;

/**
 * 浮动View自定义
 */

public class FloatView extends FrameLayout {

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private FloatView mDragView;

    private int mStatusBarHeight;// 状态栏的高度

    private int mScreenWidth;// 屏幕宽度
    private int mScreenHeight;// 屏幕高度
    /**
     * Raw coordinates of the previous touch event; each move shifts the view by the distance from
     * these.
     */
    private int mLastX, mLastY;

    /**
     * Set on release when the press moved more than 5 pixels, and cleared on each press.
     */
    private boolean mTouchResult = false;

    private OnTodayGoldListener mOnTodayGoldListener;

    public FloatView(Context context) {
        this(context, null);
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            mScreenWidth = dm.widthPixels;
            mScreenHeight = dm.heightPixels;
        }
        Rect rect = new Rect();
        Activity activity = (Activity) context;
        View view = activity.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // The visible frame's top serves as the status bar height. When it is zero or less, the
        // internal status_bar_height dimension is read via reflection, and any failure keeps the
        // measured value.
        mStatusBarHeight = rect.top;
        if (mStatusBarHeight <= 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(o).toString());
                mStatusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mDragView = this;
    }

    /**
     * 调用贴边不完全隐藏--采用属性动画来实现
     */
    private void moveNearEdge() {
        // Snaps horizontally to the side nearer the view's centre and keeps its top. Example:
        // screen 1080, width 100, left 600 gives middle 650 > 540, so it animates from 600 to 980;
        // left 300 gives middle 350, so it animates to 0.
        int left = getLeft();
        float middle = getLeft() + getWidth() / 2;
        ValueAnimator anim = ValueAnimator.ofInt(left, (middle <= mScreenWidth / 2) ? 0 : mScreenWidth - getWidth());
        anim.setDuration(600);
        anim.setRepeatCount(0);//重复次数
        anim.setInterpolator(new BounceInterpolator());//动画回弹
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                // Each frame sets the animated value as the left margin and the current top as the
                // top margin.
                RelativeLayout.LayoutParams params = createLayoutParams(value, getTop(), 0, 0);
                mDragView.setLayoutParams(params);
            }
        });
        anim.start();
    }

    private RelativeLayout.LayoutParams createLayoutParams(int x, int y, int endX, int endY) {
        RelativeLayout.LayoutParams areaParams = new RelativeLayout.LayoutParams(getWidth(), getHeight());
        //4个值的顺序为（Left，Top，Right，Bottom）
        areaParams.setMargins(x, y, endX, endY);
        return areaParams;
    }

    //点击的x,y坐标
    private int mStartX;
    private int mStartY;

    float moveX;
    float moveY;


    /**
     * Returns true for every event, so the view receives each gesture from press to release.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press point is stored twice: moveX and moveY stay fixed for the tap test,
                // while mLastX and mLastY advance with each move.
                mTouchResult = false;

                moveX = (int) event.getRawX();
                mLastX = (int) event.getRawX();

                moveY = (int) event.getRawY();
                mLastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //获取偏移量  x,y为一次移动控件的左上角变化坐标
                int dx = (int) event.getRawX() - mLastX;
                // Deltas are per event, so they are added to the current left and top.
                int dy = (int) event.getRawY() - mLastY;
                //移动后的坐标值(left,top,right,bottom)
                int left = getLeft() + dx;
                if (left < 0) {
                    left = 0;
                }

                // Example: width 150, screen 1080, left 950 plus dx 20 gives right 1120, so right
                // becomes 1080 and left 930.
                int right = left + getWidth();
                if (right > mScreenWidth) {
                    right = mScreenWidth;
                    left = right - getWidth();
                }
                int top = getTop() + dy;
                // The top is kept at least 2 pixels below the status bar.
                if (top < mStatusBarHeight + 2) {
                    top = mStatusBarHeight + 2;
                }

                int bottom = top + getHeight();
                if (bottom > mScreenHeight) {
                    bottom = mScreenHeight;
                    top = bottom - getHeight();
                }
                //重新布局位置
                this.layout(left, top, right, bottom);
                //重置一次性坐标值 若果没有，则只会获取一次，再向同一个方向移动中坐标值是不变的，并且偏移量已经写死
                mLastX = (int) event.getRawX();
                mLastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getRawX();
                float upY = event.getRawY();
                //控制移动的大小
                if ((Math.abs(upX - moveX) > 5 || Math.abs(upY - moveY) > 5)) {
                    mTouchResult = true;
                } else {
                    if (mOnTodayGoldListener != null) {
                        mOnTodayGoldListener.goTOGold();
                    }
                }
                //拖动过则启动属性动画贴边
                if (mTouchResult) {
                    moveNearEdge();
                }
                break;

        }
        return true;
    }

    public void setOnTodayGoldListener(OnTodayGoldListener onTodayGoldListener) {
        this.mOnTodayGoldListener = onTodayGoldListener;
    }

    public interface OnTodayGoldListener {
        void goTOGold();
    }


}
