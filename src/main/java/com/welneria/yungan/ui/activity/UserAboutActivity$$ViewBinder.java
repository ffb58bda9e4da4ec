/*
 * Binds the edit-intro screen's four views into UserAboutActivity fields. iv_return and publish
 * also get debouncing listeners that call target.onViewClicked, which tells them apart by id. Each
 * lookup is required, so a missing id fails at bind time, and unbind clears all four fields.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class UserAboutActivity$$ViewBinder<T extends com.welneria.yungan.ui.activity.UserAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = finder.castView(view, R.id.publish, "field 'mPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_about, "field 'mEdAbout'");
    target.mEdAbout = finder.castView(view, R.id.ed_about, "field 'mEdAbout'");
  }

  /**
   * Only the fields are cleared; the listeners stay on iv_return and publish.
   */
  @Override
  public void unbind(T target) {
    target.mIvReturn = null;
    target.mTvTitle = null;
    target.mPublish = null;
    target.mEdAbout = null;
  }
}
