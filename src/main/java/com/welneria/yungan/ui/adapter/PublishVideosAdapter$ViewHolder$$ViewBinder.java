/*
 * Implements ButterKnife's ViewBinder for PublishVideosAdapter.ViewHolder. bind finds the icon and
 * three text views in the row by id and casts each into its holder field. findRequiredView fails
 * when a view is absent, and the quoted field name is used in that message. unbind sets all four
 * fields back to null.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class PublishVideosAdapter$ViewHolder$$ViewBinder<T extends PublishVideosAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field is filled in two steps: the lookup by id, then castView to the declared
        // ImageView or TextView type.
        view = finder.findRequiredView(source, R.id.iv_video_icon, "field 'mIvVideoIcon'");
        target.mIvVideoIcon = finder.castView(view, R.id.iv_video_icon, "field 'mIvVideoIcon'");
        view = finder.findRequiredView(source, R.id.tv_video_name, "field 'mTvVideoName'");
        target.mTvVideoName = finder.castView(view, R.id.tv_video_name, "field 'mTvVideoName'");
        view = finder.findRequiredView(source, R.id.tv_video_time, "field 'mTvVideoTime'");
        target.mTvVideoTime = finder.castView(view, R.id.tv_video_time, "field 'mTvVideoTime'");
        view = finder.findRequiredView(source, R.id.tv_video_size, "field 'mTvVideoSize'");
        target.mTvVideoSize = finder.castView(view, R.id.tv_video_size, "field 'mTvVideoSize'");
    }

    @Override
    public void unbind(T target) {
        target.mIvVideoIcon = null;
        target.mTvVideoName = null;
        target.mTvVideoTime = null;
        target.mTvVideoSize = null;
    }
}
