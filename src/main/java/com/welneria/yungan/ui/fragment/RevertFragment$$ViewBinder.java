/*
 * Fills RevertFragment's list and hint fields with the views whose ids match inside source, and
 * nulls them on unbind so the fragment keeps no stale views.
 */
package com.welneria.yungan.ui.fragment;


import com.welneria.yungan.R;

public class RevertFragment$$ViewBinder<T extends com.welneria.yungan.ui.fragment.RevertFragment> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails on a missing id, and castView converts the found view to the field's
   * type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvHint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'"), R.id.tv_hint, "field 'mTvHint'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mTvHint = null;
  }
}
