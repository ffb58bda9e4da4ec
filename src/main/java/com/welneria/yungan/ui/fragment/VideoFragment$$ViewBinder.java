/*
 * Connects a VideoFragment to its inflated views. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. For the search icon and the
 * publish layout it also installs a click listener that forwards to target.onViewClicked. unbind
 * clears the same four fields, so the fragment holds none of these views after it runs.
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

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for both clickable views, so each listener is attached to the exact
        // view whose field was just set.
        View view;
        target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        // The description string names both the field and the method, so a missing view fails with
        // a message that covers both bindings.
        view = finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
        // DebouncingOnClickListener filters taps that arrive in quick succession before calling
        // doClick, so a double tap does not open two screens or two popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_publish, "field 'mLlPublish' and method 'onViewClicked'");
        target.mLlPublish = finder.castView(view, R.id.ll_publish, "field 'mLlPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mSearch = null;
        target.mLlPublish = null;
    }
}
