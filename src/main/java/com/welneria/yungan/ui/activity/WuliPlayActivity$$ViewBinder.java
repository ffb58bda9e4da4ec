package com.welneria.yungan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welneria.yungan.R;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the five views annotated in WuliPlayActivity from the inflated layout. The layout must
 * contain each id, because findRequiredView throws when one is missing.
 */
public class WuliPlayActivity$$ViewBinder<T extends WuliPlayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'");
        target.mBottomSheetLayout = (BottomSheetLayout) finder.castView(view, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'");
        view = finder.findRequiredView(source, R.id.bottomSheet, "field 'mBottomSheet'");
        target.mBottomSheet = (BottomSheetLayout) finder.castView(view, R.id.bottomSheet, "field 'mBottomSheet'");
        view = finder.findRequiredView(source, R.id.bottomSheetComplain, "field 'mbottomSheetComplain'");
        target.mbottomSheetComplain = (BottomSheetLayout) finder.castView(view, R.id.bottomSheetComplain, "field 'mbottomSheetComplain'");
        view = finder.findRequiredView(source, R.id.rl_root_layout, "field 'mRlRootLayout'");
        target.mRlRootLayout = (AutoRelativeLayout) finder.castView(view, R.id.rl_root_layout, "field 'mRlRootLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerViewRoot'");
        target.mRecyclerViewRoot = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerViewRoot'");
    }

    /**
     * Clears every bound field so that the activity no longer holds references to its views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mBottomSheetLayout = null;
        target.mBottomSheet = null;
        target.mbottomSheetComplain = null;
        target.mRlRootLayout = null;
        target.mRecyclerViewRoot = null;
    }
}
