/*
 * A comment box built as a DialogFragment that sits at the bottom of the screen. onCreateDialog
 * makes an untitled, full-width dialog pinned to the bottom with the keyboard open and fills it
 * from dialog_key_map. Pressing send trims the input and rejects empty text with a toast.
 * Otherwise it swaps the send label for a progress bar and passes the text to SendBackListener.
 * The caller must call hideProgressdialog when sending ends to bring the label back; nothing here
 * dismisses the dialog.
 */
package com.welneria.yungan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welneria.yungan.R;

/**
 * 底部评论输入框：输入内容点“发送”后显示发送中，并把内容交给 SendBackListener
 */
public class KeyMapDailog extends DialogFragment {
    private String mHint;
    private SendBackListener mSendBackListener;
    /**
     * Kept so that hideProgressdialog can swap them back; both stay null until the content view is
     * created.
     */
    private TextView mTvSend;
    private ProgressBar mProgressBar;

    public interface SendBackListener {
        void sendBack(String inputText);
    }

    /**
     * With this constructor there is no hint and no listener, so pressing send with text does
     * nothing.
     */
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
        // Inflated without a parent; the dialog window supplies the layout size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_key_map, null);
        final EditText editText = view.findViewById(R.id.et_key_map_input);
        editText.setHint(mHint);
        mProgressBar = view.findViewById(R.id.pb_key_map_send);
        mTvSend = view.findViewById(R.id.tv_key_map_send);
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input that is only whitespace counts as empty.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(v.getContext(), "评论不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without a listener the click does nothing, and the progress bar stays hidden.
                if (mSendBackListener != null) {
                    // Hiding the send label prevents repeat sends until hideProgressdialog brings
                    // it back.
                    mTvSend.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mSendBackListener.sendBack(text);
                }
            }
        });
        // Focuses the input so the keyboard opened by the window's soft-input mode types into it.
        editText.requestFocus();
        return view;
    }

    /**
     * 隐藏发送中状态
     */
    public void hideProgressdialog() {
        // Does nothing before the content view exists.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
            mTvSend.setVisibility(View.VISIBLE);
        }
    }
}
