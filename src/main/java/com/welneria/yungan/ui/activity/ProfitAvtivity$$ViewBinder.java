/*
 * Wires ProfitAvtivity's title, tab layout and view pager fields to their views by id, failing
 * with the quoted description when one is absent, and sends clicks on the return icon to
 * onViewClicked.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class ProfitAvtivity$$ViewBinder<T extends com.welneria.yungan.ui.activity.ProfitAvtivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the three fields are cleared; the return icon is never kept in a field.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
