/*
 * Holds the status and the selectable categories as id/name string pairs. One class serves both
 * endpoints, so news and video categories share this shape and differ only by the request that
 * fetched them.
 */
package com.welneria.yungan.model.bean;

import java.util.List;

/**
 * Reply of category.php / video_category.php: the categories a publish can pick.
 */
public class Classify {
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
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
