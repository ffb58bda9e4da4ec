/*
 * Finds the view with id recycler_view in the source, casts it to the fragment's RecyclerView
 * field and stores it, failing if the view is absent; unbind sets the field back to null.
 */
package com.welneria.yungan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class YieldRecordmonthFragment$$ViewBinder<T extends YieldRecordmonthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
