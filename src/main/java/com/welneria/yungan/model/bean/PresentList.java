/*
 * Holds the user's feedback entries. Every entry field is a string, so time must be converted from
 * unix seconds, and state compared as text against "0", before either is shown.
 */
package com.welneria.yungan.model.bean;

import java.util.List;

/**
 * Reply of tickling_result.php: the user's feedback (time in unix seconds, state "0" = 待回复).
 */
public class PresentList {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String time;
        private String state;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getState() {
            return state;
        }
    }
}
