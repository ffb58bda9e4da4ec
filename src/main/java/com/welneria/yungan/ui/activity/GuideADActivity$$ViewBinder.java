/*
 * Assigns GuideADActivity's six splash-screen view fields from the source by id and casts each to
 * its declared type. The skip text is the only clickable view, and its debouncing listener calls
 * the target's no-argument onViewClicked. The ad container and skip view found here are later
 * handed to the splash ad, so bind must complete before the ad is fetched. unbind nulls all six
 * fields.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class GuideADActivity$$ViewBinder<T extends GuideADActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ad_icon, "field 'mIvAdIcon'");
    target.mIvAdIcon = finder.castView(view, R.id.iv_ad_icon, "field 'mIvAdIcon'");
    view = finder.findRequiredView(source, R.id.splash_container, "field 'mSplashContainer'");
    target.mSplashContainer = finder.castView(view, R.id.splash_container, "field 'mSplashContainer'");
    view = finder.findRequiredView(source, R.id.skip_view, "field 'mSkipView'");
    target.mSkipView = finder.castView(view, R.id.skip_view, "field 'mSkipView'");
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'mTvPass' and method 'onViewClicked'");
    target.mTvPass = finder.castView(view, R.id.tv_pass, "field 'mTvPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_splash_ad, "field 'mRlSplashAd'");
    target.mRlSplashAd = finder.castView(view, R.id.rl_splash_ad, "field 'mRlSplashAd'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'mLlLayout'");
    target.mLlLayout = finder.castView(view, R.id.ll_layout, "field 'mLlLayout'");
  }

  @Override public void unbind(T target) {
    target.mIvAdIcon = null;
    target.mSplashContainer = null;
    target.mSkipView = null;
    target.mTvPass = null;
    target.mRlSplashAd = null;
    target.mLlLayout = null;
  }
}
