/*
 * Connects FeedbackFragment to its layout. bind finds each required view by id, casts it into the
 * matching field, and routes clicks on the image and submit views to onViewClicked. unbind clears
 * the four fields.
 */
package com.welneria.yungan.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welneria.yungan.R;

public class FeedbackFragment$$ViewBinder<T extends com.welneria.yungan.ui.fragment.FeedbackFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ed_text, "field 'mEdText'");
        target.mEdText = finder.castView(view, R.id.ed_text, "field 'mEdText'");
        // The description names both the field and the method, so a missing view reports both of
        // its uses.
        view = finder.findRequiredView(source, R.id.iv_feedback_icon, "field 'mIvFeedbackIcon' and method 'onViewClicked'");
        target.mIvFeedbackIcon = finder.castView(view, R.id.iv_feedback_icon, "field 'mIvFeedbackIcon'");
        // DebouncingOnClickListener drops repeated clicks that arrive before the main thread posts
        // again, so a double tap submits or opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ed_contact, "field 'mEdContact'");
        target.mEdContact = finder.castView(view, R.id.ed_contact, "field 'mEdContact'");
        view = finder.findRequiredView(source, R.id.btn_present, "field 'mBtnPresent' and method 'onViewClicked'");
        target.mBtnPresent = finder.castView(view, R.id.btn_present, "field 'mBtnPresent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay attached to the views.
        target.mEdText = null;
        target.mIvFeedbackIcon = null;
        target.mEdContact = null;
        target.mBtnPresent = null;
    }
}
