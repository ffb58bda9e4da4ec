/*
 * Stand-in for Umeng push's com.umeng.message.UTrack: reports message statistics. No Umeng service is
 * reached, so nothing is sent.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage message) {
    }
}
