/*
 * Looks up the view with id iv_ad_icon in source, casts it to the holder's ImageView field and
 * stores it on bind, then nulls that field on unbind so the holder no longer references the view.
 */
package com.welneria.yungan.ui.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class NewContentAdapter$BannerAdViewHolder$$ViewBinder<T extends NewContentAdapter.BannerAdViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvAdIcon = finder.castView(finder.findRequiredView(source, R.id.iv_ad_icon, "field 'mIvAdIcon'"), R.id.iv_ad_icon, "field 'mIvAdIcon'");
    }

    @Override public void unbind(T target) {
        target.mIvAdIcon = null;
    }
}
