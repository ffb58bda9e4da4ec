/*
 * Loads a single native template ad as soon as it is constructed and hands the first view to the
 * model's OnNativeExpressADViewListener. Unlike the batch loader, the caller supplies the position
 * id, and the listener is fixed at construction. Both callbacks call the listener without a null
 * check, so it is required. Only onADLoaded and onNoAD do any work; the other SDK callbacks are
 * ignored.
 */
package com.welneria.yungan.utils;

import android.content.Context;

import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.listener.OnNativeExpressADViewListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 拉取一条腾讯原生模板广告，创建即开始请求
 */
public class GetOneNativeExpressAD implements NativeExpressAD.NativeExpressADListener {
    private final OnNativeExpressADViewListener mListener;

    public GetOneNativeExpressAD(Context context, String posId, OnNativeExpressADViewListener listener) {
        mListener = listener;
        // The request starts inside the constructor, so the listener must be ready before new is
        // called. The NativeExpressAD object is not kept anywhere.
        new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                Constants.APPID, posId, this).loadAD(1);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Only the first view is passed on, matching the count of 1 requested.
        mListener.nativeExpressADView(list.get(0));
    }

    @Override
    public void onNoAD(AdError adError) {
        mListener.nativeExpressNoADView();
    }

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
