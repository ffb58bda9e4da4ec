// Stand-in for the utilcode library's RegexUtils: the two input checks the app makes.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    /**
     * A mainland China mobile number: 11 digits, "1" then 3-9.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        // Any number starting "1" then 3-9 passes here, while the library accepts only its listed
        // carrier prefixes.
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }
}
