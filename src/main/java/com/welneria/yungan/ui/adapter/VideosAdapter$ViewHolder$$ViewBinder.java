/*
 * Fills the five view fields of a VideosAdapter.ViewHolder from a row view and clears them again.
 * bind looks up each id in source through the finder, which fails with the quoted field name if
 * the layout lacks that id, and then casts the view to the field's type. unbind sets the same five
 * fields to null so the holder stops pointing at the row's views.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class VideosAdapter$ViewHolder$$ViewBinder<T extends VideosAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_video_title, "field 'mTvVideoTitle'");
    target.mTvVideoTitle = finder.castView(view, R.id.tv_video_title, "field 'mTvVideoTitle'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.iv_video_icon, "field 'mIvVideoIcon'");
    target.mIvVideoIcon = finder.castView(view, R.id.iv_video_icon, "field 'mIvVideoIcon'");
    view = finder.findRequiredView(source, R.id.ll_shielding, "field 'mLlShielding'");
    target.mLlShielding = finder.castView(view, R.id.ll_shielding, "field 'mLlShielding'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
  }

  @Override public void unbind(T target) {
    target.mTvVideoTitle = null;
    target.tv_id = null;
    target.mIvVideoIcon = null;
    target.mLlShielding = null;
    target.mTvAuthor = null;
  }
}
