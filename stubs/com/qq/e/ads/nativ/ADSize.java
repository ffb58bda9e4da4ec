/*
 * Stand-in for the Tencent ad SDK's com.qq.e.ads.nativ.ADSize: the size asked for a native ad
 * (placeholder ads always fill the width at their own height).
 */
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
