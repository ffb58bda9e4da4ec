/*
 * Fills ShopFragment's web view and progress bar fields with the views whose ids match inside
 * source, and nulls them on unbind so no stale views stay referenced.
 */
package com.welneria.yungan.ui.fragment;


import com.welneria.yungan.R;

public class ShopFragment$$ViewBinder<T extends com.welneria.yungan.ui.fragment.ShopFragment> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * Each missing id fails the bind; castView converts the found view to the field's type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    target.mProgressbar = finder.castView(finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'"), R.id.progressbar, "field 'mProgressbar'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mProgressbar = null;
  }
}
