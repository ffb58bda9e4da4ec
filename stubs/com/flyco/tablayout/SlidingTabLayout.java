/*
 * Stand-in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout: a scrollable row of tabs built
 * from the ViewPager adapter's page titles. Tapping a tab shows its page; the selected title and an
 * underline follow the pager as it scrolls (through addOnPageChangeListener, so the pager's other
 * page listeners still run).
 */
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabs;
    private final Paint mPaint = new Paint();
    private final int mAccent;
    private final float mDensity;
    private ViewPager mViewPager;
    private int mPosition;
    private float mOffset;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mPosition = position;
            mOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        mDensity = getResources().getDisplayMetrics().density;
        // Only the theme's colorAccent is read here; the library's own tl_ layout attributes, such
        // as indicator and text colors and sizes, are ignored.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mAccent = a.getColor(0, Color.RED);
        a.recycle();
        mPaint.setColor(mAccent);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the tabs from the pager's adapter (set before this call) and follows the pager. */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mTabs.removeAllViews();
        // A pager with no adapter fails here with a NullPointerException, whereas FlycoTabLayout
        // checks for this and throws an IllegalStateException.
        PagerAdapter adapter = viewPager.getAdapter();
        int pad = (int) (12 * mDensity);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(pad, 0, pad, 0);
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(page);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(mPageListener);
        mPosition = viewPager.getCurrentItem();
        mOffset = 0;
        select(mPosition);
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(i == position ? mAccent : Color.GRAY);
            tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabs.getChildAt(mPosition + 1);
        if (next != null && mOffset > 0) {
            left += (next.getLeft() - left) * mOffset;
            right += (next.getRight() - right) * mOffset;
        }
        float inset = 12 * mDensity;
        canvas.drawRect(left + inset, getHeight() - 2 * mDensity, right - inset, getHeight(), mPaint);
    }
}
