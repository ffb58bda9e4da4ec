/*
 * Connects CommentActivity's view fields to the views in its layout, and sends clicks on eight of
 * those views to the activity's single onViewClicked handler. bind resolves each id through the
 * supplied Finder against the source, casts the view to the field's type and stores it on the
 * target. For the clickable ids it also attaches a DebouncingOnClickListener. Because every lookup
 * is "required", a layout that lacks any of these ids makes bind fail instead of leaving a field
 * null. unbind releases the same fields and is meant to follow a bind on the same target.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused as scratch for ids that need both a field and a listener, so the listener is
        // attached to the same instance that was stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
        target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled on the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight clickable views share this one handler, and the activity tells them
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        // Views without a listener are found and cast in a single expression, with no scratch
        // variable needed.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mRlToolbar = finder.castView(finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'"), R.id.rl_toolbar, "field 'mRlToolbar'");
        target.mIvContentIcon = finder.castView(finder.findRequiredView(source, R.id.iv_content_icon, "field 'mIvContentIcon'"), R.id.iv_content_icon, "field 'mIvContentIcon'");
        target.mTvContentName = finder.castView(finder.findRequiredView(source, R.id.tv_content_name, "field 'mTvContentName'"), R.id.tv_content_name, "field 'mTvContentName'");
        // Like tv_revert, rl_layout, tv_circle, ll_layout, iv_comment and tv_publish below, this
        // id is both stored in a field and made clickable.
        view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onViewClicked'");
        target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvThunpUpCount = finder.castView(finder.findRequiredView(source, R.id.tv_thunp_up_count, "field 'mTvThunpUpCount'"), R.id.tv_thunp_up_count, "field 'mTvThunpUpCount'");
        target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mTvCommentTime = finder.castView(finder.findRequiredView(source, R.id.tv_comment_time, "field 'mTvCommentTime'"), R.id.tv_comment_time, "field 'mTvCommentTime'");
        view = finder.findRequiredView(source, R.id.tv_revert, "field 'mTvRevert' and method 'onViewClicked'");
        target.mTvRevert = finder.castView(view, R.id.tv_revert, "field 'mTvRevert'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_layout, "field 'mRlLayout' and method 'onViewClicked'");
        target.mRlLayout = finder.castView(view, R.id.rl_layout, "field 'mRlLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is stored here only; its adapter and layout manager are set by the activity
        // later.
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle' and method 'onViewClicked'");
        target.mTvCircle = finder.castView(view, R.id.tv_circle, "field 'mTvCircle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_layout, "field 'mLlLayout' and method 'onViewClicked'");
        target.mLlLayout = finder.castView(view, R.id.ll_layout, "field 'mLlLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment' and method 'onViewClicked'");
        target.mIvComment = finder.castView(view, R.id.iv_comment, "field 'mIvComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlCommontLayout = finder.castView(finder.findRequiredView(source, R.id.ll_commont_layout, "field 'mLlCommontLayout'"), R.id.ll_commont_layout, "field 'mLlCommontLayout'");
        target.mEditInput = finder.castView(finder.findRequiredView(source, R.id.edit_input, "field 'mEditInput'"), R.id.edit_input, "field 'mEditInput'");
        view = finder.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onViewClicked'");
        target.mTvPublish = finder.castView(view, R.id.tv_publish, "field 'mTvPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlInputLayout = finder.castView(finder.findRequiredView(source, R.id.ll_input_layout, "field 'mLlInputLayout'"), R.id.ll_input_layout, "field 'mLlInputLayout'");
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
        target.mRootLayout = finder.castView(finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'"), R.id.root_layout, "field 'mRootLayout'");
        // This is the last lookup, so every field is set once bind returns without throwing.
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mIvReturn = null;
        target.mTvTitle = null;
        target.mRlToolbar = null;
        target.mIvContentIcon = null;
        target.mTvContentName = null;
        target.mIvLike = null;
        target.mTvThunpUpCount = null;
        target.mTvContent = null;
        target.mTvCommentTime = null;
        target.mTvRevert = null;
        target.mRlLayout = null;
        target.mRecyclerView = null;
        target.mTvCircle = null;
        target.mLlLayout = null;
        target.mIvComment = null;
        target.mLlCommontLayout = null;
        target.mEditInput = null;
        target.mTvPublish = null;
        target.mLlInputLayout = null;
        target.mScrollView = null;
        target.mRootLayout = null;
        target.mRefreshLayout = null;
    }
}
