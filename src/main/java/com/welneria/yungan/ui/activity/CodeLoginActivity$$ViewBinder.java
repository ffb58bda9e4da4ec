/*
 * Wires the views of the code-login screen into the fields of a CodeLoginActivity and routes their
 * clicks to it. bind looks up each view by id in the source, casts it to the field's declared type
 * and stores it on the target. Six of the views also get a debounced click listener that calls the
 * target's single onViewClicked handler. unbind clears the same thirteen fields afterwards, so
 * bind must run before any field is read, and unbind only after the activity is done with its
 * views.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class CodeLoginActivity$$ViewBinder<T extends com.welneria.yungan.ui.activity.CodeLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description instead of returning null when the
    // layout lacks the id, so every field below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // The listener goes on the local view just looked up, so it must be attached before view is
    // reassigned. DebouncingOnClickListener drops a second click that arrives before the first has
    // been handled, and each listener forwards the clicked view so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are only looked up and assigned.
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.iv_clean_phone, "field 'ivCleanPhone' and method 'onViewClicked'");
    target.ivCleanPhone = finder.castView(view, R.id.iv_clean_phone, "field 'ivCleanPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.clean_password, "field 'cleanPassword' and method 'onViewClicked'");
    target.cleanPassword = finder.castView(view, R.id.clean_password, "field 'cleanPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_agreement, "field 'useraAgreement'");
    target.useraAgreement = finder.castView(view, R.id.user_agreement, "field 'useraAgreement'");
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.body, "field 'body'");
    target.body = finder.castView(view, R.id.body, "field 'body'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.btn_login_code, "field 'mBtnLoginCode' and method 'onViewClicked'");
    target.mBtnLoginCode = finder.castView(view, R.id.btn_login_code, "field 'mBtnLoginCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views, and the target must not
   * touch these fields again until bind runs anew.
   */
  @Override public void unbind(T target) {
    target.close = null;
    target.logo = null;
    target.etMobile = null;
    target.ivCleanPhone = null;
    target.etCode = null;
    target.cleanPassword = null;
    target.btnLogin = null;
    target.useraAgreement = null;
    target.forgetPassword = null;
    target.body = null;
    target.checkbox = null;
    target.root = null;
    target.mBtnLoginCode = null;
  }
}
