/*
 * Butter Knife binder for BlacklistActivity. bind finds and casts the title, list and empty-state
 * views into the activity's fields, and a missing id throws. It attaches a debouncing back click
 * that calls onViewClicked. unbind nulls only those three fields.
 */
package com.welneria.yungan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class BlacklistActivity$$ViewBinder<T extends BlacklistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_blacklist, "field 'mTvNoBlacklist'");
    target.mTvNoBlacklist = finder.castView(view, R.id.tv_no_blacklist, "field 'mTvNoBlacklist'");
    // The back view is only given a listener, not stored, which is why unbind does not touch it.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvNoBlacklist = null;
  }
}
