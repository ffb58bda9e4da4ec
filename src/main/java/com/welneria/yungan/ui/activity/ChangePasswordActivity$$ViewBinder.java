/*
 * Connects ChangePasswordActivity's fields and its click handling to the inflated views. bind
 * looks up each id in source through the Finder, casts the view into the matching target field,
 * and routes clicks on eight views to the one target.onViewClicked method. unbind clears the nine
 * view fields so the target stops pointing at the views. The three views that are bound only for
 * clicks have no field, so there is nothing to clear for them.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error when source holds no view with the id. The description
   * string passed with each id names the field or method in that error, so a layout missing one id
   * stops binding there.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // One local is reused for every id that needs both a field and a listener. This puts the
    // listener on the same instance that is stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = finder.castView(view, R.id.publish, "field 'mPublish'");
    // DebouncingOnClickListener drops further clicks while one is still being dispatched, so a
    // quick double tap on publish reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'"), R.id.et_code, "field 'mEtCode'");
    target.mEtPwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'"), R.id.et_pwd, "field 'mEtPwd'");
    target.mEtAgainPwd = finder.castView(finder.findRequiredView(source, R.id.et_again_pwd, "field 'mEtAgainPwd'"), R.id.et_again_pwd, "field 'mEtAgainPwd'");
    view = finder.findRequiredView(source, R.id.clean_code, "field 'mCleanCode' and method 'onViewClicked'");
    target.mCleanCode = finder.castView(view, R.id.clean_code, "field 'mCleanCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clean_pwd, "field 'mIvCleanPwd' and method 'onViewClicked'");
    target.mIvCleanPwd = finder.castView(view, R.id.iv_clean_pwd, "field 'mIvCleanPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clean_again_pwd, "field 'mIvCleanAgainPwd' and method 'onViewClicked'");
    target.mIvCleanAgainPwd = finder.castView(view, R.id.iv_clean_again_pwd, "field 'mIvCleanAgainPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_code, "field 'mBtnLoginCode' and method 'onViewClicked'");
    target.mBtnLoginCode = finder.castView(view, R.id.btn_login_code, "field 'mBtnLoginCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_return, iv_show_again_pwd and iv_show_pwd get a listener only. The activity keeps no
    // field for them.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_again_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are set to null here. The click listeners stay on the views and still hold the
   * target.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mPublish = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtAgainPwd = null;
    target.mCleanCode = null;
    target.mIvCleanPwd = null;
    target.mIvCleanAgainPwd = null;
    target.mBtnLoginCode = null;
  }
}
