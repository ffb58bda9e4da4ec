// Stand-in for the utilcode library's ConvertUtils: a duration as Chinese text.
package com.blankj.utilcode.util;

public final class ConvertUtils {
    private static final long[] UNIT_LENGTHS = {86400000L, 3600000L, 60000L, 1000L, 1L};
    private static final String[] UNITS = {"天", "小时", "分钟", "秒", "毫秒"};

    private ConvertUtils() {
    }

    /**
     * E.g. 65000 ms gives "1分钟5秒". Units are taken from days down, at most precision of them
     * (days, hours, minutes, seconds, milliseconds); units that are zero are left out. Null for
     * millis <= 0 or precision <= 0.
     */
    public static String millis2FitTimeSpan(long millis, int precision) {
        if (millis <= 0 || precision <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int n = Math.min(precision, UNITS.length);
        for (int i = 0; i < n; i++) {
            if (millis >= UNIT_LENGTHS[i]) {
                long mode = millis / UNIT_LENGTHS[i];
                millis -= mode * UNIT_LENGTHS[i];
                sb.append(mode).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}
