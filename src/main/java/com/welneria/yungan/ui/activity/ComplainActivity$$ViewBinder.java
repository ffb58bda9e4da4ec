/*
 * Connects ComplainActivity's annotated fields and its click handler to the views with matching
 * ids in a given source. bind looks up each required id, casts the view to the field's type and
 * stores it on the target. unbind clears those same fields. Six ids get a debouncing listener that
 * forwards the clicked view to onViewClicked(View), which tells them apart by id: the four reason
 * labels, the submit button and the return icon. bind must run before the target reads any of
 * these fields, and after unbind they are null again.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class ComplainActivity$$ViewBinder<T extends ComplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error carrying this description if the id is absent from the
    // source, so a layout lacking one of these views fails at bind time rather than leaving a null
    // field for later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_complain1, "field 'mTvComplain1' and method 'onViewClicked'");
    target.mTvComplain1 = finder.castView(view, R.id.tv_complain1, "field 'mTvComplain1'");
    // The listener passes the clicked view through because one onViewClicked method serves every
    // clickable id here and switches on that view's id; debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complain2, "field 'mTvComplain2' and method 'onViewClicked'");
    target.mTvComplain2 = finder.castView(view, R.id.tv_complain2, "field 'mTvComplain2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complain3, "field 'mTvComplain3' and method 'onViewClicked'");
    target.mTvComplain3 = finder.castView(view, R.id.tv_complain3, "field 'mTvComplain3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complain4, "field 'mTvComplain4' and method 'onViewClicked'");
    target.mTvComplain4 = finder.castView(view, R.id.tv_complain4, "field 'mTvComplain4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_text, "field 'mEdText'");
    target.mEdText = finder.castView(view, R.id.ed_text, "field 'mEdText'");
    view = finder.findRequiredView(source, R.id.btn_present, "field 'mBtnPresent' and method 'onViewClicked'");
    target.mBtnPresent = finder.castView(view, R.id.btn_present, "field 'mBtnPresent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return icon is wired only to the click method and no field holds it, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the seven fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvComplain1 = null;
    target.mTvComplain2 = null;
    target.mTvComplain3 = null;
    target.mTvComplain4 = null;
    target.mEdText = null;
    target.mBtnPresent = null;
  }
}
