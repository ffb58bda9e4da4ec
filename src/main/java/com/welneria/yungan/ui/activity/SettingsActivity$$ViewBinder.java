/*
 * Binds the settings screen's views into SettingsActivity fields and sends its taps to one click
 * handler. bind looks up each required id in source, casts it into the matching target field, and
 * for clickable ids adds a debouncing listener that calls target.onViewClicked. Nine ids fill
 * fields and seven get listeners; iv_return and tv_blacklist are listener-only. unbind clears the
 * nine fields afterwards.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class SettingsActivity$$ViewBinder<T extends com.welneria.yungan.ui.activity.SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below applies to the view
    // found just before it.
    View view;
    // If the id is missing from the inflated layout, ButterKnife throws an error that includes
    // this description text, so binding fails at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_info, "field 'mTvUserInfo' and method 'onViewClicked'");
    target.mTvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'mTvUserInfo'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished dispatching, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to the same method, which then tells them apart by view
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_password, "field 'mTvChangePassword' and method 'onViewClicked'");
    target.mTvChangePassword = finder.castView(view, R.id.tv_change_password, "field 'mTvChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "field 'mRlClearCache' and method 'onViewClicked'");
    target.mRlClearCache = finder.castView(view, R.id.rl_clear_cache, "field 'mRlClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_versions, "field 'mTvVersions'");
    target.mTvVersions = finder.castView(view, R.id.tv_versions, "field 'mTvVersions'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_quit_login, "field 'mBtnQuitLogin' and method 'onViewClicked'");
    target.mBtnQuitLogin = finder.castView(view, R.id.btn_quit_login, "field 'mBtnQuitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize'");
    target.mTvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'mTvCacheSize'");
    view = finder.findRequiredView(source, R.id.bannerContainer, "field 'mBannerContainer'");
    target.mBannerContainer = finder.castView(view, R.id.bannerContainer, "field 'mBannerContainer'");
    // With a method binding only, no field holds this view; only its listener keeps the click
    // routed.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_blacklist, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the nine fields are cleared; the listeners set in bind stay on the views and still point
   * at target.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvUserInfo = null;
    target.mTvChangePassword = null;
    target.mRlClearCache = null;
    target.mTvVersions = null;
    target.mTvAgreement = null;
    target.mBtnQuitLogin = null;
    target.mTvCacheSize = null;
    target.mBannerContainer = null;
  }
}
