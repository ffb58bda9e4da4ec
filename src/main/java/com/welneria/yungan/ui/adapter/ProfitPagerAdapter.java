/*
 * Reuses FeedbackTabAdapter unchanged, so the page and title rules are the same as there.
 */
package com.welneria.yungan.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 收益明细的三个标签：本日、本周、本月。标题和页面按下标一一对应，与反馈页的标签相同
 */
public class ProfitPagerAdapter extends FeedbackTabAdapter {

    public ProfitPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm, titles, fragments);
    }
}
