/*
 * Connects VideoDetailsActivity's annotated fields and its click method to the views of a layout
 * through ButterKnife. bind goes through a fixed list of view ids. For each id it asks the Finder
 * for the view inside source and casts it into the matching field of target. For tv_circle,
 * tv_publish, iv_ad_icon and tv_complain it also installs a click listener that forwards to
 * target.onViewClicked. unbind is the counterpart: it nulls every field that bind assigned, so it
 * belongs after a bind on the same target.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class VideoDetailsActivity$$ViewBinder<T extends com.welneria.yungan.ui.activity.VideoDetailsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws rather than returning null when an id is absent from source, and
   * castView throws when the view's class does not fit the field. The layout must therefore
   * contain every id below with a compatible type; the quoted text only names the member in that
   * error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_item_player, "field 'mVideoItemPlayer'");
    // castView returns the view typed as the field's declared type, here SampleCoverVideo, through
    // a generic cast inferred from the assignment.
    target.mVideoItemPlayer = finder.castView(view, R.id.video_item_player, "field 'mVideoItemPlayer'");
    view = finder.findRequiredView(source, R.id.tv_video_title, "field 'mTvVideoTitle'");
    target.mTvVideoTitle = finder.castView(view, R.id.tv_video_title, "field 'mTvVideoTitle'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.iv_shafa, "field 'mIvShafa'");
    target.mIvShafa = finder.castView(view, R.id.iv_shafa, "field 'mIvShafa'");
    view = finder.findRequiredView(source, R.id.ll_comment_layout, "field 'mLlCommentLayout'");
    target.mLlCommentLayout = finder.castView(view, R.id.ll_comment_layout, "field 'mLlCommentLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_videos, "field 'mRecyclerViewVideos'");
    target.mRecyclerViewVideos = finder.castView(view, R.id.recycler_view_videos, "field 'mRecyclerViewVideos'");
    // This id feeds both a field and the click method, so the view is first cast into mTvCircle
    // and then given its listener; tv_publish and iv_ad_icon repeat the same pattern.
    view = finder.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle' and method 'onViewClicked'");
    target.mTvCircle = finder.castView(view, R.id.tv_circle, "field 'mTvCircle'");
    // DebouncingOnClickListener keeps one static enabled flag shared by all its instances. A click
    // clears the flag and posts a reset to the view, so a second click on any of these views
    // before that reset runs is dropped and onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'mLlLayout'");
    target.mLlLayout = finder.castView(view, R.id.ll_layout, "field 'mLlLayout'");
    view = finder.findRequiredView(source, R.id.tv_content_count, "field 'mTvContentCount'");
    target.mTvContentCount = finder.castView(view, R.id.tv_content_count, "field 'mTvContentCount'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'");
    target.mIvComment = finder.castView(view, R.id.iv_comment, "field 'mIvComment'");
    view = finder.findRequiredView(source, R.id.ll_commont_layout, "field 'mLlCommontLayout'");
    target.mLlCommontLayout = finder.castView(view, R.id.ll_commont_layout, "field 'mLlCommontLayout'");
    view = finder.findRequiredView(source, R.id.edit_input, "field 'mEditInput'");
    target.mEditInput = finder.castView(view, R.id.edit_input, "field 'mEditInput'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = finder.castView(view, R.id.tv_publish, "field 'mTvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_input_layout, "field 'mLlInputLayout'");
    target.mLlInputLayout = finder.castView(view, R.id.ll_input_layout, "field 'mLlInputLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.rl_root_layout, "field 'mRlRootLayout'");
    target.mRlRootLayout = finder.castView(view, R.id.rl_root_layout, "field 'mRlRootLayout'");
    view = finder.findRequiredView(source, R.id.iv_no_comment, "field 'mIvNoComment'");
    target.mIvNoComment = finder.castView(view, R.id.iv_no_comment, "field 'mIvNoComment'");
    view = finder.findRequiredView(source, R.id.iv_ad_icon, "field 'mIvAdIcon' and method 'onViewClicked'");
    target.mIvAdIcon = finder.castView(view, R.id.iv_ad_icon, "field 'mIvAdIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ad_layout, "field 'mLlAdLayout'");
    target.mLlAdLayout = finder.castView(view, R.id.ll_ad_layout, "field 'mLlAdLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.float_view, "field 'mFloatView'");
    target.mFloatView = finder.castView(view, R.id.float_view, "field 'mFloatView'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    // tv_complain is looked up only for its click, so no field is assigned here and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_complain, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views and
   * still point at target.
   */
  @Override
  public void unbind(T target) {
    target.mVideoItemPlayer = null;
    target.mTvVideoTitle = null;
    target.mTvText = null;
    target.mIvShafa = null;
    target.mLlCommentLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerViewVideos = null;
    target.mTvCircle = null;
    target.mLlLayout = null;
    target.mTvContentCount = null;
    target.mIvComment = null;
    target.mLlCommontLayout = null;
    target.mEditInput = null;
    target.mTvPublish = null;
    target.mLlInputLayout = null;
    target.mScrollView = null;
    target.mRlRootLayout = null;
    target.mIvNoComment = null;
    target.mIvAdIcon = null;
    target.mLlAdLayout = null;
    target.mRefreshLayout = null;
    target.mFloatView = null;
    target.container = null;
  }
}
