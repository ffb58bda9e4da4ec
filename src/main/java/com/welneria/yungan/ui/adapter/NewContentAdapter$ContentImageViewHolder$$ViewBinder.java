/*
 * Binds a ContentImageViewHolder's single image field to the view with id iv_content_image in
 * source, failing with that field's name if the view is missing, and clears the field on unbind.
 */
package com.welneria.yungan.ui.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class NewContentAdapter$ContentImageViewHolder$$ViewBinder<T extends NewContentAdapter.ContentImageViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvContentImage = finder.castView(finder.findRequiredView(source, R.id.iv_content_image, "field 'mIvContentImage'"), R.id.iv_content_image, "field 'mIvContentImage'");
    }

    @Override public void unbind(T target) {
        target.mIvContentImage = null;
    }
}
