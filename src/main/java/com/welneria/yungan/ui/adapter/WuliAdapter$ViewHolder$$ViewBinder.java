package com.welneria.yungan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class WuliAdapter$ViewHolder$$ViewBinder<T extends WuliAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so gif_item must contain both ids or binding fails at once.
    view = finder.findRequiredView(source, R.id.tv_gif_image, "field 'mTvGifImage'");
    target.mTvGifImage = finder.castView(view, R.id.tv_gif_image, "field 'mTvGifImage'");
    view = finder.findRequiredView(source, R.id.tv_wuli_title, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_wuli_title, "field 'mTvText'");
  }

  @Override public void unbind(T target) {
    // Unbinding drops both view references.
    target.mTvGifImage = null;
    target.mTvText = null;
  }
}
