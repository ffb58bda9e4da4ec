/*
 * Shows profit details as three pages (today, this week and this month) in a ViewPager, with a
 * TabLayout bound to it and a return icon that acts as back. initView sets the title and initData
 * fills the pager.
 */
package com.welneria.yungan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.ui.adapter.ProfitPagerAdapter;
import com.welneria.yungan.ui.fragment.YieldRecordDayFragment;
import com.welneria.yungan.ui.fragment.YieldRecordWeekFragment;
import com.welneria.yungan.ui.fragment.YieldRecordmonthFragment;

public class ProfitAvtivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Titles and fragments are paired by index, so both arrays must keep the same order and
     * length.
     */
    private String[] mTitle = {"本日", "本周", "本月"};
    private Fragment[] mFragments = new Fragment[]{
      new YieldRecordDayFragment(),
      new YieldRecordWeekFragment(),
      new YieldRecordmonthFragment()
    };

    @Override
    protected int getContenId() {
        return R.layout.activity_profit;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("收益明细");
    }

    /**
     * 当网络改变的时候
     *
     * @param type 网络的类型
     */
    @Override
    public void onNetChange(int type) {

    }

    @Override
    protected void initData() {
        super.initData();
        ProfitPagerAdapter adapter = new ProfitPagerAdapter(getSupportFragmentManager(), mTitle, mFragments);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        onBackPressed();
    }
}
