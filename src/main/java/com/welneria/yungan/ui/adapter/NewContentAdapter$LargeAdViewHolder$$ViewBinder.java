/*
 * Binds a LargeAdViewHolder's title text and icon to the views with ids tv_ad_title and iv_ad_icon
 * in source, each lookup failing with its field's name when the view is absent, and nulls both
 * fields on unbind so the holder drops the views.
 */
package com.welneria.yungan.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class NewContentAdapter$LargeAdViewHolder$$ViewBinder<T extends NewContentAdapter.LargeAdViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvAdTitle = finder.castView(finder.findRequiredView(source, R.id.tv_ad_title, "field 'mTvAdTitle'"), R.id.tv_ad_title, "field 'mTvAdTitle'");
        target.mIvAdIcon = finder.castView(finder.findRequiredView(source, R.id.iv_ad_icon, "field 'mIvAdIcon'"), R.id.iv_ad_icon, "field 'mIvAdIcon'");
    }

    @Override public void unbind(T target) {
        target.mTvAdTitle = null;
        target.mIvAdIcon = null;
    }
}
