/*
 * Connects HomeFragment to its layout. bind looks up the pager, the tab strip, the search icon,
 * the publish row and a second search image by id, and stores each in its field. unbind nulls all
 * five.
 */
package com.welneria.yungan.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class HomeFragment$$ViewBinder<T extends com.welneria.yungan.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an id is absent, so every one of
        // these views must be in the layout.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        // The search icon and the publish row also forward clicks, through a debouncing listener
        // that ignores rapid repeats, to onViewClicked, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_publish, "field 'mLlPublish' and method 'onViewClicked'");
        target.mLlPublish = finder.castView(view, R.id.ll_publish, "field 'mLlPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The second search image gets a field but no click handler, so taps on it are not handled
        // here.
        view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
        target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mSearch = null;
        target.mLlPublish = null;
        target.mIvSearch = null;
    }
}
