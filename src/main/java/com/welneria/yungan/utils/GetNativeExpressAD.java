/*
 * Requests a batch of full-width, auto-height native template ads and passes the outcome to one
 * listener. The caller sets the listener and then calls refreshAd. The ad SDK later calls
 * onADLoaded or onNoAD on this object, which forward to nativeExpressADView or
 * nativeExpressNoADView. Each refreshAd builds a new NativeExpressAD, so repeated calls start
 * separate requests. Render, exposure, click and overlay callbacks are accepted and ignored.
 */
package com.welneria.yungan.utils;

import android.content.Context;

import com.welneria.yungan.app.Constants;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 拉取多条腾讯原生模板广告（插在新闻列表里）
 */
public class GetNativeExpressAD implements NativeExpressAD.NativeExpressADListener {
    // 一次拉取的广告条数
    private static final int AD_COUNT = 3;
    private final Context mContext;
    /**
     * Optional; while it is null, loaded ads and failures are dropped silently.
     */
    private OnNativeExpressADViewListener mOnNativeExpressADViewListener;

    /**
     * Each completed request reaches exactly one of these two methods.
     */
    public interface OnNativeExpressADViewListener {
        void nativeExpressADView(List<NativeExpressADView> list);

        void nativeExpressNoADView();
    }

    public GetNativeExpressAD(Context context) {
        mContext = context;
    }

    public void setOnNativeExpressADViewListener(OnNativeExpressADViewListener listener) {
        mOnNativeExpressADViewListener = listener;
    }

    /**
     * 请求广告，结果异步回调给监听
     */
    public void refreshAd() {
        NativeExpressAD nativeExpressAD = new NativeExpressAD(mContext, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                Constants.APPID, "YOUR_GDT_POS_ID", this);
        nativeExpressAD.loadAD(AD_COUNT);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (mOnNativeExpressADViewListener != null) {
            mOnNativeExpressADViewListener.nativeExpressADView(list);
        }
    }

    /**
     * The AdError detail is discarded; the listener only learns that no ad came back.
     */
    @Override
    public void onNoAD(AdError adError) {
        if (mOnNativeExpressADViewListener != null) {
            mOnNativeExpressADViewListener.nativeExpressNoADView();
        }
    }

    /**
     * This and the callbacks below are empty, so render, exposure and click events never reach the
     * listener.
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
    }
}
