// Stand-in for the utilcode library's Utils: holds the application context its helpers need.
package com.blankj.utilcode.util;

import android.content.Context;

public final class Utils {
    private static Context sContext;

    private Utils() {
    }

    /**
     * Call once from Application.onCreate, before CacheUtils is used.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null) {
            // The library throws NullPointerException here, not IllegalStateException.
            throw new IllegalStateException("Utils.init(context) was not called");
        }
        return sContext;
    }
}
