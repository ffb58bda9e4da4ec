/*
 * Shows one centred, non-modal message dialog at a time and keeps it on screen until hide.
 * initToast first hides any previous dialog and inflates the given layout. It finds the first
 * TextView depth-first for setTextMsg, then shows the dialog with a clear background, no dimming,
 * and flags that let touches and key input reach the window behind. hide dismisses the dialog only
 * while its Activity is alive, and always clears every reference, so setTextMsg after hide does
 * nothing.
 */
package com.welneria.yungan.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 屏幕中间的提示框（如“加载中...”），一直显示到 hide()；不拦截触摸和返回键
 */
public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();
    /**
     * Kept so that hide can check whether the owning Activity was destroyed before dismissing.
     */
    private Context mContext;
    private Dialog mDialog;
    private TextView mTextView;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 显示提示框
     *
     * @param context  所在的Activity
     * @param layoutId 提示框布局，其中第一个 TextView 显示文字
     * @param text     文字
     */
    public void initToast(Context context, int layoutId, String text) {
        // Keeps a single dialog: the previous one is dismissed before its references are replaced.
        hide();
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        mTextView = findTextView(view);
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not focusable and not touchable, so the page behind keeps getting touches and the back
        // key.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        setTextMsg(text);
        mDialog.show();
    }

    public void setTextMsg(String msg) {
        if (mTextView != null) {
            mTextView.setText(msg);
        }
    }

    public void setTextMsg(int resId) {
        if (mTextView != null) {
            mTextView.setText(resId);
        }
    }

    /**
     * 隐藏提示框，没有显示时不做任何事
     */
    public void hide() {
        // Dismissal is skipped when the owning Activity is already destroyed. The references below
        // are dropped either way, so the Activity is not held.
        if (mDialog != null && mDialog.isShowing()
                && !(mContext instanceof Activity && ((Activity) mContext).isDestroyed())) {
            mDialog.dismiss();
        }
        mDialog = null;
        mTextView = null;
        mContext = null;
    }

    /**
     * Depth-first search in which the first TextView in child order wins, and the root view itself
     * counts. It returns null when the layout has no TextView, and setTextMsg then does nothing.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }
}
