/*
 * Wraps the block list as a state and a list of users, each made of uid, username and src strings.
 * setData is the only mutator: a screen can replace the whole list in place, while the entries
 * themselves stay read-only.
 */
package com.welneria.yungan.model.bean;

import java.util.List;

/**
 * Reply of user_defriend.php: the users the logged-in user has blocked (state 100 = none).
 */
public class Blacklist {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        private String username;
        private String src;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getSrc() {
            return src;
        }
    }
}
