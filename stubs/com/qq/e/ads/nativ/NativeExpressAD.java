/*
 * Stand-in for the Tencent ad SDK's com.qq.e.ads.nativ.NativeExpressAD: loadAD(count) delivers count
 * placeholder NativeExpressADViews to onADLoaded later on the main thread (no ad network is
 * reached).
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    private final Context mContext;
    private final NativeExpressADListener mListener;

    /** The size, app id and position id only matter to the ad network. */
    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Placeholder ads carry no video. */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void loadAD(final int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<NativeExpressADView> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    NativeExpressADView ad = new NativeExpressADView(mContext);
                    ad.mListener = mListener;
                    ads.add(ad);
                }
                mListener.onADLoaded(ads);
            }
        });
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onADOpenOverlay(NativeExpressADView adView);

        void onADCloseOverlay(NativeExpressADView adView);

        void onNoAD(AdError adError);
    }
}
