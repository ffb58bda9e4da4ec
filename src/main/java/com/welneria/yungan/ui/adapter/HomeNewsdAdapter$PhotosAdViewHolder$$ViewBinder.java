/*
 * Connects PhotosAdViewHolder's title, three image fields and shielding area to their row views on
 * bind, and sets all five back to null on unbind.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class HomeNewsdAdapter$PhotosAdViewHolder$$ViewBinder<T extends HomeNewsdAdapter.PhotosAdViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_ad_title, "field 'mTvAdTitle'");
        target.mTvAdTitle = finder.castView(view, R.id.tv_ad_title, "field 'mTvAdTitle'");
        // The icons map one to one, iv_ad_icon1 to mIvAdIcon1 and so on. onBindViewHolder loads
        // its url1, url2 and url3 into them in that order, so swapping ids here changes which
        // picture shows where.
        view = finder.findRequiredView(source, R.id.iv_ad_icon1, "field 'mIvAdIcon1'");
        target.mIvAdIcon1 = finder.castView(view, R.id.iv_ad_icon1, "field 'mIvAdIcon1'");
        view = finder.findRequiredView(source, R.id.iv_ad_icon2, "field 'mIvAdIcon2'");
        target.mIvAdIcon2 = finder.castView(view, R.id.iv_ad_icon2, "field 'mIvAdIcon2'");
        view = finder.findRequiredView(source, R.id.iv_ad_icon3, "field 'mIvAdIcon3'");
        target.mIvAdIcon3 = finder.castView(view, R.id.iv_ad_icon3, "field 'mIvAdIcon3'");
        view = finder.findRequiredView(source, R.id.ll_shielding, "field 'mLlShielding'");
        target.mLlShielding = finder.castView(view, R.id.ll_shielding, "field 'mLlShielding'");
    }

    /**
     * Clears all five fields bind assigned, including the three icons.
     */
    @Override
    public void unbind(T target) {
        target.mTvAdTitle = null;
        target.mIvAdIcon1 = null;
        target.mIvAdIcon2 = null;
        target.mIvAdIcon3 = null;
        target.mLlShielding = null;
    }
}
