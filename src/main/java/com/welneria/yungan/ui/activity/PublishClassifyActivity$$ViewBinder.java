/*
 * Wires PublishClassifyActivity's toolbar views and recycler view to their fields by id, failing
 * with the quoted description when one is missing. The return icon is bound both to a field and to
 * onViewClicked. unbind clears every field but leaves the click listener on the view.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class PublishClassifyActivity$$ViewBinder<T extends com.welneria.yungan.ui.activity.PublishClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.publish, "field 'mPublish'");
    target.mPublish = finder.castView(view, R.id.publish, "field 'mPublish'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mIvReturn = null;
    target.mTvTitle = null;
    target.mPublish = null;
    target.mIvSearch = null;
    target.mRlToolbar = null;
    target.mRecyclerView = null;
  }
}
