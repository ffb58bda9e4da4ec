/*
 * Fills BannerAdViewHolder's one image field, mIvAdIcon, from the row view's iv_ad_icon on bind
 * and sets it back to null on unbind. A row layout without that id fails at bind, and the failure
 * message names the quoted field.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class HomeNewsdAdapter$BannerAdViewHolder$$ViewBinder<T extends HomeNewsdAdapter.BannerAdViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_ad_icon, "field 'mIvAdIcon'");
        target.mIvAdIcon = finder.castView(view, R.id.iv_ad_icon, "field 'mIvAdIcon'");
    }

    @Override
    public void unbind(T target) {
        target.mIvAdIcon = null;
    }
}
