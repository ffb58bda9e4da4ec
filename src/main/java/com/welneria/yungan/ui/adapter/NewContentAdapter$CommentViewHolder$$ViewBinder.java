/*
 * Fills the eight view fields of a CommentViewHolder from source when ButterKnife.bind runs in its
 * constructor, and nulls them again on unbind. Each field is found by its layout id and cast to
 * the field's declared type, such as CircleImageView for the avatar or AutoRelativeLayout for the
 * row layout that reports reply clicks.
 */
package com.welneria.yungan.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;
import com.welneria.yungan.widget.CircleImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class NewContentAdapter$CommentViewHolder$$ViewBinder<T extends NewContentAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from source, and the quoted field text is
        // what its error names; castView likewise names the field when the found view has another
        // class.
        target.mIvContentIcon = finder.castView(finder.findRequiredView(source, R.id.iv_content_icon, "field 'mIvContentIcon'"), R.id.iv_content_icon, "field 'mIvContentIcon'");
        target.mTvContentName = finder.castView(finder.findRequiredView(source, R.id.tv_content_name, "field 'mTvContentName'"), R.id.tv_content_name, "field 'mTvContentName'");
        target.mIvLike = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'"), R.id.iv_like, "field 'mIvLike'");
        target.mTvThunpUpCount = finder.castView(finder.findRequiredView(source, R.id.tv_thunp_up_count, "field 'mTvThunpUpCount'"), R.id.tv_thunp_up_count, "field 'mTvThunpUpCount'");
        target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.tvRevert = finder.castView(finder.findRequiredView(source, R.id.tv_revert, "field 'tvRevert'"), R.id.tv_revert, "field 'tvRevert'");
        target.mTvCommentTime = finder.castView(finder.findRequiredView(source, R.id.tv_comment_time, "field 'mTvCommentTime'"), R.id.tv_comment_time, "field 'mTvCommentTime'");
        target.rl_layout = finder.castView(finder.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'"), R.id.rl_layout, "field 'rl_layout'");
    }

    /**
     * Nulling every bound field releases the views; the holder's fields must not be read again
     * until bind runs.
     */
    @Override public void unbind(T target) {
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
