/*
 * Stand-in for the Tencent ad SDK's com.qq.e.ads.banner.BannerView: loadAD() fills the view, later on
 * the main thread, with a placeholder banner (a solid box marked "广告"; no ad network is reached)
 * and reports onADReceiv.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {

    private AbstractBannerADListener mListener;
    private boolean mDestroyed;

    /** The app id and position id only matter to the ad network. */
    public BannerView(Activity activity, ADSize adSize, String appId, String posId) {
        super(activity);
    }

    /** A placeholder banner has nothing new to refresh to. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        mListener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                TextView ad = new TextView(getContext());
                ad.setText("广告");
                ad.setGravity(Gravity.CENTER);
                ad.setTextColor(Color.DKGRAY);
                ad.setBackgroundColor(0xFFE0E0E0);
                removeAllViews();
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (50 * getResources().getDisplayMetrics().density)));
                if (mListener != null) {
                    mListener.onADReceiv();
                }
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        removeAllViews();
    }
}
