/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure: SDK logging and encryption switches. No Umeng
 * service is reached, so they do nothing.
 */
package com.umeng.commonsdk;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(android.content.Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }
}
