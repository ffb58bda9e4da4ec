/*
 * Binds five views of the activity layout to WuliPlayActivity's fields: bind looks each id up in
 * source and casts it to the declared field type, and unbind clears the same fields so the
 * activity stops holding those views.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;

public class WuliPlayActivity$$ViewBinder<T extends WuliPlayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so each
        // of these ids must exist in the layout that source holds.
        view = finder.findRequiredView(source, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'");
        target.mBottomSheetLayout = finder.castView(view, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'");
        view = finder.findRequiredView(source, R.id.bottomSheet, "field 'mBottomSheet'");
        target.mBottomSheet = finder.castView(view, R.id.bottomSheet, "field 'mBottomSheet'");
        view = finder.findRequiredView(source, R.id.bottomSheetComplain, "field 'mbottomSheetComplain'");
        target.mbottomSheetComplain = finder.castView(view, R.id.bottomSheetComplain, "field 'mbottomSheetComplain'");
        view = finder.findRequiredView(source, R.id.rl_root_layout, "field 'mRlRootLayout'");
        target.mRlRootLayout = finder.castView(view, R.id.rl_root_layout, "field 'mRlRootLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerViewRoot'");
        target.mRecyclerViewRoot = finder.castView(view, R.id.recycler_view, "field 'mRecyclerViewRoot'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the five fields that bind assigned, in the same order.
        target.mBottomSheetLayout = null;
        target.mBottomSheet = null;
        target.mbottomSheetComplain = null;
        target.mRlRootLayout = null;
        target.mRecyclerViewRoot = null;
    }
}
