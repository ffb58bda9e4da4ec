/*
 * Stand-in for Flipboard's com.flipboard.bottomsheet.BottomSheetLayout: a FrameLayout around its
 * content that shows a sheet view slid up from its bottom edge over a dimmed content; tapping the
 * dimmed part or dismissSheet() hides the sheet and detaches it.
 */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    private View mDim;
    private View mSheet;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSheetShowing() {
        return mSheet != null;
    }

    /** Shows the view as the sheet, replacing any sheet already shown. */
    public void showWithSheetView(View sheetView) {
        if (mSheet != null) {
            dismissSheet();
        }
        mDim = new View(getContext());
        mDim.setBackgroundColor(0x66000000);
        mDim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
        addView(mDim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams lp = sheetView.getLayoutParams();
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mSheet = sheetView;
        sheetView.setTranslationY(getHeight());
        sheetView.animate().translationY(0).setDuration(200);
    }

    /**
     * Removes the sheet and the dim at once, with no slide-out, unlike Flipboard's
     * BottomSheetLayout, which animates the sheet down before removing it.
     */
    public void dismissSheet() {
        if (mSheet == null) {
            return;
        }
        mSheet.animate().cancel();
        removeView(mSheet);
        removeView(mDim);
        mSheet = null;
        mDim = null;
    }
}
