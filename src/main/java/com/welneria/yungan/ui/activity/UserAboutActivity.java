/*
 * Edit-intro screen that returns text to the activity that opened it. initView shows the title and
 * a confirm button. Pressing publish puts the trimmed EditText text under the "about" extra as
 * RESULT_OK, and leaving with iv_return sends no result.
 */
package com.welneria.yungan.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;

/**
 * 编辑简介
 */
public class UserAboutActivity extends BaseActivity {
    @Bind(R.id.iv_return)
    ImageView mIvReturn;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.publish)
    TextView mPublish;
    @Bind(R.id.ed_about)
    EditText mEdAbout;

    @Override
    protected int getContenId() {
        return R.layout.activity_user_about;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title and publish views are made visible here; they are part of a shared header that
        // needs this call to show.
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("更改简介");
        mPublish.setVisibility(View.VISIBLE);
        mPublish.setText("确定");
    }

    @OnClick({R.id.iv_return, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.publish:
                Intent intent = new Intent();
                // The text is trimmed, so input made only of spaces comes back as an empty string.
                intent.putExtra("about", mEdAbout.getText().toString().trim());
                // Set before leaving so the caller receives it. Leaving by iv_return sets
                // nothing, and the caller gets the default RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }

    /**
     * Network-type changes are ignored on this screen.
     */
    @Override
    public void onNetChange(int netType) {

    }
}
