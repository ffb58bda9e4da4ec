/*
 * Connects a UserFragment to its inflated layout. bind looks up each view by resource id in the
 * source, casts it into the matching fragment field, and attaches a click listener that forwards
 * to the fragment's single onViewClicked(View). Thirteen views get click forwarding. Eleven of
 * them are also stored in fields, and five more are stored with no listener. unbind clears all
 * sixteen stored fields, so bind must run first, and the fields cannot be used after unbind.
 */
package com.welneria.yungan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class UserFragment$$ViewBinder<T extends com.welneria.yungan.ui.fragment.UserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that needs both a field and a listener, so the listener is
    // attached to the same instance that was just cast into the field.
    View view;
    // findRequiredView throws with the description string in its message when the id is missing
    // from the source, so every id here must exist in the fragment's layout. castView then checks
    // that the view fits the field's declared type, here an ImageView.
    target.mIvUserIcon = finder.castView(finder.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon'"), R.id.iv_user_icon, "field 'mIvUserIcon'");
    target.mTvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'mDtPhoto' and method 'onViewClicked'");
    target.mDtPhoto = finder.castView(view, R.id.ll_photo, "field 'mDtPhoto'");
    // DebouncingOnClickListener ignores clicks that arrive before the last accepted click has
    // re-enabled input on the main thread, so a quick double tap on this row calls onViewClicked
    // once. The fragment tells its rows apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_video, "field 'mDtVideo' and method 'onViewClicked'");
    target.mDtVideo = finder.castView(view, R.id.ll_video, "field 'mDtVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mLlLayout gets no listener. The fragment uses it only as the anchor when it shows its
    // contact popup.
    target.mLlLayout = finder.castView(finder.findRequiredView(source, R.id.ll_layout, "field 'mLlLayout'"), R.id.ll_layout, "field 'mLlLayout'");
    view = finder.findRequiredView(source, R.id.ll_gif, "field 'mDtGif' and method 'onViewClicked'");
    target.mDtGif = finder.castView(view, R.id.ll_gif, "field 'mDtGif'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'mLlWallet' and method 'onViewClicked'");
    target.mLlWallet = finder.castView(view, R.id.ll_wallet, "field 'mLlWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_publish_photo, "field 'mDtPublishPhoto' and method 'onViewClicked'");
    target.mDtPublishPhoto = finder.castView(view, R.id.rl_publish_photo, "field 'mDtPublishPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_publish_video, "field 'mDtPublishVideo' and method 'onViewClicked'");
    target.mDtPublishVideo = finder.castView(view, R.id.rl_publish_video, "field 'mDtPublishVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_publish_gif, "field 'mDtPublishGif' and method 'onViewClicked'");
    target.mDtPublishGif = finder.castView(view, R.id.rl_publish_gif, "field 'mDtPublishGif'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'mDtSetting' and method 'onViewClicked'");
    target.mDtSetting = finder.castView(view, R.id.rl_setting, "field 'mDtSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_push, "field 'mDtPush' and method 'onViewClicked'");
    target.mDtPush = finder.castView(view, R.id.rl_push, "field 'mDtPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_opinion, "field 'mDtOpinion' and method 'onViewClicked'");
    target.mDtOpinion = finder.castView(view, R.id.rl_opinion, "field 'mDtOpinion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Cast to the fragment's SmartRefreshLayout type, which drives the pull-to-refresh that loads
    // the login state.
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mTvUserAbout = finder.castView(finder.findRequiredView(source, R.id.tv_user_about, "field 'mTvUserAbout'"), R.id.tv_user_about, "field 'mTvUserAbout'");
    view = finder.findRequiredView(source, R.id.iv_look_at_linformation, "field 'mIvLookAtLinformation' and method 'onViewClicked'");
    target.mIvLookAtLinformation = finder.castView(view, R.id.iv_look_at_linformation, "field 'mIvLookAtLinformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_user_layout has no field in the fragment, so only a listener is attached and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_user_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same for rl_phone: click forwarding only. Its click opens the contact popup in the fragment.
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views of a destroyed layout. The click
    // listeners set in bind stay attached to those views.
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mDtPhoto = null;
    target.mDtVideo = null;
    target.mLlLayout = null;
    target.mDtGif = null;
    target.mLlWallet = null;
    target.mDtPublishPhoto = null;
    target.mDtPublishVideo = null;
    target.mDtPublishGif = null;
    target.mDtSetting = null;
    target.mDtPush = null;
    target.mDtOpinion = null;
    target.mRefreshLayout = null;
    target.mTvUserAbout = null;
    target.mIvLookAtLinformation = null;
  }
}
