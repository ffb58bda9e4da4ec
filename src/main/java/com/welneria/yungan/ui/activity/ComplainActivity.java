/*
 * Lets the user pick any of four complaint reasons, type extra text and submit them against an id
 * and type taken from the launching extras. Clicks are routed by view id in onViewClicked. A
 * reason label passes its current flag to Complainpresenter, and the complainNSelected and
 * complainNNotSelected callbacks update that flag, the label's selected state and the shared
 * content string. Submitting sends content plus the trimmed typed text. Results come back through
 * presentComplainSucceed, presentComplainFailed, msg and the progress show and hide callbacks. The
 * presenter is created in initView, so clicks rely on initView having run.
 */
package com.welneria.yungan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.presenter.Complainpresenter;
import com.welneria.yungan.utils.CommonUtils;
import com.welneria.yungan.view.IComplainView;
import com.welneria.yungan.widget.ToastUtils;

public class ComplainActivity extends BaseActivity implements IComplainView {

    @Bind(R.id.tv_complain1)
    TextView mTvComplain1;
    @Bind(R.id.tv_complain2)
    TextView mTvComplain2;
    @Bind(R.id.tv_complain3)
    TextView mTvComplain3;
    @Bind(R.id.tv_complain4)
    TextView mTvComplain4;
    @Bind(R.id.ed_text)
    EditText mEdText;
    @Bind(R.id.btn_present)
    Button mBtnPresent;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    private Complainpresenter mComplainpresenter;

    private String mId;
    private String mType;
    /**
     * Holds the concatenated labels of the currently selected reasons, in selection order; it
     * starts empty, so submitting with no reason selected sends only the typed text.
     */
    private String content = "";
    /**
     * These per-reason flags mirror each label's selected state, and only the complainN callbacks
     * below change them.
     */
    private boolean isComplain1 = false;
    private boolean isComplain2 = false;
    private boolean isComplain3 = false;
    private boolean isComplain4 = false;

    /**
     * This shared ToastUtils instance doubles as the progress indicator during submission and is
     * hidden on progress end and when leaving the screen.
     */
    private ToastUtils mInstance;

    @Override
    protected int getContenId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("投诉举报");
        mComplainpresenter = new Complainpresenter(this);
        mInstance = ToastUtils.getInstance();
    }

    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
        // extras must be non-null here; a missing id or type key leaves the field null, and it is
        // passed to presentComplain as such.
        mId = extras.getString("id");
        mType = extras.getString("type");
    }

    @OnClick({R.id.iv_return, R.id.tv_complain1, R.id.tv_complain2, R.id.tv_complain3, R.id.tv_complain4, R.id.btn_present})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.tv_complain1:
                // The stored flag, not the label's view state, is handed to the presenter, which
                // answers through complain1Selected or complain1NotSelected.
                mComplainpresenter.complain1(isComplain1);
                break;
            case R.id.tv_complain2:
                mComplainpresenter.complain2(isComplain2);
                break;
            case R.id.tv_complain3:
                mComplainpresenter.complain3(isComplain3);
                break;
            case R.id.tv_complain4:
                mComplainpresenter.complain4(isComplain4);
                break;
            case R.id.btn_present:
                // the typed text is sent with the selected reasons but not stored, so a retry does not repeat it
                mComplainpresenter.presentComplain(mId, mType, content + mEdText.getText().toString().trim());
                break;
        }
    }

    @Override
    public void complain1Selected() {
        isComplain1 = true;
        mTvComplain1.setSelected(true);
        // Appends the trimmed label text; for example, selecting labels "A" and then "B" makes
        // content "AB".
        content = content + mTvComplain1.getText().toString().trim();
    }

    @Override
    public void complain1NotSelected() {
        isComplain1 = false;
        mTvComplain1.setSelected(false);
        // String.replace removes every occurrence of the label text, so with content "AB",
        // deselecting "A" leaves "B".
        content = content.replace(mTvComplain1.getText().toString().trim(), "");
    }

    @Override
    public void complain2Selected() {
        isComplain2 = true;
        mTvComplain2.setSelected(true);
        content = content + mTvComplain2.getText().toString().trim();
    }

    @Override
    public void complain2NotSelected() {
        isComplain2 = false;
        mTvComplain2.setSelected(false);
        content = content.replace(mTvComplain2.getText().toString().trim(), "");
    }

    @Override
    public void complain3Selected() {
        isComplain3 = true;
        mTvComplain3.setSelected(true);
        content = content + mTvComplain3.getText().toString().trim();
    }

    @Override
    public void complain3NotSelected() {
        isComplain3 = false;
        mTvComplain3.setSelected(false);
        content = content.replace(mTvComplain3.getText().toString().trim(), "");
    }

    @Override
    public void complain4Selected() {
        isComplain4 = true;
        mTvComplain4.setSelected(true);
        content = content + mTvComplain4.getText().toString().trim();
    }

    @Override
    public void complain4NotSelected() {
        isComplain4 = false;
        mTvComplain4.setSelected(false);
        content = content.replace(mTvComplain4.getText().toString().trim(), "");
    }

    @Override
    public void presentComplainSucceed() {
        toast("提交成功");
        // Leaves through onBackPressed rather than finish so the progress toast and the keyboard
        // are dismissed as well.
        ComplainActivity.this.onBackPressed();
    }

    @Override
    public void presentComplainFailed() {
        toast("提交失败");
    }

    @Override
    public void msg(String msg) {
        toast(msg);
    }

    @Override
    public void showProgressDialog() {
        // The progress indicator is a centered custom-layout toast that stays until
        // hideProgressDialog or onBackPressed hides it.
        mInstance.initToast(this, R.layout.toast_center, "提交中...");
    }

    @Override
    public void hideProgressDialog() {
        mInstance.hide();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the progress toast and the soft keyboard for mEdText so neither outlives the
        // screen.
        mInstance.hide();
        CommonUtils.hideSoftInput(mContext, mEdText);
    }

    @Override
    public void onNetChange(int netMobile) {

    }
}
