/*
 * Connects NewsViewHolder's four fields to the row views tv_title, iv_new_icon, tv_time and
 * ll_shielding on bind, and clears the same four on unbind.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class HomeNewsdAdapter$NewsViewHolder$$ViewBinder<T extends HomeNewsdAdapter.NewsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in field order, and each one must both find its id and cast to the field's
        // type. A missing view or a wrong type fails at that step, and the message carries the
        // quoted field description.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_new_icon, "field 'mIvNewIcon'");
        target.mIvNewIcon = finder.castView(view, R.id.iv_new_icon, "field 'mIvNewIcon'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.ll_shielding, "field 'mLlShielding'");
        target.mLlShielding = finder.castView(view, R.id.ll_shielding, "field 'mLlShielding'");
    }

    /**
     * Nulls exactly the fields bind set, so the holder no longer references the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mIvNewIcon = null;
        target.mTvTime = null;
        target.mLlShielding = null;
    }
}
