/*
 * Serves a fixed set of already-built fragments to a ViewPager, and takes the tab title for each
 * index from a parallel array.
 */
package com.welneria.yungan.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 反馈页的两个标签：提交反馈、官方回复。标题和页面按下标一一对应
 */
public class FeedbackTabAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;
    private final Fragment[] mFragments;

    public FeedbackTabAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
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
        // The count follows fragments, so titles must be at least as long, or getPageTitle throws
        // ArrayIndexOutOfBoundsException for the extra pages.
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
