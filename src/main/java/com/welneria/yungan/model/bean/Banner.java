/*
 * Wraps one banner as a state plus a single nested DataBean of three strings. Both levels have
 * getters only, so callers read the reply but never change it.
 */
package com.welneria.yungan.model.bean;

/**
 * Reply of banner.php: one banner ad (a single object, not a list).
 */
public class Banner {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String src;
        private String url;

        public String getId() {
            return id;
        }

        public String getSrc() {
            return src;
        }

        public String getUrl() {
            return url;
        }
    }
}
