/*
 * Caches one Fragment per bottom-tab id in a process-wide SparseArray, so switching tabs reuses
 * the same page. getFragment returns the cached page unless it is missing or its lifecycle has
 * reached DESTROYED. In that case it builds a new page, gives it the visibility and banner
 * arguments and stores it under the same id. Arguments are set only on creation, so later
 * visibility or banner values never reach a page that is still cached.
 */
package com.welneria.yungan.utils;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.welneria.yungan.R;
import com.welneria.yungan.ui.fragment.HomeFragment;
import com.welneria.yungan.ui.fragment.ShopFragment;
import com.welneria.yungan.ui.fragment.UserFragment;
import com.welneria.yungan.ui.fragment.VideoFragment;
import com.welneria.yungan.ui.fragment.WuliFragment;

/**
 * 底部标签对应的页面，每个标签只创建一次（主页面重建后，已销毁的页面重新创建）
 */
public class FragmentUtil {
    private static final FragmentUtil INSTANCE = new FragmentUtil();
    private final SparseArray<Fragment> mFragments = new SparseArray<>();

    private FragmentUtil() {
    }

    public static FragmentUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @param tabId      底部标签id
     * @param visibility 为0时隐藏商城、钱包等内容
     * @param banner     我的页面的banner地址
     */
    public Fragment getFragment(int tabId, int visibility, String banner) {
        Fragment fragment = mFragments.get(tabId);
        // A page destroyed along with its host activity is replaced instead of being returned
        // again.
        if (fragment == null || fragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            if (tabId == R.id.tabbar_video) {
                fragment = new VideoFragment();
            } else if (tabId == R.id.tabbar_wuli) {
                fragment = new WuliFragment();
            } else if (tabId == R.id.tabbar_shop) {
                fragment = new ShopFragment();
            } else if (tabId == R.id.tabbar_user) {
                fragment = new UserFragment();
            } else {
                // Any id not matched above, including the home tab, gets a HomeFragment.
                fragment = new HomeFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("visibility", visibility);
            bundle.putString("banner", banner);
            fragment.setArguments(bundle);
            mFragments.put(tabId, fragment);
        }
        return fragment;
    }
}
