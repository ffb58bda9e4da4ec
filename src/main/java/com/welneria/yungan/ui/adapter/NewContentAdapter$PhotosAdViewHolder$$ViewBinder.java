/*
 * Binds a PhotosAdViewHolder's title and its three image fields, iv_ad_icon1 to iv_ad_icon3, from
 * source and nulls all four on unbind. onBindViewHolder loads the first, second and third
 * comma-separated images of an entry into these three views, in that order.
 */
package com.welneria.yungan.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class NewContentAdapter$PhotosAdViewHolder$$ViewBinder<T extends NewContentAdapter.PhotosAdViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvAdTitle = finder.castView(finder.findRequiredView(source, R.id.tv_ad_title, "field 'mTvAdTitle'"), R.id.tv_ad_title, "field 'mTvAdTitle'");
        // Each icon has its own id, so a layout lacking any one of the three fails the bind.
        target.mIvAdIcon1 = finder.castView(finder.findRequiredView(source, R.id.iv_ad_icon1, "field 'mIvAdIcon1'"), R.id.iv_ad_icon1, "field 'mIvAdIcon1'");
        target.mIvAdIcon2 = finder.castView(finder.findRequiredView(source, R.id.iv_ad_icon2, "field 'mIvAdIcon2'"), R.id.iv_ad_icon2, "field 'mIvAdIcon2'");
        target.mIvAdIcon3 = finder.castView(finder.findRequiredView(source, R.id.iv_ad_icon3, "field 'mIvAdIcon3'"), R.id.iv_ad_icon3, "field 'mIvAdIcon3'");
    }

    @Override public void unbind(T target) {
        target.mTvAdTitle = null;
        target.mIvAdIcon1 = null;
        target.mIvAdIcon2 = null;
        target.mIvAdIcon3 = null;
    }
}
