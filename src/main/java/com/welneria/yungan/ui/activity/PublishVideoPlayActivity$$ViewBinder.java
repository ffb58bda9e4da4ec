/*
 * Connects the layout views of a PublishVideoPlayActivity to its fields and click handling, in the
 * shape ButterKnife expects of a ViewBinder. bind looks up each required view by id in the source
 * and casts it into the matching field. It also gives three of those views a debouncing listener
 * that passes the clicked view on to onViewClicked: the return icon, the publish text and the
 * category row. unbind clears the same ten fields, so the activity no longer holds these views
 * after unbinding.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class PublishVideoPlayActivity$$ViewBinder<T extends PublishVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in its error when this id is missing from
    // the layout, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through because onViewClicked picks its action by switching
        // on the view id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = finder.castView(view, R.id.publish, "field 'mPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.et_publish_title, "field 'mEtPublishTitle'");
    target.mEtPublishTitle = finder.castView(view, R.id.et_publish_title, "field 'mEtPublishTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_classify_name, "field 'mTvClassifyName'");
    target.mTvClassifyName = finder.castView(view, R.id.tv_classify_name, "field 'mTvClassifyName'");
    view = finder.findRequiredView(source, R.id.rl_select_classify, "field 'mRlSelectClassify' and method 'onViewClicked'");
    target.mRlSelectClassify = finder.castView(view, R.id.rl_select_classify, "field 'mRlSelectClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners attached in bind stay on the views.
    target.mIvReturn = null;
    target.mTvTitle = null;
    target.mPublish = null;
    target.mIvSearch = null;
    target.mRlToolbar = null;
    target.mEtPublishTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvClassifyName = null;
    target.mRlSelectClassify = null;
  }
}
