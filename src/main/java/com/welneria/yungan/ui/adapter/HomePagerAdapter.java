/*
 * Builds one tab page per server category. Each fragment is created by reflection from the class
 * at the same index in infos and gets that category's id, its tab index and a visibility flag. The
 * flag is not passed in. On each pager update, startUpdate walks the activity's fragment tree to
 * find the fragment whose child FragmentManager is the one this adapter uses, then copies its
 * "visibility" argument. Pages built later therefore use that host's value.
 */
package com.welneria.yungan.ui.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.welneria.yungan.model.bean.FragmentInfo;
import com.welneria.yungan.model.bean.HomeTitleBean;

import java.util.List;

/**
 * 首页、视频页的分类标签。第 i 个标签由 infos 的第 i 个页面类创建，并带上参数：
 * "id" 分类id，"cache" 标签下标（新闻列表的缓存位置），"visibility" 持有这组标签的页面收到的开关
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFm;
    private final List<FragmentInfo> mInfos;
    private final List<HomeTitleBean.DataBean.ListBean> mTitles;
    private int mVisibility;

    /**
     * @param fm     持有标签页的页面的 getChildFragmentManager()
     * @param infos  页面类，个数不少于 titles
     * @param titles 服务器返回的分类
     */
    public HomePagerAdapter(FragmentManager fm, List<FragmentInfo> infos, List<HomeTitleBean.DataBean.ListBean> titles) {
        super(fm);
        mFm = fm;
        mInfos = infos;
        mTitles = titles;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // 创建标签页之前，从持有这组标签的页面（子 FragmentManager 的主人）的参数里取开关
        Context context = container.getContext();
        // Unwraps ContextWrapper layers until a FragmentActivity is found. If none is found, or no
        // host matches, mVisibility keeps its last value, which is 0 at first.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof FragmentActivity) {
            Fragment host = findHost(((FragmentActivity) context).getSupportFragmentManager());
            if (host != null && host.getArguments() != null) {
                mVisibility = host.getArguments().getInt("visibility");
            }
        }
    }

    /**
     * Depth-first search over added fragments and their children; it returns the first fragment
     * whose getChildFragmentManager() is mFm, or null.
     */
    private Fragment findHost(FragmentManager fm) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            FragmentManager child = fragment.getChildFragmentManager();
            if (child == mFm) {
                return fragment;
            }
            Fragment host = findHost(child);
            if (host != null) {
                return host;
            }
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        try {
            // The class needs a public no-argument constructor; otherwise the reflection error is
            // rethrown as IllegalStateException.
            fragment = (Fragment) mInfos.get(position).getFragment().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", mTitles.get(position).getId());
        bundle.putInt("cache", position);
        bundle.putInt("visibility", mVisibility);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows titles, so infos must have at least as many entries, or getItem fails
        // with an index error.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getName();
    }
}
