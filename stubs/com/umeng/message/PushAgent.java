/*
 * Stand-in for Umeng push's com.umeng.message.PushAgent: register() gives this device's token, later
 * on the main thread. No push service is reached: the token is made on the device once (a random
 * UUID) and kept in SharedPreferences.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static PushAgent sInstance;
    private final Context mContext;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = mContext.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
                String token = prefs.getString("device_token", null);
                if (token == null) {
                    token = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("device_token", token).apply();
                }
                // onFailure is never called here, unlike the library, which reports a failed
                // registration through it.
                callback.onSuccess(token);
            }
        });
    }

    /**
     * Names the service that messages are handed to. No push service sends any here; a message is
     * delivered by starting that service with its JSON in the extra "body".
     */
    public <U extends UmengMessageService> void setPushIntentServiceClass(Class<U> serviceClass) {
    }
}
