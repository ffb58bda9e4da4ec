/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): a vertical
 * layout around one content view (its first child that is not a ClassicsHeader). A ClassicsHeader
 * placed before the content is the header, one after it the footer; either is made in code when
 * absent. Pulling the content down at its top starts a refresh; pulling it up at its end, or
 * scrolling it to its end, starts a load-more. autoRefresh() starts the refresh later on the main
 * thread and reads the listener then. After finishLoadMoreWithNoMoreData() the footer says there is
 * no more until setNoMoreData(false).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private View mContent;
    private ClassicsHeader mHeader;
    private ClassicsHeader mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private final int mTouchSlop;
    private final float mTrigger;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDrag;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                if (mContent == null) {
                    mHeader = (ClassicsHeader) child;
                } else {
                    mFooter = (ClassicsHeader) child;
                }
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = new ClassicsHeader(getContext());
            addView(mHeader, 0);
        }
        if (mFooter == null) {
            mFooter = new ClassicsHeader(getContext());
            addView(mFooter);
        }
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        if (mContent != null) {
            mContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            watchEnd(mContent);
        }
    }

    /** Reaching the end of the content by scrolling starts a load-more. */
    private void watchEnd(View content) {
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && mEnableAutoLoadMore) {
                        startLoadMore();
                    }
                }
            });
        } else {
            content.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    if (y > oldY && !v.canScrollVertically(1) && mEnableAutoLoadMore) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private void startRefresh() {
        if (mRefreshing || mLoading || mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        mHeader.setVisibility(VISIBLE);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mRefreshing || mLoading || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        showFooter();
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mContent != null && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContent != null) {
            track(ev);
        }
        return true;
    }

    /** Follows a pull on the content; returns whether a pull is under way. */
    private boolean track(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            if (mDrag == 0 && !mRefreshing && !mLoading) {
                if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)) {
                    mDrag = 1;
                } else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !mContent.canScrollVertically(1)) {
                    mDrag = -1;
                }
            }
            if (mDrag != 0) {
                mContent.setTranslationY(mDrag * Math.max(0, mDrag * dy / 2));
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float pulled = mDrag * mContent.getTranslationY();
            int drag = mDrag;
            mContent.setTranslationY(0);
            mDrag = 0;
            if (action == MotionEvent.ACTION_UP && pulled > mTrigger) {
                if (drag > 0) {
                    startRefresh();
                } else {
                    startLoadMore();
                }
            }
            return drag != 0;
        }
        return mDrag != 0;
    }

    /**
     * Starts the refresh on a later main-thread turn with no pull-down animation, whereas the
     * library first animates the header open.
     */
    public void autoRefresh() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    public void finishRefresh() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    /**
     * The success flag is ignored here, whereas in SmartRefreshLayout passing false makes the
     * header show that the refresh failed.
     */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    public void finishLoadMore() {
        mLoading = false;
        showFooter();
    }

    /** The footer shows while loading more, and after the last page until setNoMoreData(false). */
    private void showFooter() {
        mFooter.setText(mLoading ? "正在加载..." : "没有更多数据了");
        mFooter.setVisibility(mLoading || mNoMoreData ? VISIBLE : GONE);
    }

    /**
     * The success flag is ignored here, whereas in SmartRefreshLayout passing false makes the
     * footer show that the load failed.
     */
    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    /** Ends the load-more and stops further ones until setNoMoreData(false). */
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        showFooter();
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }
}
