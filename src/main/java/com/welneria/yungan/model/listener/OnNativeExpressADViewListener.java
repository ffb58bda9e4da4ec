/*
 * Hands over a NativeExpressADView from the com.qq.e ad library, or calls nativeExpressNoADView
 * with no argument.
 */
package com.welneria.yungan.model.listener;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * 获取广告
 */

public interface OnNativeExpressADViewListener {
    void nativeExpressADView(NativeExpressADView nativeExpressADView);

    void nativeExpressNoADView();
}
