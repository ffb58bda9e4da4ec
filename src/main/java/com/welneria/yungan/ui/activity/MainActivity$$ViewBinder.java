/*
 * Wires MainActivity's container FrameLayout and BottomBar fields to their layout views by id on
 * bind, failing with the quoted field name if either view is absent, and clears both fields on
 * unbind.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class MainActivity$$ViewBinder<T extends com.welneria.yungan.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.bottomBar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.bottomBar, "field 'mBottomBar'");
  }

  @Override public void unbind(T target) {
    target.mContainer = null;
    target.mBottomBar = null;
  }
}
