/*
 * Login screen that collects a phone number and an alphanumeric password and passes them to
 * LoginPresenter, along with the agreement checkbox state. initView sets up the keyboard watcher,
 * the presenter, the clickable agreement link and the toast helper. initListener attaches text
 * watchers that show or hide the clear icons and strip non-alphanumeric password characters. When
 * the soft keyboard opens, the form body slides up and the logo shrinks so the fields stay
 * visible, and closing the keyboard reverses both. The presenter reports back through the
 * ILoginView callbacks, and on success the login is cached, observers are notified and both login
 * screens close.
 */
package com.welneria.yungan.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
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
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.observable.ObserverManager;
import com.welneria.yungan.presenter.LoginPresenter;
import com.welneria.yungan.utils.KeyboardWatcher;
import com.welneria.yungan.view.ILoginView;
import com.welneria.yungan.widget.ActivityStack;
import com.welneria.yungan.widget.CustomLinkMovementMethod;
import com.welneria.yungan.widget.DrawableTextView;
import com.welneria.yungan.widget.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class LoginActivity extends BaseActivity implements KeyboardWatcher.SoftKeyboardStateListener,
        ILoginView, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.logo)
    DrawableTextView logo;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.iv_clean_phone)
    ImageView ivCleanPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.clean_password)
    ImageView cleanPassword;
    @Bind(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.body)
    LinearLayout body;
    @Bind(R.id.root)
    AutoLinearLayout root;
    @Bind(R.id.checkbox)
    CheckBox mCheckbox;
    @Bind(R.id.user_agreement)
    TextView mUserAgreement;
    /**
     * Scale of the logo while the keyboard is open: zoomIn goes from 1.0 to this value and zoomOut
     * from this value back to 1.0.
     */
    private float scale = 0.8f;
    /**
     * Set in initView and used as the bottom reference when measuring how much room is left below
     * the form body.
     */
    private int screenHeight = 0;
    private KeyboardWatcher keyboardWatcher;
    private LoginPresenter mLoginPresenter;
    /**
     * True while the password is shown as plain text; each tap on iv_show_pwd flips it.
     */
    private boolean flag = false;
    /**
     * Mirrors the checkbox through onCheckedChanged, starts false, and is handed to the presenter
     * on every login attempt.
     */
    private boolean mIsChecked;
    /**
     * Toast helper that doubles as the progress indicator; it is hidden on back press and when
     * progress ends.
     */
    private ToastUtils mInstance;

    @Override
    protected int getContenId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // Watches the window content view, and this activity registers itself to get keyboard open
        // and close callbacks.
        keyboardWatcher = new KeyboardWatcher(findViewById(Window.ID_ANDROID_CONTENT));
        keyboardWatcher.addSoftKeyboardStateListener(this);
        mLoginPresenter = new LoginPresenter(this);
        SpannableString ss = new SpannableString("用户协议");
        // The span covers indexes 0 to 4, which is the whole four-character string. Because it is
        // appended after the plain lead-in text, only the agreement words are clickable.
        ss.setSpan(new CustomizedClickableSpan("用户协议"), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mUserAgreement.setText("登录即代表阅读并同意");
        mUserAgreement.append(ss);
        // A movement method must be set for a ClickableSpan inside a TextView to receive touches.
        mUserAgreement.setMovementMethod(new CustomLinkMovementMethod());
        mInstance = ToastUtils.getInstance();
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
                // The clear icon appears on the first character (non-empty while GONE) and hides
                // once the field is empty again. Other edits leave it as it is.
                if (!TextUtils.isEmpty(s) && ivCleanPhone.getVisibility() == View.GONE) {
                    ivCleanPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    ivCleanPhone.setVisibility(View.GONE);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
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

                // The clear icon has already been updated above, so an empty field can return
                // without the character check.
                if (s.toString().isEmpty()) {
                    return;
                } else {
                    //判断输入的字符必须是字母和数字，否则提示错误
                    if (!s.toString().matches("[A-Za-z0-9]+")) {
                        String content = s.toString();
                        Toast.makeText(mContext, R.string.please_input_limit_pwd, Toast.LENGTH_SHORT).show();
                        //截取不符合的字符
                        s.replace(0, content.length(), content.replaceAll("[^A-Za-z0-9]", ""));
                        //光标移到末尾
                        etPassword.setSelection(s.length());
                    }
                }
            }
        });
        mCheckbox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides any toast still showing, for example the login progress toast, when the screen is
        // left.
        mInstance.hide();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the watcher stops calling this activity after it is destroyed.
        keyboardWatcher.removeSoftKeyboardStateListener(this);
    }


    /**
     * Moves the form only when the keyboard covers part of the body. For example, with
     * screenHeight 1920, body top 1000 and height 500, the bottom is 1500 and the room below is
     * 420. A 700 px keyboard then lifts the body by 280 and the logo by the same distance; a
     * keyboard of 420 or less changes nothing.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        int[] location = new int[2];
        body.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int h = y + body.getHeight();
        int inputTop = screenHeight - h;
        if (keyboardHeightInPx > inputTop) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(body, "translationY", 0f, -(keyboardHeightInPx - inputTop));
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            zoomIn(logo, keyboardHeightInPx - inputTop);
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Starts from the current offset, so closing the keyboard works whether or not the open
        // callback moved the body.
        ObjectAnimator animator = ObjectAnimator.ofFloat(body, "translationY", body.getTranslationY(),
                0);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        // zoomOut returns early if the logo was never moved.
        zoomOut(logo);
    }

    /**
     * The pivot at the bottom centre makes the logo shrink toward its lower edge. play().with()
     * runs the lift and both scale animators together over 300 ms.
     */
    public void zoomIn(final View view, float dist) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator mAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scale);
        ObjectAnimator mAnimatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scale);
        ObjectAnimator mobjectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, -dist);
        mAnimatorSet.play(mobjectAnimator).with(mAnimatorScaleX);
        mAnimatorSet.play(mobjectAnimator).with(mAnimatorScaleY);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }

    public void zoomOut(final View view) {
        // A translation of 0 means zoomIn never ran, for example when the keyboard did not overlap
        // the body. Restoring from scale would then jump a full-size logo down to 0.8 first.
        if (view.getTranslationY() == 0) {
            return;
        }
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator mAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", scale, 1.0f);
        ObjectAnimator mAnimatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", scale, 1.0f);
        ObjectAnimator mobjectAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
        mAnimatorSet.play(mobjectAnimator).with(mAnimatorScaleX);
        mAnimatorSet.play(mobjectAnimator).with(mAnimatorScaleY);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }

    @OnClick({R.id.close, R.id.iv_clean_phone, R.id.btn_login, R.id.clean_password, R.id.iv_show_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                onBackPressed();
                break;
            case R.id.iv_clean_phone:
                etMobile.setText("");
                break;
            case R.id.clean_password:
                etPassword.setText("");
                break;
            case R.id.btn_login:
                // Both inputs are trimmed, and the checkbox state goes along so the presenter can
                // reject a login without agreement.
                mLoginPresenter.login(mIsChecked, etMobile.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.iv_show_pwd:
                if (flag) {
                    // 显示为密文
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShowPwd.setImageResource(R.mipmap.pass_gone);
                    flag = false;
                } else {
                    // 显示为明文
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivShowPwd.setImageResource(R.mipmap.pass_visuable);
                    flag = true;
                }
                // Puts the cursor after the last character once the display mode changes; this is
                // skipped for an empty field.
                String pwd = etPassword.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    etPassword.setSelection(pwd.length());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void loginSucceed(Login data) {
        // The login is cached before observers are told and before either screen closes.
        CacheUtils.getInstance().put(Constants.LOGIN_CACHE, data);
        //发送消息
        ObserverManager.getInstance().notifyObserver("登陆成功");
        // Closes this screen and the code-login screen, so going back returns to neither of them.
        ActivityStack.create().finish(this);
        ActivityStack.create().finish(CodeLoginActivity.class);
    }

    @Override
    public void loginFailed(String msg) {
        toast(msg);
    }

    @Override
    public void showProgressDialog() {
        // The progress indicator is a centred custom toast with a loading message;
        // hideProgressDialog removes it.
        mInstance.initToast(this, R.layout.toast_center, "登陆中...");
    }

    @Override
    public void hideProgressDialog() {
        mInstance.hide();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mIsChecked = isChecked;
    }

    /**
     * Link span for the agreement text. It colours the words blue and opens UserAgreementActivity
     * when tapped.
     */
    private class CustomizedClickableSpan extends ClickableSpan {

        String text;

        public CustomizedClickableSpan(String text) {
            this.text = text;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding without calling super sets only the colour, so the link is drawn without
            // the default underline.
            ds.setColor(mContext.getResources().getColor(R.color.blue_text));
        }

        @Override
        public void onClick(View view) {
            // Clears the selection highlight the tap leaves on the spannable text before the next
            // screen opens.
            Selection.removeSelection((Spannable) ((TextView) view).getText());
            $startActivity(UserAgreementActivity.class);
        }
    }

}
