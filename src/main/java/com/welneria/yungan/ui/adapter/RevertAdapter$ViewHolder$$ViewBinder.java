/*
 * Fills and clears the three TextView fields of a RevertAdapter row holder: bind looks each one up
 * by id in source, and unbind sets the same fields back to null.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class RevertAdapter$ViewHolder$$ViewBinder<T extends RevertAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row view, and the quoted field name is
    // what that error reports.
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
  }

  @Override public void unbind(T target) {
    target.mTvText = null;
    target.mTvTime = null;
    target.mTvState = null;
  }
}
