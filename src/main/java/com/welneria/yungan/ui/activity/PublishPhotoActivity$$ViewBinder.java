/*
 * Connects a PublishPhotoActivity to its inflated layout. bind finds each required view by id,
 * casts it into the matching field and attaches click handlers, and unbind nulls the same eleven
 * fields afterwards. The return icon, the publish text and the classify row all share one handler,
 * onViewClicked(View), which tells them apart by the id of the view it receives.
 */
package com.welneria.yungan.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PublishPhotoActivity$$ViewBinder<T extends PublishPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup of this id reports
    // both uses of the view.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
    // This listener goes on the view just stored in mIvReturn; the local variable view is reused,
    // so it must be attached before the next lookup overwrites it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The publish text is both kept in a field and given the same shared click handler as the
    // return icon.
    view = finder.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = finder.castView(view, R.id.publish, "field 'mPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.et_publish_title, "field 'mEtPublishTitle'");
    target.mEtPublishTitle = finder.castView(view, R.id.et_publish_title, "field 'mEtPublishTitle'");
    view = finder.findRequiredView(source, R.id.ll_publish_title, "field 'mLlPublishTitle'");
    target.mLlPublishTitle = finder.castView(view, R.id.ll_publish_title, "field 'mLlPublishTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
    view = finder.findRequiredView(source, R.id.tv_classify_name, "field 'mTvClassifyName'");
    target.mTvClassifyName = finder.castView(view, R.id.tv_classify_name, "field 'mTvClassifyName'");
    // The classify row only gets the shared click handler and is kept in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_select_classify, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops every view reference taken in bind; the click listeners set in bind are not removed here
   * and stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvReturn = null;
    target.mTvTitle = null;
    target.mPublish = null;
    target.mIvSearch = null;
    target.mRlToolbar = null;
    target.mEtPublishTitle = null;
    target.mLlPublishTitle = null;
    target.mRecyclerView = null;
    target.mPager = null;
    target.mParent = null;
    target.mTvClassifyName = null;
  }
}
