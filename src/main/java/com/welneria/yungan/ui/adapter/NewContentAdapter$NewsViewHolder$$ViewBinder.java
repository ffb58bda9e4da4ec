/*
 * Fills a NewsViewHolder's title, icon and time fields from source during ButterKnife.bind and
 * nulls them on unbind. onBindViewHolder then writes the entry's title and issue text into these
 * views and loads its image into the icon.
 */
package com.welneria.yungan.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class NewContentAdapter$NewsViewHolder$$ViewBinder<T extends NewContentAdapter.NewsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The three lookups are independent, and any one missing id stops the bind with an error
        // naming its field.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mIvNewIcon = finder.castView(finder.findRequiredView(source, R.id.iv_new_icon, "field 'mIvNewIcon'"), R.id.iv_new_icon, "field 'mIvNewIcon'");
        target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    }

    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mIvNewIcon = null;
        target.mTvTime = null;
    }
}
