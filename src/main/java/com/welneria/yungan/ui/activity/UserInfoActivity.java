/*
 * Shows the signed-in user's profile and lets each field be edited on its own, sending every edit
 * at once through UserInfoPresenter as a full save. Loading starts in initData, and the presenter
 * answers through the IUserInfoView callbacks. loadSucceed fills most text rows, while sex and
 * icon arrive through their own callbacks. The TextViews also hold the current state: each save
 * re-reads every field that was not edited from them, so a field is kept only as it appears on
 * screen. Icon changes go through a permission request, the album picker and onActivityResult; the
 * about text goes through UserAboutActivity.
 */
package com.welneria.yungan.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.UserInfo;
import com.welneria.yungan.presenter.UserInfoPresenter;
import com.welneria.yungan.view.IUserInfoView;
import com.welneria.yungan.widget.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.Calendar;
import java.util.Locale;

/**
 * 编辑资料：头像、昵称、性别、生日、地区、简介，每改一项就提交一次
 */
public class UserInfoActivity extends BaseActivity implements IUserInfoView, View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell an about-text result from an album pick;
     * any other code is ignored there.
     */
    private static final int REQUEST_CODE_ABOUT = 1101;
    private static final int REQUEST_CODE_CHOOSE = 1102;
    private ImageView mIvIcon;
    private TextView mTvName;
    private TextView mTvSex;
    private TextView mTvBirthday;
    private TextView mTvAddress;
    private TextView mTvAbout;
    private TextView mTvPhone;
    private UserInfoPresenter mUserInfoPresenter;
    /**
     * Shared toast helper. showProgressDialog shows it with a message, and hideProgressDialog
     * swaps the text and hides it later.
     */
    private ToastUtils mInstance;
    /**
     * Created along with the activity, so the delayed hide in hideProgressDialog is posted to the
     * looper of the thread that built the activity.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getContenId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("编辑资料");
        mIvIcon = findViewById(R.id.iv_icon);
        mTvName = findViewById(R.id.tv_name);
        mTvSex = findViewById(R.id.tv_sex);
        mTvBirthday = findViewById(R.id.tv_birthday);
        mTvAddress = findViewById(R.id.tv_address);
        mTvAbout = findViewById(R.id.tv_about);
        mTvPhone = findViewById(R.id.tv_phone);
        mUserInfoPresenter = new UserInfoPresenter(this);
        mInstance = ToastUtils.getInstance();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only starts the request; the rows stay as the layout left them until loadSucceed and the
        // icon and sex callbacks fill them.
        mUserInfoPresenter.getUserInfoData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The phone row is not in this list, so it can only be displayed, never edited here.
        int[] ids = {R.id.iv_return, R.id.ll_icon, R.id.ll_name, R.id.ll_sex, R.id.ll_birthday, R.id.ll_address, R.id.ll_about};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.ll_icon:
                // 获得权限后在 permissionSuccess 里打开相册
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                break;
            case R.id.ll_name:
                showInputDialog("昵称", mTvName);
                break;
            case R.id.ll_address:
                showInputDialog("地区", mTvAddress);
                break;
            case R.id.ll_sex:
                // The index tapped in the dialog picks from this array, so 0 sends 男 and 1 sends
                // 女.
                final String[] sexes = {"男", "女"};
                new AlertDialog.Builder(mContext)
                        .setTitle("性别")
                        .setItems(sexes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the sex comes from the dialog; the other fields are re-sent
                                // exactly as they are shown.
                                save("", text(mTvName), sexes[which], text(mTvBirthday), text(mTvAddress), text(mTvAbout));
                            }
                        })
                        .show();
                break;
            case R.id.ll_birthday:
                // The picker opens on today's date, not on the birthday currently shown.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months start at 0, so month + 1 is needed, and both parts are
                        // padded to two digits; for example month 2 and day 5 end as -03-05 after
                        // the year.
                        String birthday = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day);
                        save("", text(mTvName), text(mTvSex), birthday, text(mTvAddress), text(mTvAbout));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.ll_about:
                // 简介在 UserAboutActivity 里编辑，确定后以 "about" 返回
                $startActivityForResult(UserAboutActivity.class, null, REQUEST_CODE_ABOUT);
                break;
        }
    }

    /**
     * 输入框对话框，确定后提交昵称或地区
     */
    private void showInputDialog(String title, final TextView field) {
        // Prefilled with the current value, so confirming without edits re-sends it unchanged.
        final EditText editText = new EditText(mContext);
        editText.setText(field.getText());
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so a value of only spaces is sent as an empty string.
                        String value = editText.getText().toString().trim();
                        // Compared by identity. Only mTvName fills the name slot; every other
                        // field, which here can only be mTvAddress, fills the address slot.
                        if (field == mTvName) {
                            save("", value, text(mTvSex), text(mTvBirthday), text(mTvAddress), text(mTvAbout));
                        } else {
                            save("", text(mTvName), text(mTvSex), text(mTvBirthday), value, text(mTvAbout));
                        }
                    }
                })
                .show();
    }

    private static String text(TextView textView) {
        // Returns whatever the row currently displays, and that text is what save re-sends.
        return textView.getText().toString();
    }

    /**
     * 提交全部资料。presenter 按位置原样转给 UserInfoModelImpl.upDataUsetInfoData(path, name, text,
     * birthday, sex, address)，所以按这个顺序传（presenter 的参数名不对应）。头像没改时 path 为 ""
     */
    private void save(String path, String name, String sex, String birthday, String address, String about) {
        // For example, choosing 女 puts it fifth here, and the about text from the screen goes
        // third.
        mUserInfoPresenter.upDataUserInfo(path, name, about, birthday, sex, address);
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        // Runs only after the permission request from onClick succeeds; the pick comes back to
        // onActivityResult with REQUEST_CODE_CHOOSE.
        Album.startAlbum(this, REQUEST_CODE_CHOOSE, 1, ContextCompat.getColor(this, R.color.primary),
                ContextCompat.getColor(this, R.color.BLACK));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a backed-out about editor saves nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Only the first returned path is used, and it is uploaded together with the other
            // fields as they are shown.
            String path = Album.parseResult(data).get(0);
            save(path, text(mTvName), text(mTvSex), text(mTvBirthday), text(mTvAddress), text(mTvAbout));
        } else if (requestCode == REQUEST_CODE_ABOUT) {
            // If the result carries no about extra, getStringExtra gives null and that null is
            // passed on to save.
            save("", text(mTvName), text(mTvSex), text(mTvBirthday), text(mTvAddress), data.getStringExtra("about"));
        }
    }

    @Override
    public void onNetChange(int netType) {

    }

    @Override
    public void loadSucceed(UserInfo userInfo) {
        // Only the first entry of the returned list is shown; sex and icon are not set here but
        // through their own callbacks.
        UserInfo.DataBean data = userInfo.getData().get(0);
        mTvName.setText(data.getUsername());
        mTvBirthday.setText(data.getBirthday());
        mTvAddress.setText(data.getAddress());
        mTvAbout.setText(data.getText());
        mTvPhone.setText(data.getPhone());
    }

    @Override
    public void loadFailed() {

    }

    @Override
    public void isUserInfoIconResponseSucceed(String icon) {
        // The image is cropped to a circle, and the launcher icon shows while it loads.
        Glide.with(mContext).load(icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher))
                .into(mIvIcon);
    }

    @Override
    public void isNoUserInfoIconResponseSucceed() {
        // When there is no icon on the server, the launcher icon is shown, circle-cropped like a
        // real one.
        Glide.with(mContext).load(R.mipmap.ic_launcher)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvIcon);
    }

    @Override
    public void isUserInfoSexResponseSucceed(String sex) {
        mTvSex.setText(sex);
    }

    @Override
    public void showProgressDialog(String msg) {
        // Shows msg in the custom centred toast layout; hideProgressDialog later replaces the text
        // and hides it.
        mInstance.initToast(mContext, R.layout.toast_center, msg);
    }

    /**
     * 显示结果文字一秒后关闭
     */
    @Override
    public void hideProgressDialog(String msg) {
        mInstance.setTextMsg(msg);
        // Each call posts its own one-second hide.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInstance.hide();
            }
        }, 1000);
    }
}
