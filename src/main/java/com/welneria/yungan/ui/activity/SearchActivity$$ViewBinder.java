/*
 * Binds the search screen's input field, cancel text, clear icon and result list by id, and
 * attaches a debouncing click listener to both the cancel text and the clear icon. Each listener
 * passes the tapped view to the same onViewClicked(View), which tells the two apart by id. Every
 * lookup is required, so a missing id fails binding.
 */
package com.welneria.yungan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mEdContent = finder.castView(finder.findRequiredView(source, R.id.ed_content, "field 'mEdContent'"), R.id.ed_content, "field 'mEdContent'");
    View view;
    // The view found here is both the field and the click target, so one lookup covers both.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clean, "field 'mIvClean' and method 'onViewClicked'");
    target.mIvClean = finder.castView(view, R.id.iv_clean, "field 'mIvClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mEdContent = null;
    target.mTvCancel = null;
    // Only the fields are cleared; both click listeners stay attached.
    target.mIvClean = null;
    target.mRecyclerView = null;
  }
}
