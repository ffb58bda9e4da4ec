/*
 * Connects a VideoContentAdapter row holder to its layout: bind finds four required views by id in
 * source and casts each into the holder's title, shielding container, name and player fields, and
 * unbind nulls those same four fields.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.autolayout.AutoLinearLayout;

public class VideoContentAdapter$ViewHolder$$ViewBinder<T extends VideoContentAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_video_title, "field 'mTvVideoTitle'");
    target.mTvVideoTitle = finder.castView(view, R.id.tv_video_title, "field 'mTvVideoTitle'");
    view = finder.findRequiredView(source, R.id.ll_shielding, "field 'mLlShielding'");
    target.mLlShielding = finder.castView(view, R.id.ll_shielding, "field 'mLlShielding'");
    view = finder.findRequiredView(source, R.id.tv_video_name, "field 'mTvVideoName'");
    target.mTvVideoName = finder.castView(view, R.id.tv_video_name, "field 'mTvVideoName'");
    // The cast type comes from the holder field, so video_item_player must be a
    // StandardGSYVideoPlayer in the row layout or castView reports an error.
    view = finder.findRequiredView(source, R.id.video_item_player, "field 'mVideoItemPlayer'");
    target.mVideoItemPlayer = finder.castView(view, R.id.video_item_player, "field 'mVideoItemPlayer'");
  }

  @Override public void unbind(T target) {
    target.mTvVideoTitle = null;
    target.mLlShielding = null;
    target.mTvVideoName = null;
    target.mVideoItemPlayer = null;
  }
}
