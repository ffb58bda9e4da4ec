// Stand-in for the utilcode library's TimeUtils: milliseconds to a local date-time text.
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * Formatted as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
     */
    public static String millis2String(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
