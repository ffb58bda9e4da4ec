/*
 * Binds the publish screen's video player and title field by view id and wires the publish button
 * to the activity's onViewClicked through a debouncing click listener, which drops rapid repeat
 * taps. Every lookup here is required, so a layout missing any of these ids fails at bind time.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;
import com.welneria.yungan.widget.EmptyControlVideo;

public class PublishWuliActivity$$ViewBinder<T extends PublishWuliActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mVideoView = finder.castView(finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'"), R.id.video_view, "field 'mVideoView'");
    target.mEdWuliTitle = finder.castView(finder.findRequiredView(source, R.id.ed_wuli_title, "field 'mEdWuliTitle'"), R.id.ed_wuli_title, "field 'mEdWuliTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_publish_wuli, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the button keeps its click listener.
    target.mVideoView = null;
    target.mEdWuliTitle = null;
  }
}
