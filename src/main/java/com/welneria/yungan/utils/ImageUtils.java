/*
 * Normalises image addresses from the server through one shared instance; removeDot is its only
 * conversion.
 */
package com.welneria.yungan.utils;

import com.welneria.yungan.app.Constants;

/**
 * Turns image addresses from the server into loadable URLs.
 */
public class ImageUtils {
    private static final ImageUtils INSTANCE = new ImageUtils();

    private ImageUtils() {
    }

    public static ImageUtils getInstance() {
        return INSTANCE;
    }

    /**
     * "./x" (relative to the server root) becomes Constants.URL + "/x", and "//host/x" gets
     * "http:". Null or "" gives "" (no image); an absolute URL is returned as it is.
     */
    public String removeDot(String url) {
        if (url == null || "".equals(url)) {
            return "";
        }
        // Only the leading dot is cut, so "./img/a.png" becomes Constants.URL + "/img/a.png".
        if (url.startsWith(".")) {
            return Constants.URL + url.substring(1);
        }
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        return url;
    }
}
