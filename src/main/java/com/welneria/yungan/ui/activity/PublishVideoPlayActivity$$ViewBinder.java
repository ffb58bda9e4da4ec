package com.welneria.yungan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the ten views of PublishVideoPlayActivity by id. findRequiredView fails with the given
 * description when an id is missing from the layout, so the layout and the fields must change
 * together.
 */
public class PublishVideoPlayActivity$$ViewBinder<T extends PublishVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view fills a field and also routes clicks to onViewClicked, so both appear in the
    // description.
    view = (View) finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = (ImageView) finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
    // The debounced listener hands a rapid double tap to onViewClicked only once. This matters
    // most for the publish button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The publish button shares onViewClicked, and the handler tells views apart by id.
    view = (View) finder.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = (TextView) finder.castView(view, R.id.publish, "field 'mPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = (View) finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = (AutoRelativeLayout) finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = (View) finder.findRequiredView(source, R.id.et_publish_title, "field 'mEtPublishTitle'");
    target.mEtPublishTitle = (EditText) finder.castView(view, R.id.et_publish_title, "field 'mEtPublishTitle'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_classify_name, "field 'mTvClassifyName'");
    target.mTvClassifyName = (TextView) finder.castView(view, R.id.tv_classify_name, "field 'mTvClassifyName'");
    view = (View) finder.findRequiredView(source, R.id.rl_select_classify, "field 'mRlSelectClassify' and method 'onViewClicked'");
    target.mRlSelectClassify = (AutoRelativeLayout) finder.castView(view, R.id.rl_select_classify, "field 'mRlSelectClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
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
