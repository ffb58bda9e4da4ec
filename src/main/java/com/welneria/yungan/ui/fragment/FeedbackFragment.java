/*
 * Collects feedback text, an optional image and contact details, and hands them to
 * FeedbackPresenter. Tapping the image asks for storage and camera permissions, then opens a
 * one-image album picker; the chosen path is shown in the image view and kept for submission. The
 * submit button passes the trimmed text, the contact and the image path to the presenter. The
 * presenter reports back through the IFeedbackView callbacks: a progress toast, result messages
 * and a redirect to login.
 */
package com.welneria.yungan.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseFragment;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.PresentList;
import com.welneria.yungan.presenter.FeedbackPresenter;
import com.welneria.yungan.ui.activity.CodeLoginActivity;
import com.welneria.yungan.view.IFeedbackView;
import com.welneria.yungan.widget.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;

public class FeedbackFragment extends BaseFragment implements IFeedbackView {
    @Bind(R.id.ed_text)
    EditText mEdText;
    @Bind(R.id.iv_feedback_icon)
    ImageView mIvFeedbackIcon;
    @Bind(R.id.ed_contact)
    EditText mEdContact;
    @Bind(R.id.btn_present)
    Button mBtnPresent;

    private FeedbackPresenter mFeedbackPresenter;
    /**
     * This stays empty when no image was picked, and that empty value is sent with the feedback.
     */
    private String mImg = "";
    /**
     * The same value is used to start the album and in the onActivityResult check, so those two
     * must stay in step.
     */
    private int REQUEST_CODE_CHOOSE = 1001;
    private ToastUtils mInstance;
    private Handler mHandler = new Handler();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_feed_back;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The presenter and the toast helper are created here, so clicks and callbacks assume
        // initView has already run.
        mFeedbackPresenter = new FeedbackPresenter(this);
        mInstance = ToastUtils.getInstance();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_feedback_icon, R.id.btn_present})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_feedback_icon:
                onPlusImg();
                break;
            case R.id.btn_present:

                mFeedbackPresenter.present(mEdText.getText().toString().trim(),
                        mEdContact.getText().toString().trim(), mImg);
                break;
        }
    }

    public void onPlusImg() {
        // This only asks for permissions; the picker itself is opened from permissionSuccess.
        requestPermission(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA});
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        // A count of 1 limits the picker to one image, and the two colors style the picker.
        Album.startAlbum(this, REQUEST_CODE_CHOOSE, 1,
                ContextCompat.getColor(mContext, R.color.primary),
                ContextCompat.getColor(mContext, R.color.BLACK));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> mPathList = Album.parseResult(data);
            // Takes the first returned path, which with a limit of one is the only selection.
            mImg = mPathList.get(0);
            Glide.with(mContext).load(mImg).into(mIvFeedbackIcon);
        }
    }

    @Override
    public void presentSucceed(Code code) {
        toast("提交成功");

    }


    @Override
    public void presentListSucceed() {

    }

    @Override
    public void presentListSucceed(PresentList data) {

    }

    /**
     * Unlike presentSucceed(Code), this no-argument callback shows a failure toast.
     */
    @Override
    public void presentSucceed() {
        toast("失败");
    }

    @Override
    public void msg(String msg) {
        toast(msg);
    }

    @Override
    public void showProgressDialog() {
        mInstance.initToast(mContext, R.layout.toast_center, "提交中...");

    }

    @Override
    public void hideProgressDialog(String msg) {
        // Reuses the toast that showProgressDialog filled and swaps in the result message. The
        // message stays on screen for one second, then the toast is hidden and the screen closed.
        mInstance.setTextMsg(msg);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInstance.hide();
                finish();
            }
        }, 1000);
    }

    @Override
    public void isNoLogin() {
        $startActivity(CodeLoginActivity.class);
    }
}
