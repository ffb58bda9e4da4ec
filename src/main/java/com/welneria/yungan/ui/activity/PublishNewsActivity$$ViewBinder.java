/*
 * Connects a PublishNewsActivity to its inflated layout. bind finds the title text, the list and
 * the refresh layout by id and casts each into the matching field. It also sends clicks on the
 * return icon to onViewClicked, and unbind clears the three fields again.
 */
package com.welneria.yungan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishNewsActivity$$ViewBinder<T extends PublishNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    // The return icon only gets a click handler and is kept in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
