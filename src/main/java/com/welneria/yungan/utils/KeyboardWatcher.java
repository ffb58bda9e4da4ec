/*
 * Detects the soft keyboard on every global layout pass by comparing the window's visible frame
 * with the root view's height. The constructor registers this object with the view tree observer.
 * After that, listeners are told only about changes of state: opened once when more than a quarter
 * of the height is hidden, closed once when less than a quarter is hidden.
 */
package com.welneria.yungan.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听软键盘的弹出和收起：可见区域比根布局矮了 1/4 以上视为键盘弹出
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mRootView;
    private final List<SoftKeyboardStateListener> mListeners = new ArrayList<>();
    /**
     * Last reported state, which makes each callback fire once per change rather than on every
     * layout pass.
     */
    private boolean mIsOpened;

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    public KeyboardWatcher(View rootView) {
        mRootView = rootView;
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = mRootView.getRootView().getHeight();
        // Example: a height of 1920 and a visible bottom of 1100 give 820, which is above 480, so
        // listeners get opened(820). Exactly a quarter triggers neither branch.
        int keyboardHeight = screenHeight - rect.bottom;
        if (!mIsOpened && keyboardHeight > screenHeight / 4) {
            mIsOpened = true;
            // Iterates over a copy, so a listener can remove itself inside the callback without a
            // ConcurrentModificationException.
            for (SoftKeyboardStateListener listener : new ArrayList<>(mListeners)) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            }
        } else if (mIsOpened && keyboardHeight < screenHeight / 4) {
            mIsOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(mListeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.remove(listener);
    }
}
