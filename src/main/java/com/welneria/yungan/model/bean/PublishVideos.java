/*
 * Holds the videos the user has published, shaped like PublishNews plus a url for playback. The
 * entry state is a string and the outer state an int, so each needs its own comparison. There are
 * only getters, so values are never changed after parsing.
 */
package com.welneria.yungan.model.bean;

import java.util.List;

/**
 * Reply of user_issue.php for the user's videos.
 */
public class PublishVideos {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String time;
        private String state;
        private String url;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getState() {
            return state;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }
    }
}
