/*
 * Stand-in for the Tencent ad SDK's com.qq.e.ads.banner.ADSize: banner sizes.
 */
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
