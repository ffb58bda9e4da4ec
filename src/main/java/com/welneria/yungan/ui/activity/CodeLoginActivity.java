/*
 * Drives a sign-in screen where the user enters a phone number and an alphanumeric code, asks the
 * presenter to send the code, and then logs in with it. initView creates the keyboard watcher,
 * presenter and toast helper, initData builds the clickable agreement text, and initListener adds
 * the input filters. The bound click handler hands the trimmed inputs and the agreement checkbox
 * state to the presenter, which reports back through the ICodeLoginView callbacks. A sent code
 * starts a once-a-second countdown on the request button, and a successful login caches the
 * result, notifies observers and closes the screen. While the soft keyboard is open, the form
 * slides up and the logo shrinks so the form stays visible.
 */
package com.welneria.yungan.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.observable.ObserverManager;
import com.welneria.yungan.presenter.CodeLoginPresenter;
import com.welneria.yungan.utils.KeyboardWatcher;
import com.welneria.yungan.view.ICodeLoginView;
import com.welneria.yungan.widget.ActivityStack;
import com.welneria.yungan.widget.CustomLinkMovementMethod;
import com.welneria.yungan.widget.DrawableTextView;
import com.welneria.yungan.widget.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class CodeLoginActivity extends BaseActivity implements KeyboardWatcher.SoftKeyboardStateListener, ICodeLoginView, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.logo)
    DrawableTextView logo;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.iv_clean_phone)
    ImageView ivCleanPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.clean_password)
    ImageView cleanPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.user_agreement)
    TextView useraAgreement;
    @Bind(R.id.forget_password)
    TextView forgetPassword;
    @Bind(R.id.body)
    LinearLayout body;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.root)
    AutoLinearLayout root;
    @Bind(R.id.btn_login_code)
    Button mBtnLoginCode;

    /**
     * Logo scale while the keyboard is open; zoomIn shrinks to it and zoomOut grows back from it,
     * so both animations rely on this one value.
     */
    private float scale = 0.8f;
    /**
     * Full display height in pixels, read once in initView and used to measure the free space
     * below the form.
     */
    private int screenHeight = 0;
    private KeyboardWatcher keyboardWatcher;
    private boolean flag = false;

    private CodeLoginPresenter mCodeLoginPresenter;

    /**
     * Mirrors the agreement checkbox through onCheckedChanged and is passed to the presenter on
     * login; it stays false until a first change is reported, whatever the box shows at start.
     */
    private boolean mIsChecked;
    private ToastUtils mInstance;

    @Override
    protected void initView() {
        super.initView();

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Watches the content root so the keyboard callbacks below get called; the listener is
        // removed again in onDestroy.
        keyboardWatcher = new KeyboardWatcher(findViewById(android.R.id.content));
        keyboardWatcher.addSoftKeyboardStateListener(this);

        mCodeLoginPresenter = new CodeLoginPresenter(this);
        mInstance = ToastUtils.getInstance();
    }

    @Override
    protected void initData() {
        super.initData();
        SpannableString spannableString = new SpannableString("用户协议");
        // The span runs from 0 to the full link length, so once appended only that part, not the
        // plain prefix, is clickable.
        spannableString.setSpan(new CustomizedClickableSpan(spannableString.toString()), 0, "用户协议".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        useraAgreement.setText("登录即代表阅读并同意");
        useraAgreement.append(spannableString);
        useraAgreement.setMovementMethod(new CustomLinkMovementMethod());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mIsChecked = isChecked;
    }

    private class CustomizedClickableSpan extends ClickableSpan {

        String text;

        public CustomizedClickableSpan(String text) {
            this.text = text;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set and super is not called, so the link text does not get the
            // default underline.
            ds.setColor(mContext.getResources().getColor(R.color.blue_text));
        }

        @Override
        public void onClick(View widget) {
            // Clears the selection the tap left on the text before opening the agreement screen.
            Selection.removeSelection((Spannable) ((TextView) widget).getText());
            $startActivity(UserAgreementActivity.class);
        }


    }

    @Override
    protected int getContenId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initListener() {
        super.initListener();
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only on the change from empty to non-empty and hides it
                // whenever the field empties; other edits leave it as it is.
                if (!TextUtils.isEmpty(s) && ivCleanPhone.getVisibility() == View.GONE) {
                    ivCleanPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    ivCleanPhone.setVisibility(View.GONE);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && cleanPassword.getVisibility() == View.GONE) {
                    cleanPassword.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    cleanPassword.setVisibility(View.GONE);
                }

                // Empty input returns here because the pattern needs at least one character and
                // would otherwise show the warning right after clearing.
                if (s.toString().isEmpty()){
                    return;
                }

                if (!s.toString().matches("[A-Za-z0-9]+")) {
                    String input = s.toString();
                    Toast.makeText(mContext, R.string.please_input_limit_pwd, Toast.LENGTH_SHORT).show();
                    // Replacing the text fires afterTextChanged again on the filtered value, which
                    // then matches, or is empty, and ends the recursion. For example, typing ab#1
                    // leaves ab1 with the cursor moved to the end.
                    s.replace(0, input.length(), input.replaceAll("[^A-Za-z0-9]", ""));
                    etCode.setSelection(s.length());
                }

            }
        });
        checkbox.setOnCheckedChangeListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardWatcher.removeSoftKeyboardStateListener(this);
        // The countdown goes on while the page is away and ends with it.
        isStop = 1;
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        //获取到显示内容的矩形位置
        int[] location = new int[2];
        body.getLocationOnScreen(location);
        int mLeft = location[0];
        int mTop = location[1];
        int mBottom = mTop + body.getHeight();
        // bottom is the free space between the form's lower edge and the screen bottom, and the
        // form moves only by the part the keyboard overlaps. With a 1920 px screen, a form ending
        // at 1500 and an 800 px keyboard, bottom is 420, so the form and the logo both rise 380
        // px.
        int bottom = screenHeight - mBottom;
        if (keyboardHeightInPx > bottom) {
            int px = keyboardHeightInPx - bottom;
            ObjectAnimator animator = ObjectAnimator.ofFloat(body, "translationY", 0, -px);
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            zoomIn(logo, px);
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Starts from the current offset, so this also works when the form never moved or was
        // stopped mid-animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(body, "translationY", body.getTranslationY(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        zoomOut(logo);
    }

    public void zoomIn(final View view, float dist) {
        // The pivot sits at the bottom centre, so the logo shrinks toward its lower edge while it
        // rises by dist.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator mAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scale);
        ObjectAnimator mAnimatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scale);
        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(view, "translationY", 0.0f, -dist);
        // The two play calls chain translation with scaleX and scaleX with scaleY, so all three
        // run together over 300 ms.
        mAnimatorSet.play(mAnimatorTranslateY).with(mAnimatorScaleX);
        mAnimatorSet.play(mAnimatorScaleX).with(mAnimatorScaleY);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }

    public void zoomOut(final View view) {
        // A logo at offset 0 was never zoomed in, so it is left at full size rather than scaled up
        // from scale.
        if (view.getTranslationY() == 0) return;
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator mAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", scale, 1.0f);
        ObjectAnimator mAnimatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", scale, 1.0f);
        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
        mAnimatorSet.play(mAnimatorTranslateY).with(mAnimatorScaleX);
        mAnimatorSet.play(mAnimatorScaleX).with(mAnimatorScaleY);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }

    @OnClick({R.id.close, R.id.iv_clean_phone, R.id.clean_password, R.id.btn_login, R.id.btn_login_code, R.id.forget_password})
    public void onViewClicked(View view) {
        // Read before the switch on every click, though only the login and code-request branches
        // use it.
        String mobile = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.close:
                onBackPressed();
                break;
            case R.id.iv_clean_phone:
                etMobile.setText("");
                break;
            case R.id.clean_password:
                etCode.setText("");
                break;
            case R.id.btn_login:
                // Passes the checkbox state along with the trimmed number and code; any check on
                // them is left to the presenter.
                mCodeLoginPresenter.codeLogin(mIsChecked, mobile, etCode.getText().toString().trim());
                break;

            case R.id.btn_login_code:
                // The button itself is handed over with the number; this class re-enables it only
                // when the countdown ends or codeFailed runs.
                mCodeLoginPresenter.getCode(mBtnLoginCode, mobile);
                break;
            case R.id.forget_password:
                $startActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    public void codeLoginSucceed(Login login) {
        // The Login is cached under Constants.LOGIN_CACHE before observers are notified, so an
        // observer that reads the cache on the notice finds it; the screen is then closed through
        // ActivityStack.
        CacheUtils.getInstance().put(Constants.LOGIN_CACHE, login);
        ObserverManager.getInstance().notifyObserver("登陆成功");
        ActivityStack.create().finish(this);
    }

    private Handler mHandler = new Handler();
    /**
     * Set to 1 in onDestroy; a tick that sees a non-zero value stops without posting another.
     */
    private int isStop = 0;

    @Override
    public void codeSucceed(Code code) {
        mCode = code.getCode();
        toast("发送成功");

        // Count down once per second until the code can be requested again
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // codeCount shows 59, 58 and so on down to 0 on the button, one step per second.
                // The tick after 0 takes it to -1, restores the label, resets it to 60 and enables
                // the button, about 61 seconds after the first post.
                if (isStop == 0) {
                    codeCount--;
                    if (codeCount < 0) {
                        mBtnLoginCode.setText("获取验证码");
                        codeCount = 60;
                        mBtnLoginCode.setEnabled(true);
                    } else {
                        mBtnLoginCode.setText(codeCount + "");
                        mHandler.postDelayed(this, 1000);
                    }
                }
            }
        }, 1000);
    }

    /**
     * Seconds left shown on the request button; reset to 60 at the end of each countdown so the
     * next one starts full.
     */
    private int codeCount = 60;

    @Override
    public void codeLoginFailed(String msg) {
        toast(msg);
    }

    private String mCode;

    @Override
    public void codeFailed(String msg) {
        toast(msg);
        // Re-enables the request button so the user can ask again straight away, without a
        // countdown.
        mBtnLoginCode.setEnabled(true);
    }

    @Override
    public void showProgressDialog() {
        // A centred toast with a loading text serves as the progress indicator; hideProgressDialog
        // removes it through the same ToastUtils instance.
        mInstance.initToast(this, R.layout.toast_center, "登录中...");
    }

    @Override
    public void hideProgressDialog() {
        mInstance.hide();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides any loading toast still showing once the back navigation has been handled.
        mInstance.hide();
    }


}
