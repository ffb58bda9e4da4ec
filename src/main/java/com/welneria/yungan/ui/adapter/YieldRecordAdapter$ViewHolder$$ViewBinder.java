/*
 * Copies the withdrawal-row views into a YieldRecordAdapter.ViewHolder and clears them again. bind
 * looks up each view by id in source, casts it to the field's declared type and stores it. unbind
 * sets the same fields to null, so bind must run before any field is read.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class YieldRecordAdapter$ViewHolder$$ViewBinder<T extends YieldRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, so a row layout missing any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_return_right, "field 'mIvReturnRight'");
        target.mIvReturnRight = finder.castView(view, R.id.iv_return_right, "field 'mIvReturnRight'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
        target.mTvMsg = finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_state, "field 'mTvWithdrawState'");
        target.mTvWithdrawState = finder.castView(view, R.id.tv_withdraw_state, "field 'mTvWithdrawState'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the row's views be released together with the holder.
        target.mTvTitle = null;
        target.mIvReturnRight = null;
        target.mTvMsg = null;
        target.mTvTime = null;
        target.mTvPrice = null;
        target.mTvWithdrawState = null;
    }
}
