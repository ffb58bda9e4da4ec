/*
 * Binds the header row's five views: the image shown when there are no comments, the text the
 * comment icon scrolls to, the banner image, the ad block and the container that receives the
 * native ad. Each is found by id in source and cast to its field's type, and unbind nulls all
 * five.
 */
package com.welneria.yungan.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NewContentAdapter$ViewHolder$$ViewBinder<T extends NewContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvShafa = finder.castView(finder.findRequiredView(source, R.id.iv_shafa, "field 'mIvShafa'"), R.id.iv_shafa, "field 'mIvShafa'");
        target.mTvText = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'"), R.id.tv_text, "field 'mTvText'");
        target.mIvADIcon = finder.castView(finder.findRequiredView(source, R.id.iv_ad_icon, "field 'mIvADIcon'"), R.id.iv_ad_icon, "field 'mIvADIcon'");
        target.mLlADLayout = finder.castView(finder.findRequiredView(source, R.id.ll_ad_layout, "field 'mLlADLayout'"), R.id.ll_ad_layout, "field 'mLlADLayout'");
        // container is typed as a plain ViewGroup, so any layout class under this id passes the
        // cast.
        target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    }

    @Override public void unbind(T target) {
        target.mIvShafa = null;
        target.mTvText = null;
        target.mIvADIcon = null;
        target.mLlADLayout = null;
        target.container = null;
    }
}
