/*
 * Looks up nine views by resource id in the source and stores each in the matching package-private
 * field of the fragment, then clears them all on unbind. Each field is filled in two steps:
 * findRequiredView finds the view and fails with the quoted field description if the id is absent,
 * and castView converts it to the field's declared type.
 */
package com.welneria.yungan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class WuliPlayFragment$$ViewBinder<T extends WuliPlayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn'");
    target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
    view = finder.findRequiredView(source, R.id.tv_wuli_title, "field 'mTvWuliTitle'");
    target.mTvWuliTitle = finder.castView(view, R.id.tv_wuli_title, "field 'mTvWuliTitle'");
    view = finder.findRequiredView(source, R.id.iv_complain, "field 'mIvComplain'");
    target.mIvComplain = finder.castView(view, R.id.iv_complain, "field 'mIvComplain'");
    view = finder.findRequiredView(source, R.id.ll_comment_layout, "field 'mLlCommentLayout'");
    target.mLlCommentLayout = finder.castView(view, R.id.ll_comment_layout, "field 'mLlCommentLayout'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'");
    target.mIvComment = finder.castView(view, R.id.iv_comment, "field 'mIvComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'");
    target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'mTvLikeCount'");
    target.mTvLikeCount = finder.castView(view, R.id.tv_like_count, "field 'mTvLikeCount'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the nine fields that bind set, so the fragment holds no views once its layout
    // is gone; a new bound field needs a line in both methods.
    target.mVideoView = null;
    target.mIvReturn = null;
    target.mTvWuliTitle = null;
    target.mIvComplain = null;
    target.mLlCommentLayout = null;
    target.mIvComment = null;
    target.mTvCommentCount = null;
    target.mIvLike = null;
    target.mTvLikeCount = null;
  }
}
