package com.welneria.yungan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 底部评论输入框：输入内容点“发送”后显示发送中，并把内容交给 SendBackListener
 */
public class KeyMapDailog extends DialogFragment {
    private String mHint;
    private SendBackListener mSendBackListener;
    private TextView mTvSend;
    private ProgressBar mProgressBar;

    public interface SendBackListener {
        void sendBack(String inputText);
    }

    public KeyMapDailog() {
    }

    public KeyMapDailog(String hint, SendBackListener sendBackListener) {
        mHint = hint;
        mSendBackListener = sendBackListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView(context));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 弹出时打开软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    private View createContentView(Context context) {
        int padding = dp(context, 10);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        final EditText editText = new EditText(context);
        editText.setHint(mHint);
        editText.setMaxLines(4);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(View.GONE);
        layout.addView(mProgressBar, new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24)));

        mTvSend = new TextView(context);
        mTvSend.setText("发送");
        mTvSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvSend.setPadding(padding, 0, 0, 0);
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(v.getContext(), "评论不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mSendBackListener != null) {
                    mTvSend.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mSendBackListener.sendBack(text);
                }
            }
        });
        layout.addView(mTvSend);
        editText.requestFocus();
        return layout;
    }

    /**
     * 隐藏发送中状态
     */
    public void hideProgressdialog() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
            mTvSend.setVisibility(View.VISIBLE);
        }
    }

    private static int dp(Context context, int dp) {
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }
}
