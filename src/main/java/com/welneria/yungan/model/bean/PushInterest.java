/*
 * Holds every push category with its id, name and on/off state. The state is a string, so "0" must
 * be compared as text with equals rather than as a number.
 */
package com.welneria.yungan.model.bean;

import java.util.List;

/**
 * Reply of user_interest.php: every push category and whether it is on (state "0" = off).
 */
public class PushInterest {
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
        private String state;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }
    }
}
