/*
 * Binds a SmallIconAdViewHolder's title and icon to the views with ids tv_ad_title and iv_ad_icon
 * and nulls both on unbind. The lookup searches only within source, so the same ids used by other
 * holders' layouts do not clash.
 */
package com.welneria.yungan.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class NewContentAdapter$SmallIconAdViewHolder$$ViewBinder<T extends NewContentAdapter.SmallIconAdViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvAdTitle = finder.castView(finder.findRequiredView(source, R.id.tv_ad_title, "field 'mTvAdTitle'"), R.id.tv_ad_title, "field 'mTvAdTitle'");
        target.mIvAdIcon = finder.castView(finder.findRequiredView(source, R.id.iv_ad_icon, "field 'mIvAdIcon'"), R.id.iv_ad_icon, "field 'mIvAdIcon'");
    }

    @Override public void unbind(T target) {
        target.mTvAdTitle = null;
        target.mIvAdIcon = null;
    }
}
