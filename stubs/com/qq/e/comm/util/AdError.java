/*
 * Stand-in for the Tencent ad SDK's com.qq.e.comm.util.AdError: why no ad was delivered.
 */
package com.qq.e.comm.util;

public class AdError {

    /**
     * The code and message are dropped here, whereas the SDK's AdError keeps them for
     * getErrorCode() and getErrorMsg().
     */
    public AdError(int errorCode, String errorMsg) {
    }
}
