/*
 * Drives a password-change screen where the user enters a verification code and a new password
 * twice, with a clear icon and a plain-text toggle beside the fields. initView has to run before
 * any click or callback, since it creates the presenter and the toast helper that they use.
 * Tapping publish sends the three trimmed texts to ChangePasswordPresenter, which answers through
 * changePasswordSucceed or changePasswordFailed. The code button disables itself and asks the
 * presenter for a code; codeFailed re-enables it, and codeSucceed starts a one-second countdown on
 * mHandler. That countdown shares codeCount and isStop with onDestroy.
 */
package com.welneria.yungan.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.presenter.ChangePasswordPresenter;
import com.welneria.yungan.view.IChangePasswordView;
import com.welneria.yungan.widget.ToastUtils;

/**
 * 更改密码 页面
 */
public class ChangePasswordActivity extends BaseActivity implements IChangePasswordView {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.publish)
    TextView mPublish;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_again_pwd)
    EditText mEtAgainPwd;
    @Bind(R.id.clean_code)
    ImageView mCleanCode;
    @Bind(R.id.iv_clean_pwd)
    ImageView mIvCleanPwd;
    @Bind(R.id.iv_clean_again_pwd)
    ImageView mIvCleanAgainPwd;
    @Bind(R.id.btn_login_code)
    Button mBtnLoginCode;
    private ChangePasswordPresenter mChangePasswordPresenter;
    /**
     * Starts empty and holds the code from the latest codeSucceed.
     */
    private String mCode = "";
    /**
     * This toast helper serves as the progress indicator and is also hidden when the page is left.
     */
    private ToastUtils mInstance;


    /**
     * The layout must contain every id the ViewBinder looks up, or binding fails.
     */
    @Override
    protected int getContenId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each watcher shows its field's clear icon once the field holds text and hides it again
        // when the field is empty. Typing "a" turns a GONE icon VISIBLE, and deleting back to ""
        // sets it GONE. Only GONE is switched to VISIBLE, so an icon left INVISIBLE stays hidden.
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (mCleanCode.getVisibility() == View.GONE) {
                        mCleanCode.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.isEmpty(s)) {
                    mCleanCode.setVisibility(View.GONE);
                }
            }
        });
        // The same rule ties the new password field to mIvCleanPwd.
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (mIvCleanPwd.getVisibility() == View.GONE) {
                        mIvCleanPwd.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.isEmpty(s)) {
                    mIvCleanPwd.setVisibility(View.GONE);
                }
            }
        });
        // The same rule ties the repeat field to mIvCleanAgainPwd.
        mEtAgainPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (mIvCleanAgainPwd.getVisibility() == View.GONE) {
                        mIvCleanAgainPwd.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.isEmpty(s)) {
                    mIvCleanAgainPwd.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mPublish.setVisibility(View.VISIBLE);
        mTvTitle.setText("密码修改");
        mPublish.setText("确认修改");
        // The presenter gets this activity as its view, so its results come back through the
        // IChangePasswordView callbacks below.
        mChangePasswordPresenter = new ChangePasswordPresenter(this);
        mInstance = ToastUtils.getInstance();
    }

    @Override
    public void onNetChange(int netState) {

    }

    /**
     * All eight ids share this handler. The ViewBinder's listeners call it with the tapped view.
     */
    @OnClick({R.id.btn_login_code, R.id.clean_code, R.id.iv_clean_again_pwd, R.id.iv_clean_pwd, R.id.iv_return, R.id.iv_show_again_pwd, R.id.iv_show_pwd, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.publish:
                // Each text is trimmed first, so "  ab " is sent as "ab". No check is made here
                // before the request.
                mChangePasswordPresenter.changePassword(mEtCode.getText().toString().trim(), mEtPwd.getText().toString().trim(), mEtAgainPwd.getText().toString().trim());
                break;
            case R.id.clean_code:
                // Setting "" also fires this field's watcher, which sets the clear icon GONE. The
                // same happens for the other two clear buttons.
                mEtCode.setText("");
                break;
            case R.id.iv_clean_pwd:
                mEtPwd.setText("");
                break;
            case R.id.iv_clean_again_pwd:
                mEtAgainPwd.setText("");
                break;
            case R.id.iv_show_pwd:
                // flagAgain true means mEtAgainPwd currently shows plain text. Each tap flips it
                // and swaps the tapped icon to match.
                if (flagAgain) {
                    //隐藏密码
                    mEtAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ((ImageView) view).setImageResource(R.mipmap.pass_gone);
                    flagAgain = false;
                } else {
                    mEtAgainPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ((ImageView) view).setImageResource(R.mipmap.pass_visuable);
                    flagAgain = true;
                }
                // Puts the cursor after the last character after the switch, for example at index
                // 6 for "abc123". An empty field is skipped.
                CharSequence againPwd = mEtAgainPwd.getText().toString();
                if (!TextUtils.isEmpty(againPwd)) {
                    mEtAgainPwd.setSelection(againPwd.length());
                }
                break;
            case R.id.iv_show_again_pwd:
                // flag plays the same role for mEtPwd that flagAgain plays above.
                if (flag) {
                    //隐藏密码
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ((ImageView) view).setImageResource(R.mipmap.pass_gone);
                    flag = false;
                } else {
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ((ImageView) view).setImageResource(R.mipmap.pass_visuable);
                    flag = true;
                }
                CharSequence pwd = mEtPwd.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    mEtPwd.setSelection(pwd.length());
                }
                break;
            case R.id.btn_login_code:
                //获取验证码
                mBtnLoginCode.setEnabled(false);
                mChangePasswordPresenter.getCode();
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        // The progress indicator is a toast in the centered layout; hideProgressDialog and
        // onBackPressed remove it.
        mInstance.initToast(mContext, R.layout.toast_center, "修改中...");
    }

    @Override
    public void hideProgressDialog() {
        mInstance.hide();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The toast is hidden after leaving, so it does not outlive the page.
        // changePasswordSucceed also exits through here.
        mInstance.hide();
    }

    @Override
    public void changePasswordFailed(String msg) {
        // A fixed message is shown whatever msg holds.
        toast("修改密码失败");
    }

    @Override
    public void changePasswordSucceed() {
        toast("修改密码成功");
        // Leaving through onBackPressed also hides the progress toast.
        onBackPressed();
    }

    /**
     * Created during field initialization on the activity's thread. This lets the countdown ticks
     * update the button.
     */
    private Handler mHandler = new Handler();
    /**
     * 0 while the page lives; set to 1 when it is destroyed.
     */
    private int isStop = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending countdown tick checks this. Once it is set, the tick neither updates the
        // button nor posts again, so the countdown ends with the page.
        isStop = 1;
    }

    @Override
    public void codeSucceed(Code code) {
        mCode = code.getCode();
        toast("获取验证码成功");
        // Ticks once per second. From 60 the label shows 59 after 1 s and 0 after 60 s. The next
        // tick drops codeCount to -1, restores the label, resets it to 60 and re-enables the
        // button, so about 61 s pass in all. The button stays disabled from the tap until then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isStop == 0) {
                    codeCount--;
                    if (codeCount < 0) {
                        mBtnLoginCode.setText("获取验证码");
                        // Resetting to 60 lets the next successful request count down from the
                        // start again.
                        codeCount = 60;
                        mBtnLoginCode.setEnabled(true);
                    } else {
                        mBtnLoginCode.setText("" + codeCount);
                        mHandler.postDelayed(this, 1000);
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void codeFailed(String msg) {
        toast("获取验证码失败");
        // The button is enabled right away here, because no countdown was started.
        mBtnLoginCode.setEnabled(true);
    }

    //标记显示密码状态
    private boolean flag = false;
    //标记显示密码状态2
    private boolean flagAgain = false;

    //验证码倒计时秒数
    private int codeCount = 60;

}
