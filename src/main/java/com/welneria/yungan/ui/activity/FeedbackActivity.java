/*
 * Shows a two-tab feedback screen, one tab for submitting feedback and one for official replies.
 * initData hands the paired title and fragment arrays to FeedbackTabAdapter, sets the adapter on
 * the ViewPager and links the TabLayout to it. As a result, each tab label and its page come from
 * the same array index. Leaving through back or the return icon also hides the shared ToastUtils
 * toast.
 */
package com.welneria.yungan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.ui.adapter.FeedbackTabAdapter;
import com.welneria.yungan.ui.fragment.FeedbackFragment;
import com.welneria.yungan.ui.fragment.RevertFragment;
import com.welneria.yungan.widget.ToastUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * mTitle[i] labels mFragments[i], so both arrays must keep the same length and order.
     */
    private String[] mTitle = {"提交反馈", "官方回复"};
    /**
     * The fragments are created once per activity instance, as field initializers.
     */
    private Fragment[] mFragments = {new FeedbackFragment(), new RevertFragment()};
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getContenId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ToastUtils.getInstance().hide();
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("意见反馈");
    }

    @Override
    protected void initData() {
        super.initData();
        FeedbackTabAdapter adapter = new FeedbackTabAdapter(getSupportFragmentManager(), mTitle, mFragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager); //将TabLayout和ViewPager关联起来。
    }

    @OnClick({R.id.iv_return})
    public void onViewClicked() {
        onBackPressed();
    }
}
