/*
 * Binds the today-earnings screen's views into TodayGoldActivity fields and sends three buttons to
 * its click handler. bind looks up each required id in source and casts eight of them into target
 * fields. It gives iv_return, tv_go_to_wallet and bin_login debouncing listeners that call
 * target.onViewClicked; those three are listener-only, with no field. unbind clears the eight
 * fields.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class TodayGoldActivity$$ViewBinder<T extends com.welneria.yungan.ui.activity.TodayGoldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so each listener below goes on the view looked up just
    // before it.
    View view;
    // A missing id makes ButterKnife throw with this description text, so a layout without the
    // view fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_no_read, "field 'mRlNoRead'");
    target.mRlNoRead = finder.castView(view, R.id.rl_no_read, "field 'mRlNoRead'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_record, "field 'mRecyclerViewRecord'");
    target.mRecyclerViewRecord = finder.castView(view, R.id.recycler_view_record, "field 'mRecyclerViewRecord'");
    view = finder.findRequiredView(source, R.id.tv_all_gold_count, "field 'mTvAllGoldCount'");
    target.mTvAllGoldCount = finder.castView(view, R.id.tv_all_gold_count, "field 'mTvAllGoldCount'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'mRlLayout'");
    target.mRlLayout = finder.castView(view, R.id.rl_layout, "field 'mRlLayout'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'mLlLayout'");
    target.mLlLayout = finder.castView(view, R.id.ll_layout, "field 'mLlLayout'");
    // This view is only needed for its click, so the listener is the only thing that keeps it
    // routed to the activity.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    // Debouncing drops a repeat click that arrives before the previous one finishes dispatching,
    // so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_to_wallet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bin_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the eight fields are cleared; the three click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mRlNoRead = null;
    target.mRecyclerView = null;
    target.mRecyclerViewRecord = null;
    target.mTvAllGoldCount = null;
    target.mRlLayout = null;
    target.mTvText = null;
    target.mLlLayout = null;
  }
}
