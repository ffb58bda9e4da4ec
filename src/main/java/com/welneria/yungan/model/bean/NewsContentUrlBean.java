/*
 * Holds the reply that gives a news item's title and page address. NewContentActivity checks that
 * state is 200 before it shows the title and loads the url into its WebView.
 */
package com.welneria.yungan.model.bean;

/**
 * Reply of content1.php: where the news page is.
 */
public class NewsContentUrlBean {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
