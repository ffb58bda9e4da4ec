package com.welneria.yungan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class WuliAdapter$ADViewHolder$$ViewBinder<T extends WuliAdapter.ADViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container is required, so a layout without bannerContainer fails at bind time.
    view = finder.findRequiredView(source, R.id.bannerContainer, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.bannerContainer, "field 'mContainer'");
  }

  @Override public void unbind(T target) {
    target.mContainer = null;
  }
}
