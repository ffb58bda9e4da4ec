/*
 * Binds a StatementViewHolder's one text field to the view with id tv_statement in source, failing
 * with the field's name when it is absent, and nulls the field on unbind.
 */
package com.welneria.yungan.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class NewContentAdapter$StatementViewHolder$$ViewBinder<T extends NewContentAdapter.StatementViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvStatement = finder.castView(finder.findRequiredView(source, R.id.tv_statement, "field 'mTvStatement'"), R.id.tv_statement, "field 'mTvStatement'");
    }

    @Override public void unbind(T target) {
        target.mTvStatement = null;
    }
}
