/*
 * Connects LoginActivity's layout views to its fields and sends clicks on five of them to one
 * handler. bind looks up each view by id in source through the Finder, casts it to the field's
 * type and assigns it to the target. Views that also take clicks get a listener that forwards to
 * onViewClicked, so the activity tells them apart by view id. unbind clears the same twelve
 * fields, so bind must run before the activity reads any of them.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;
import com.welneria.yungan.widget.DrawableTextView;
import com.zhy.autolayout.AutoLinearLayout;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds each clickable view between the lookup and the cast, so the listener can be set on
    // that same instance afterwards.
    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that failure.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in a single expression, since no reference
    // is needed afterwards.
    target.logo = finder.castView(finder.findRequiredView(source, R.id.logo, "field 'logo'"), R.id.logo, "field 'logo'");
    target.etMobile = finder.castView(finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.iv_clean_phone, "field 'ivCleanPhone' and method 'onViewClicked'");
    target.ivCleanPhone = finder.castView(view, R.id.iv_clean_phone, "field 'ivCleanPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.clean_password, "field 'cleanPassword' and method 'onViewClicked'");
    target.cleanPassword = finder.castView(view, R.id.clean_password, "field 'cleanPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = finder.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // body is the view the activity slides up when the keyboard opens, and root is bound in the
    // same way.
    target.body = finder.castView(finder.findRequiredView(source, R.id.body, "field 'body'"), R.id.body, "field 'body'");
    target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    // The checkbox gets no listener here; the activity sets its own checked-change listener in
    // initListener.
    target.mCheckbox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'"), R.id.checkbox, "field 'mCheckbox'");
    target.mUserAgreement = finder.castView(finder.findRequiredView(source, R.id.user_agreement, "field 'mUserAgreement'"), R.id.user_agreement, "field 'mUserAgreement'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views after teardown.
    target.close = null;
    target.logo = null;
    target.etMobile = null;
    target.ivCleanPhone = null;
    target.etPassword = null;
    target.cleanPassword = null;
    target.ivShowPwd = null;
    target.btnLogin = null;
    target.body = null;
    target.root = null;
    target.mCheckbox = null;
    target.mUserAgreement = null;
  }
}
