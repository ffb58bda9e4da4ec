/*
 * Holds search results, each with id, title, time and image, all strings including the id. Callers
 * test state against 100 first, since that means nothing was found, and only then read data.
 */
package com.welneria.yungan.model.bean;

import java.util.List;

/**
 * Reply of search.php (state 100 = nothing found).
 */
public class Search {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String time;
        private String img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getImg() {
            return img;
        }
    }
}
