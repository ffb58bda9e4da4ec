/*
 * Butter Knife binder for ADActivity. bind looks up each required view in the source by id, casts
 * it, and stores it in the activity's fields; a missing id makes findRequiredView throw. It also
 * wires the back arrow to onViewClicked. unbind nulls the stored fields again.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;
import com.welneria.yungan.view.FloatView;

public class ADActivity$$ViewBinder<T extends ADActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.float_view, "field 'mFloatView'");
    target.mFloatView = finder.castView(view, R.id.float_view, "field 'mFloatView'");
    // iv_return is not kept in a field; only its click listener is attached, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until the main loop re-enables it, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears only the view references so the activity no longer holds them; listeners set in bind
   * stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mWebView = null;
    target.mProgressbar = null;
    target.mIvSearch = null;
    target.mFloatView = null;
  }
}
