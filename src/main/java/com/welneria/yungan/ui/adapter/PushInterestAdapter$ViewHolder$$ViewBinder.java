/*
 * Implements ButterKnife's ViewBinder for PushInterestAdapter.ViewHolder. bind finds the interest
 * TextView and the state Switch by id and casts them into the holder's fields, failing through
 * findRequiredView if either is missing. unbind nulls both fields.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class PushInterestAdapter$ViewHolder$$ViewBinder<T extends PushInterestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_interest, "field 'mTvInterest'");
        target.mTvInterest = finder.castView(view, R.id.tv_interest, "field 'mTvInterest'");
        // castView must yield a Switch to match the declared type of mSwitchStoreState.
        view = finder.findRequiredView(source, R.id.switch_store_state, "field 'mSwitchStoreState'");
        target.mSwitchStoreState = finder.castView(view, R.id.switch_store_state, "field 'mSwitchStoreState'");
    }

    @Override
    public void unbind(T target) {
        target.mTvInterest = null;
        target.mSwitchStoreState = null;
    }
}
