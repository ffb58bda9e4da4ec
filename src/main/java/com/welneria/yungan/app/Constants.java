/*
 * Holds the compile-time values the rest of the app shares: the local server root that endpoint
 * addresses are built from, the CacheUtils keys, and the numeric or string kinds a request sends
 * to tell news, videos and short videos apart. The port is read once, when the class is first
 * loaded, and nothing here changes after that.
 */
package com.welneria.yungan.app;

/**
 * App-wide constants: the server address, cache keys and the kinds sent with comments, likes and
 * publishes.
 */
public final class Constants {
    /**
     * Server root on this machine (port from the "yungan.port" setting, 8866 by default), without a
     * trailing "/".
     */
    public static final String URL = "http://localhost:" + Integer.getInteger("yungan.port", 8866);
    /**
     * Built from URL, so it follows the same port setting.
     */
    public static final String USER_AGREEMENT = URL + "/agreement.html";
    public static final String APPID = "YOUR_GDT_APP_ID";

    /**
     * CacheUtils keys: [0..6] the news feed of each home tab, [7] the home tab list.
     */
    public static final String[] CACHE = {"news_list_0", "news_list_1", "news_list_2", "news_list_3",
            "news_list_4", "news_list_5", "news_list_6", "home_title"};
    /**
     * MyApplication fills this key with the device id on first launch.
     */
    public static final String IMEI_CACHE = "imei";
    public static final String LOGIN_CACHE = "login";

    // Comment kinds (comment/ever_comment type): 1 news, 3 videos and short videos (WuliPlayModelImpl posts 3, WuliPlayActivity lists with VIDEO_COMMENT_TYPE); like targets (thunp_up type): 1 a comment, 3 a reply under a short-video comment, 4 a short video.
    public static final int NEW_COMMENT_TYPE = 1;
    public static final int VIDEO_COMMENT_TYPE = 3;
    /**
     * Equal to VIDEO_COMMENT_TYPE, so short-video comments and video comments go to the server as
     * the same kind.
     */
    public static final int WULI_COMMENT_TYPE = 3;
    public static final int WULI_LIKE_TYPE = 4;

    // Publish kinds (issue_msg and user_issue type): "1" news/photos, "2" videos, "3" short videos.
    public static final String PUBLISH_NEW_TYPE = "1";
    public static final String PUBLISH_VIDEO_TYPE = "2";
    public static final String PUBLISH_WULI_TYPE = "3";

    /**
     * Private constructor: the class only holds static values and is never instantiated.
     */
    private Constants() {
    }
}
