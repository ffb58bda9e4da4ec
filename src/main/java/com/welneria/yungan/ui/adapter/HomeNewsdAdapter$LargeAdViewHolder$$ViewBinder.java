/*
 * Connects LargeAdViewHolder's title, image and shielding fields to the row views with ids
 * tv_ad_title, iv_ad_icon and ll_shielding, and sets all three back to null in unbind so the
 * holder drops its view references.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class HomeNewsdAdapter$LargeAdViewHolder$$ViewBinder<T extends HomeNewsdAdapter.LargeAdViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup must find its id and cast to the field's declared type; the quoted string
        // names the field in the failure message.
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
