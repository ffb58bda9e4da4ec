/*
 * Wires the recycler view and refresh layout of a BaseVideoContentFragment's layout into its
 * fields by resource id, failing with the field's name when a view is missing. On unbind it nulls
 * both fields, so the fragment stops holding the view tree.
 */
package com.welneria.yungan.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseVideoContentFragment$$ViewBinder<T extends BaseVideoContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
