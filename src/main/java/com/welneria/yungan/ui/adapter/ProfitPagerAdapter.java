package com.welneria.yungan.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 收益明细的三个标签：本日、本周、本月。标题和页面按下标一一对应
 */
public class ProfitPagerAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;
    private final Fragment[] mFragments;

    public ProfitPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
