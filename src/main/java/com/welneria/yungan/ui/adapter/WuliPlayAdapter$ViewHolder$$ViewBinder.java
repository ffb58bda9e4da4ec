/*
 * Wires the eleven views of a video item into a WuliPlayAdapter.ViewHolder by layout id and clears
 * them again; bind must run before any field is read.
 */
package com.welneria.yungan.ui.adapter;

import android.widget.VideoView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class WuliPlayAdapter$ViewHolder$$ViewBinder<T extends WuliPlayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIvBgWuli = finder.castView(finder.findRequiredView(source, R.id.iv_bg_wuli, "field 'mIvBgWuli'"), R.id.iv_bg_wuli, "field 'mIvBgWuli'");
        target.mVideoView = finder.castView(finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'"), R.id.video_view, "field 'mVideoView'");
        target.mVideoBg = finder.castView(finder.findRequiredView(source, R.id.video_bg, "field 'mVideoBg'"), R.id.video_bg, "field 'mVideoBg'");
        target.mIvReturn = finder.castView(finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn'"), R.id.iv_return, "field 'mIvReturn'");
        target.mTvWuliTitle = finder.castView(finder.findRequiredView(source, R.id.tv_wuli_title, "field 'mTvWuliTitle'"), R.id.tv_wuli_title, "field 'mTvWuliTitle'");
        target.mIvComplain = finder.castView(finder.findRequiredView(source, R.id.iv_complain, "field 'mIvComplain'"), R.id.iv_complain, "field 'mIvComplain'");
        target.mLlCommentLayout = finder.castView(finder.findRequiredView(source, R.id.ll_comment_layout, "field 'mLlCommentLayout'"), R.id.ll_comment_layout, "field 'mLlCommentLayout'");
        target.mIvComment = finder.castView(finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'"), R.id.iv_comment, "field 'mIvComment'");
        target.mTvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'"), R.id.tv_comment_count, "field 'mTvCommentCount'");
        target.mIvLike = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'"), R.id.iv_like, "field 'mIvLike'");
        target.mTvLikeCount = finder.castView(finder.findRequiredView(source, R.id.tv_like_count, "field 'mTvLikeCount'"), R.id.tv_like_count, "field 'mTvLikeCount'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBgWuli = null;
        target.mVideoView = null;
        target.mVideoBg = null;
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
