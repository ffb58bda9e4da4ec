/*
 * Binds a ContentTextViewHolder's single text field to the view with id tv_content_text in source,
 * failing with that field's name if it is missing, and clears the field on unbind.
 */
package com.welneria.yungan.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class NewContentAdapter$ContentTextViewHolder$$ViewBinder<T extends NewContentAdapter.ContentTextViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvContentText = finder.castView(finder.findRequiredView(source, R.id.tv_content_text, "field 'mTvContentText'"), R.id.tv_content_text, "field 'mTvContentText'");
    }

    @Override public void unbind(T target) {
        target.mTvContentText = null;
    }
}
