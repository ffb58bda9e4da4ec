/*
 * Points the ad row holder's mContainer at the bannerContainer view, cast to the field's ViewGroup
 * type, and nulls it on unbind. A layout without that id fails at bind.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class HomeNewsdAdapter$ViewHolder$$ViewBinder<T extends HomeNewsdAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bannerContainer, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.bannerContainer, "field 'mContainer'");
    }

    @Override
    public void unbind(T target) {
        target.mContainer = null;
    }
}
