/*
 * Connects SmallIconAdViewHolder's title, image and shielding fields to tv_ad_title, iv_ad_icon
 * and ll_shielding on bind, and nulls all three on unbind.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class HomeNewsdAdapter$SmallIconAdViewHolder$$ViewBinder<T extends HomeNewsdAdapter.SmallIconAdViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails at bind if its id is absent or its view does not cast to the
        // field type. The quoted description identifies the field in that failure.
        view = finder.findRequiredView(source, R.id.tv_ad_title, "field 'mTvAdTitle'");
        target.mTvAdTitle = finder.castView(view, R.id.tv_ad_title, "field 'mTvAdTitle'");
        view = finder.findRequiredView(source, R.id.iv_ad_icon, "field 'mIvAdIcon'");
        target.mIvAdIcon = finder.castView(view, R.id.iv_ad_icon, "field 'mIvAdIcon'");
        view = finder.findRequiredView(source, R.id.ll_shielding, "field 'mLlShielding'");
        target.mLlShielding = finder.castView(view, R.id.ll_shielding, "field 'mLlShielding'");
    }

    @Override
    public void unbind(T target) {
        target.mTvAdTitle = null;
        target.mIvAdIcon = null;
        target.mLlShielding = null;
    }
}
