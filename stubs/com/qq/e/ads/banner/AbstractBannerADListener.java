/*
 * Stand-in for the Tencent ad SDK's com.qq.e.ads.banner.AbstractBannerADListener: told whether a
 * BannerView got its ad.
 */
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {

    public abstract void onNoAD(AdError adError);

    public abstract void onADReceiv();
}
