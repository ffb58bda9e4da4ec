/*
 * Wires the eight views of a comment row into a CommentViewHolder by layout id and clears them
 * again; bind must run before any of the holder's fields are read.
 */
package com.welneria.yungan.ui.adapter;


import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class WuliCommnetAdapter$CommentViewHolder$$ViewBinder<T extends WuliCommnetAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIvContentIcon = finder.castView(finder.findRequiredView(source, R.id.iv_content_icon, "field 'mIvContentIcon'"), R.id.iv_content_icon, "field 'mIvContentIcon'");
        target.mTvContentName = finder.castView(finder.findRequiredView(source, R.id.tv_content_name, "field 'mTvContentName'"), R.id.tv_content_name, "field 'mTvContentName'");
        target.mIvLike = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'"), R.id.iv_like, "field 'mIvLike'");
        target.mTvThunpUpCount = finder.castView(finder.findRequiredView(source, R.id.tv_thunp_up_count, "field 'mTvThunpUpCount'"), R.id.tv_thunp_up_count, "field 'mTvThunpUpCount'");
        target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.tvRevert = finder.castView(finder.findRequiredView(source, R.id.tv_revert, "field 'tvRevert'"), R.id.tv_revert, "field 'tvRevert'");
        target.mTvCommentTime = finder.castView(finder.findRequiredView(source, R.id.tv_comment_time, "field 'mTvCommentTime'"), R.id.tv_comment_time, "field 'mTvCommentTime'");
        target.rl_layout = finder.castView(finder.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'"), R.id.rl_layout, "field 'rl_layout'");
    }

    @Override
    public void unbind(T target) {
        target.mIvContentIcon = null;
        target.mTvContentName = null;
        target.mIvLike = null;
        target.mTvThunpUpCount = null;
        target.mTvContent = null;
        target.tvRevert = null;
        target.mTvCommentTime = null;
        target.rl_layout = null;
    }
}
